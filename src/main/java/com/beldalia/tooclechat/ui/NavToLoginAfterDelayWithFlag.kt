/*
 * Waits one second, like navToLoginAfterDelay, then navigates to the login route with the back
 * stack cleared.
 */
package com.beldalia.tooclechat.ui

import androidx.navigation.NavHostController

import com.beldalia.tooclechat.utils.RouteUtils

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

internal suspend fun navToLoginAfterDelayWithFlag(navCtrl: NavHostController) {
    delay(1000.milliseconds)
    RouteUtils.navTo(navCtrl, "login", clearBackStack = true)
}
