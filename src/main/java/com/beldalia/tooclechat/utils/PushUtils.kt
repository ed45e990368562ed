/*
 * Connects the Alibaba Cloud Push SDK to the app's backend: it registers the device, tracks the
 * push channel state, binds or unbinds a push account, and reports the SDK device id through
 * PushApi. A successful register refreshes channelState and starts a forced device-id sync. That
 * sync runs on the IO scope, goes through doSyncDeviceId, and ends in bindDeviceId. Flags marked
 * @Volatile hold shared state between SDK callbacks and coroutines: registration progress, an
 * in-flight report, the last reported key and the last failure time. init must supply pushApi
 * before any report runs.
 */
package com.beldalia.tooclechat.utils

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.beldalia.tooclechat.api.PushApi
import com.beldalia.tooclechat.data.local.TokenManager
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PushUtils {

    /**
     * Once a report fails, non-forced syncs are skipped for this long. For example, a failure at
     * t=0 makes a sync at t=30 s return early, while a sync at t=61 s goes ahead.
     */
    private const val RETRY_COOLDOWN_MS = 60_000L

    /** 阿里云:推送通道开关是开启状态 */
    const val RESPONSE_CHANNEL_OPEN = "on"

    /**
     * 是否已收到 [register] 的 onSuccess 回调。
     */
    @Volatile
    private var registerSucceeded: Boolean = false

    /**
     * 是否已发起过 register 调用。SDK 内部不防重:若已在 register 中再次调用,
     * 会立即回调 onFailed("Already startReg") 假失败。本标志用于同步拦截。
     */
    @Volatile
    private var registerStarted: Boolean = false

    /**
     * Fetched from the factory on every access instead of being kept in a field.
     */
    private val pushService: CloudPushService
        get() = PushServiceFactory.getCloudPushService()

    /**
     * Zero means no failure is pending. doSyncDeviceId sets it on failure, and a success or a
     * forced sync clears it.
     */
    @Volatile
    private var lastFailAt: Long = 0L

    /** 用应用 context 避免内存泄漏，供重试时调用 [register] */
    @Volatile
    private var appContext: Context? = null

    /**
     * Holds the key "login|deviceId" of the last successful bind, so a repeat of the same pair
     * skips the network call.
     */
    @Volatile
    private var lastReported: String? = null

    /**
     * 正在上报 deviceId 的进行中标志，避免并发时对同一 deviceId 重复调上报接口。
     */
    @Volatile
    private var reporting: Boolean = false

    /**
     * SupervisorJob keeps one failed launch from cancelling later syncs, and Dispatchers.IO runs
     * the network work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Read synchronously from the stored "push_account" value at first access, with empty meaning
     * no account.
     */
    val accountTag: MutableState<String> = mutableStateOf(
        TokenManager.getInstance().getDataSync(stringPreferencesKey("push_account")) ?: ""
    )

    /**
     * Counts consecutive timeouts across the recursive retries of bindDeviceId and goes back to 0
     * after any HTTP response or after giving up.
     */
    var bindDeviceIdTimeoutCount = 0

    lateinit var pushApi: PushApi
        private set

    fun init(pushApi: PushApi) {
        this.pushApi = pushApi
    }

    /**
     * 注册推送服务。重复调用由 [registerStarted] 拦截。
     */
    fun register(context: Context, onRegisterFailed: ((String) -> Unit)) {
        if (registerStarted) {
            Log.d("PushUtils", "register 已发起过，跳过（SDK 会回 Already startReg 的假失败）")
            return
        }
        // Set before the SDK call so overlapping calls return early. Only onFailed clears it, so
        // after a success the flag stays true and register never runs again.
        registerStarted = true
        // Kept so doSyncDeviceId can start registration again later without a caller-supplied
        // context.
        appContext = context.applicationContext
        Log.i("PushUtils", "开始注册推送, 当前 deviceId: ${pushService.deviceId}")
        pushService.register(context, object : CommonCallback {
            override fun onFailed(errorCode: String?, errorMessage: String?) {
                // Cleared so a later retry from doSyncDeviceId is allowed to call the SDK again.
                registerStarted = false
                Log.e(
                    "PushUtils",
                    "推送注册失败: errorCode=$errorCode, errorMessage=$errorMessage"
                )
                onRegisterFailed(errorMessage ?: "Register failed")
            }

            override fun onSuccess(response: String?) {
                registerSucceeded = true
                Log.i("PushUtils", "推送注册成功: $response, deviceId: ${pushService.deviceId}")
                // The forced sync clears the failure cooldown, so a fresh device id is reported
                // right away.
                getChannelStateFromServer()
                // 注册成功后忽略失败冷却时间，补报一次 deviceId
                syncDeviceIdIfLoggedIn(force = true)
            }
        })
    }

    /**
     * 异步从服务器获取通道状态
     */
    fun getChannelStateFromServer() {
        pushService.checkPushChannelStatus(object : CommonCallback {
            override fun onSuccess(response: String?) {
                // True only when the SDK answers exactly "on". The empty onFailed below leaves the
                // previous value in place.
                channelState.value = RESPONSE_CHANNEL_OPEN == response
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {}
        })
    }

    /** 本地推送通道状态缓存 */
    val channelState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * 绑定推送账号
     */
    fun bindAccount(accountStr: String, onBindFailed: ((String) -> Unit)) {
        pushService.bindAccount(accountStr, object : CommonCallback {
            override fun onSuccess(response: String?) {
                // The in-memory tag and the persisted value change only after the SDK confirms the
                // bind.
                accountTag.value = accountStr
                TokenManager.getInstance()
                    .saveData(stringPreferencesKey("push_account"), accountStr)
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                onBindFailed(errorMessage ?: "Bind account failed")
            }
        })
    }

    private fun addAccountTagSuccess(tag: String) {
        // 添加标签成功，更新内存数据
        accountTag.value = tag
    }

    /**
     * 解绑推送账号标签
     */
    fun unbindAccount() {
        // On success the tag is cleared in memory and in storage. A failure changes nothing.
        PushServiceFactory.getCloudPushService().unbindAccount(object : CommonCallback {
            override fun onSuccess(response: String?) {
                accountTag.value = ""
                TokenManager.getInstance().saveData(stringPreferencesKey("push_account"), "")
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
            }
        })
    }

    /**
     * 绑定推送设备ID，超时最多重试 3 次
     */
    suspend fun bindDeviceId(login: String, bind: Boolean = true): Boolean {
        return try {
            val deviceId = if (bind) pushService.deviceId ?: "" else ""
            // Unbinding sends an empty device id and uses a null key, which skips the duplicate
            // check. For example, login "a" with device "x" gives the key "a|x".
            val key = if (bind) "$login|$deviceId" else null
            // 同一 (login, deviceId) 已上报过则跳过，避免重复请求。
            if (key != null && key == lastReported) {
                Log.d("PushUtils", "deviceId 已上报过，跳过: $key")
                return true
            }
            Log.d("PushUtils", "开始绑定推送设备ID: login=$login, deviceId=$deviceId")
            val response = pushApi.registerPushInfo(login, deviceId, "android")
            if (response.isSuccessful) {
                Log.d("PushUtils", "推送设备ID绑定成功")
                // After a successful unbind the key is null, which resets the duplicate check so
                // the next bind is sent again.
                lastReported = key
            } else {
                Log.w("PushUtils", "推送设备ID绑定失败，状态码: ${response.code()}")
            }
            bindDeviceIdTimeoutCount = 0
            response.isSuccessful
        } catch (e: SocketTimeoutException) {
            // This allows up to three retries, so four attempts in all. The count goes 0→1→2→3,
            // and the fourth timeout resets it to 0 and returns false.
            if (bindDeviceIdTimeoutCount < 3) {
                bindDeviceIdTimeoutCount++
                Log.w("PushUtils", "推送设备ID绑定超时，第 $bindDeviceIdTimeoutCount 次重试")
                bindDeviceId(login, bind)
            } else {
                bindDeviceIdTimeoutCount = 0
                Log.e("PushUtils", "推送设备ID绑定超时（已重试 3 次）: ${e.message}")
                false
            }
        } catch (e: IOException) {
            Log.e("PushUtils", "推送设备ID绑定网络错误: ${e.message}")
            false
        } catch (e: Exception) {
            Log.e("PushUtils", "推送设备ID绑定异常: ${e.message}", e)
            false
        }
    }

    /**
     * 清空本应用所有通知栏推送（阿里云 CloudPushService）。
     */
    fun clearNotifications() {
        // Any SDK exception is logged instead of reaching the caller.
        runCatching { pushService.clearNotifications() }
            .onSuccess { Log.d("PushUtils", "已清空通知栏") }
            .onFailure { e ->
                Log.w("PushUtils", "清空通知栏失败: ${e.javaClass.simpleName} ${e.message}")
            }
    }

    /**
     * 触发一次 deviceId 上报（如已登录）。
     * 已有一次上报在进行中时直接跳过；[force] 为 true 时忽略上次失败的冷却时间。
     */
    fun syncDeviceIdIfLoggedIn(force: Boolean = false) {
        scope.launch {
            // A call that arrives while a report is running is dropped, not queued.
            val acquired = synchronized(this@PushUtils) {
                if (reporting) false else { reporting = true; true }
            }
            if (!acquired) {
                Log.d("PushUtils", "补报 deviceId 跳过：已有一次上报在进行中")
                return@launch
            }
            try {
                // Clearing the cooldown here lets doSyncDeviceId pass its time check.
                if (force) lastFailAt = 0L
                doSyncDeviceId()
            } finally {
                // The finally block clears the flag even if the sync throws, so later syncs are
                // not blocked forever.
                reporting = false
            }
        }
    }

    /** 实际干活的 suspend 函数,由 [syncDeviceIdIfLoggedIn] 在 [scope] 里调用 */
    private suspend fun doSyncDeviceId() {
        val login = TokenManager.getInstance().getLoginSync() ?: ""
        if (login.isBlank()) {
            Log.d("PushUtils", "补报 deviceId 跳过：当前未登录")
            return
        }
        if (lastFailAt != 0L && System.currentTimeMillis() - lastFailAt < RETRY_COOLDOWN_MS) {
            Log.d("PushUtils", "补报 deviceId 跳过：上次失败未到冷却时间")
            return
        }

        // ① 注册尚未成功且 deviceId 为空时，重新尝试注册推送
        if (!registerSucceeded) {
            val preDeviceId = pushService.deviceId
            if (preDeviceId.isNullOrBlank()) {
                Log.d("PushUtils", "deviceId 尚未生成，重新尝试注册推送")
                // register is asynchronous, so the device id checked below may still be blank. In
                // that case this run returns, and register's onSuccess starts a new forced sync.
                appContext?.let { ctx ->
                    register(ctx) { Log.w("PushUtils", "重试注册失败: $it") }
                }
            }
        }

        // ② deviceId 仍为空则本次跳过，留待下次触发补报
        val deviceId = pushService.deviceId ?: ""
        if (deviceId.isBlank()) {
            Log.w("PushUtils", "补报 deviceId 跳过：deviceId 尚未生成")
            return
        }

        // This returns true without a request when the same login and device id were already
        // reported.
        val ok = bindDeviceId(login, true)
        if (ok) {
            lastFailAt = 0L
            Log.d("PushUtils", "补报 deviceId 成功: login=$login")
        } else {
            // Recording the failure time starts the cooldown that gates later non-forced syncs.
            lastFailAt = System.currentTimeMillis()
            Log.w("PushUtils", "补报 deviceId 失败: login=$login, deviceId=$deviceId")
        }
    }
}
