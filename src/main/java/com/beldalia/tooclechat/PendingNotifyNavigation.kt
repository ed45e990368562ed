/*
 * Runs a pending notification jump as a suspend function object once the current route is known.
 * It reads MainActivity's shared target, consumes it, then drops it or launches navigation in
 * navScope, with only the newest job kept in notificationNavJob.
 */
package com.beldalia.tooclechat

import android.util.Log

import androidx.compose.runtime.State
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PendingNotifyNavigation(
    private val activity: MainActivity,
    private val pendingNotify: State<MainActivity.NotificationTarget>,
    private val navCtrl: NavHostController,
    private val navDestination: NavDestination?,
    private val navScope: CoroutineScope
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Both fields empty means nothing is pending, so nothing is consumed.
        if (pendingNotify.value.login.isEmpty() && pendingNotify.value.name.isEmpty()) return
        when (navDestination?.route) {
            // With no route yet, or on splash, the target stays pending for a later call.
            null, "splash" -> { }
            "login" -> {
                // On login the target is consumed and dropped, not kept for after sign-in.
                activity.consumeNotificationTarget()
                Log.i("MyMessageIntentService", "通知落点: 未登录，丢弃跳转 ${pendingNotify.value.login}/${pendingNotify.value.name}")
            }
            else -> {
                val target = activity.consumeNotificationTarget()
                // A still-running earlier job is cancelled so two jumps don't race.
                activity.notificationNavJob?.let { job ->
                    if (job.isActive) {
                        Log.i("MyMessageIntentService", "通知落点: 上一次计算还在进行，取消它")
                        job.cancel()
                    }
                }
                activity.notificationNavJob = navScope.launch {
                    activity.navigateToNotificationTarget(navCtrl, target)
                }
            }
        }
    }
}
