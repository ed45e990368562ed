/*
 * Keeps composable lambdas in object-level vals so each is created once and the same instance is
 * reused by every caller.
 */
package com.beldalia.tooclechat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.beldalia.tooclechat.ui.DiscoverScreen
import com.beldalia.tooclechat.widget.AppSnackBar

/**
 * Shared composable lambdas used by the main activity.
 */
object ComposableSingletons {

    object MainActivityKt {

        internal val emptyContent: @Composable () -> Unit = {}

        internal val snackBarContent: @Composable (SnackbarData) -> Unit = {
            AppSnackBar(it)
        }

        /**
         * The scope and back-stack entry are ignored, so every destination using this shows the
         * same screen.
         */
        internal val discoverScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            DiscoverScreen()
        }
    }
}
