/*
 * Suspends until the drawer has closed, so it must run in a coroutine.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.DrawerState

internal suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
