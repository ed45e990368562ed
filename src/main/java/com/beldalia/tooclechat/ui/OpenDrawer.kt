/*
 * Suspends until the drawer has opened, so it must run in a coroutine.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.DrawerState

internal suspend fun openDrawer(drawerState: DrawerState) {
    drawerState.open()
}
