/*
 * Suspends until the drawer has opened, so it must run in a coroutine.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.DrawerState

private suspend fun openDrawer(drawerState: DrawerState) {
    drawerState.open()
}
