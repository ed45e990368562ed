/*
 * Checks and requests the runtime permissions the host activity needs, then turns the system's
 * result callback into an all-granted or denied callback. The activity calls requestPermissions,
 * then forwards its own permission result here.
 */
package com.beldalia.tooclechat.widget

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionManager(private val activity: Activity) {

    /**
     * From Android 10 (Q) only the camera is requested; older versions also need external storage
     * write access.
     */
    private val requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(Manifest.permission.CAMERA)
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 100
        const val STORAGE_PERMISSION_REQUEST_CODE = 101
        const val ALL_PERMISSIONS_REQUEST_CODE = 102
    }

    /**
     * True only when every permission in the version-dependent list is already granted.
     */
    fun checkAllPermissions(): Boolean {
        return requiredPermissions.all { permission ->
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestPermissions() {
        ActivityCompat.requestPermissions(activity, requiredPermissions, ALL_PERMISSIONS_REQUEST_CODE)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        onAllGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        // Results for any other request code are ignored, so neither callback runs.
        if (requestCode == ALL_PERMISSIONS_REQUEST_CODE) {
            val allGranted = grantResults.isNotEmpty() && grantResults.all { result ->
                result == PackageManager.PERMISSION_GRANTED
            }

            // A single refusal among the results sends control to onDenied.
            if (allGranted) {
                onAllGranted.invoke()
            } else {
                onDenied.invoke()
            }
        }
    }
}
