/*
 * Waits one second, then navigates to the login route. If the caller is cancelled during the wait,
 * the navigation never happens.
 */
package com.beldalia.tooclechat.ui

import androidx.navigation.NavHostController

import com.beldalia.tooclechat.utils.RouteUtils

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

internal suspend fun navToLoginAfterDelay(navCtrl: NavHostController) {
    delay(1000.milliseconds)
    RouteUtils.navTo(navCtrl, "login")
}
