/*
 * Checks and requests the POST_NOTIFICATIONS runtime permission, which exists only from API 33
 * (TIRAMISU). Below that level the check reports granted and the request does nothing. The answer
 * arrives later in the activity's permission callback, so callers should call
 * hasNotificationPermission again afterwards rather than rely on the request call itself.
 */
package com.beldalia.tooclechat.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object NotificationPermissionHelper {
    /**
     * 检查通知权限状态（Android 13 以下始终视为已授权）
     */
    fun hasNotificationPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    /**
     * 请求通知权限（仅 Android 13 及以上），activity 须为 ComponentActivity
     */
    fun requestNotificationPermission(activity: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                activity as ComponentActivity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                1
            )
        }
    }
}
