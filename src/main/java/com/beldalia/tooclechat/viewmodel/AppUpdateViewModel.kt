/*
 * Compares the server's app version with a fixed local version string and exposes the outcome as
 * Compose state. Three entry points share the same repository call: checkOnce for an automatic
 * popup at most once per ViewModel, checkForBadge for a silent badge flag, and
 * requestUpdateOnClick for a manual check that also reports Latest or Failed. A non-null update
 * drives the popup. dismiss and clearManualCheckResult reset state once the UI has shown it.
 */
package com.beldalia.tooclechat.viewmodel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.BuildConfig
import com.beldalia.tooclechat.repository.AppVersionRepository
import com.beldalia.tooclechat.utils.VersionCompare
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AppUpdateViewModel @Inject constructor(
    private val repository: AppVersionRepository
) : ViewModel() {

    data class UpdateInfo(val version: String, val url: String)

    /**
     * A non-null value means a newer version was found. Compose readers recompose when it changes,
     * and only this class assigns it.
     */
    var update by mutableStateOf<UpdateInfo?>(null)
        private set

    /**
     * Both are null whenever no update popup is pending.
     */
    val downloadUrl: String? get() = update?.url
    val newVersion: String? get() = update?.version

    /**
     * It is set before the coroutine starts, so a failed or still-running check is not repeated by
     * later calls on the same instance.
     */
    private var checked = false

    fun checkOnce() {
        if (checked) return
        checked = true
        // This is the local version the server value is compared with.
        // VersionCompare.isRemoteNewer decides whether the remote string is greater.
        val current = BuildConfig.VERSION_NAME
        viewModelScope.launch {
            repository.getAppVersion().onSuccess { data ->
                val server = data.version
                if (VersionCompare.isRemoteNewer(server, current)) {
                    Log.i(TAG, "发现新版本：server=$server local=$current url=${data.url}")
                    // Null server fields become empty strings, so UpdateInfo always holds non-null
                    // values.
                    update = UpdateInfo(version = server.orEmpty(), url = data.url.orEmpty())
                } else {
                    Log.i(TAG, "已是最新版本：server=$server local=$current")
                }
            }.onFailure {
                // On failure update stays null, so no popup appears.
                Log.w(TAG, "版本检查失败（忽略）：${it.message}")
            }
        }
    }

    fun dismiss() {
        update = null
    }

    /** 关于页是否显示“有新版本”红点：null=未检查完成或检查失败，true=有更新，false=当前已是最新 */
    var hasNewVersion by mutableStateOf<Boolean?>(null)
        private set

    /**
     * It keeps checkForBadge and requestUpdateOnClick from overlapping. checkOnce neither reads
     * nor sets it.
     */
    var checking by mutableStateOf(false)
        private set

    /** 手动检查结果；由页面通过 clearManualCheckResult 清空 */
    var manualCheckResult by mutableStateOf<ManualCheckResult?>(null)
        private set

    enum class ManualCheckResult { Latest, Failed }

    fun clearManualCheckResult() {
        manualCheckResult = null
    }

    /**
     * 关于页专用：静默检查一次，仅更新红点，不弹窗。
     */
    fun checkForBadge() {
        // viewModelScope starts on Main.immediate, so a main-thread caller sees checking turn true
        // before launch returns.
        if (checking) return
        val current = BuildConfig.VERSION_NAME
        viewModelScope.launch {
            checking = true
            try {
                repository.getAppVersion().onSuccess { data ->
                    val server = data.version
                    val newer = VersionCompare.isRemoteNewer(server, current)
                    hasNewVersion = newer
                    Log.i(TAG, "关于页检查：server=$server local=$current newer=$newer")
                }.onFailure {
                    // A failure resets the badge to unknown instead of keeping an earlier result.
                    hasNewVersion = null
                    Log.w(TAG, "关于页检查失败：${it.message}")
                }
            } finally {
                // The finally block clears the flag even when the call throws or the coroutine is
                // cancelled.
                checking = false
            }
        }
    }

    /**
     * 点击时检查：有新版本则设置 update 与红点；无则 manualCheckResult 为 Latest，失败为 Failed。
     */
    fun requestUpdateOnClick() {
        if (checking) return
        val current = BuildConfig.VERSION_NAME
        viewModelScope.launch {
            checking = true
            try {
                repository.getAppVersion().onSuccess { data ->
                    val server = data.version
                    if (VersionCompare.isRemoteNewer(server, current)) {
                        // A newer version both lights the badge and opens the popup.
                        // manualCheckResult stays untouched because the popup itself is the
                        // feedback.
                        hasNewVersion = true
                        update = UpdateInfo(version = server.orEmpty(), url = data.url.orEmpty())
                        Log.i(TAG, "手动检查：有新版本 server=$server local=$current")
                    } else {
                        hasNewVersion = false
                        manualCheckResult = ManualCheckResult.Latest
                        Log.i(TAG, "手动检查：已是最新 server=$server local=$current")
                    }
                }.onFailure {
                    // Unlike checkForBadge, a failure here leaves hasNewVersion at its previous
                    // value.
                    manualCheckResult = ManualCheckResult.Failed
                    Log.w(TAG, "手动检查失败：${it.message}")
                }
            } finally {
                checking = false
            }
        }
    }

    companion object {
        private const val TAG = "AppUpdate"
    }
}
