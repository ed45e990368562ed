/*
 * Boots the process: it opens local storage, restores the saved UI language, wires the push SDK
 * and vendor channels, and installs a crash handler that closes the active talk. onCreate runs
 * these steps in a fixed order, since TokenManager must exist before the legacy migration and the
 * language read, and pushApi must be injected before PushUtils.init. langCode is shared state: it
 * is set at startup, can be replaced by setLanguageCode, and causes a task restart. A
 * process-lifecycle observer and an IO coroutine scope refresh the server language list each time
 * the app returns to the foreground. WorkManager pulls its configuration from this class so that
 * workers are built by Hilt.
 */
package com.beldalia.tooclechat.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.HonorRegister
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.GcmRegister
import com.alibaba.sdk.android.push.register.MeizuRegister
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.VivoRegister
import com.beldalia.tooclechat.Config
import com.beldalia.tooclechat.MainActivity
import com.beldalia.tooclechat.api.PushApi
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.database.DatabaseModule
import com.beldalia.tooclechat.service.LanguageService
import com.beldalia.tooclechat.service.MyMessageIntentService
import com.beldalia.tooclechat.utils.CrashTalkCleaner
import com.beldalia.tooclechat.utils.PushUtils
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 应用初始化
 * 
 * 初始化顺序:
 * 1. 初始化 database
 * 2. 初始化 TokenManager
 * 3. 初始化 Config
 * 4. 初始化 PushUtils (推送服务 API)
 * 5. 初始化 PushSDK (阿里云推送)
 * 6. 初始化厂商推送 (FCM, 华为, 小米, OPPO, vivo)
 * 7. 安装全局崩溃处理器
 */
@HiltAndroidApp
class ToocleChatApplication : Hilt_ToocleChatApplication(), Configuration.Provider {

    /**
     * Hilt injects this during super.onCreate(), so it is ready for the injection check in
     * onCreate and for WorkManager's configuration getter.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * This is handed to PushUtils.init in onCreate, so injection must complete before that call.
     */
    @Inject
    lateinit var pushApi: PushApi

    /**
     * Reading this before getLanguageCode has run in onCreate throws, because it is lateinit.
     */
    lateinit var langCode: String

    /** 语言服务，负责从服务器获取语言列表 */
    @Inject
    lateinit var languageService: LanguageService

    /**
     * SupervisorJob keeps one failed language refresh from cancelling the scope, so later ON_START
     * refreshes can still launch; the work runs on the IO dispatcher.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * WorkManager reads this on demand (Configuration.Provider), so workers are created through
     * HiltWorkerFactory and can receive injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() {
            Log.d("WMConfig", "🔥 workManagerConfiguration GETTER CALLED!")
            Log.d("WMConfig", "Factory type:  ${workerFactory::class.java.name}")
            return Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .setMinimumLoggingLevel(Log.DEBUG)
                .build()
        }

    override fun onCreate() {
        super.onCreate()
        Log.d("AppLifecycle", "✅ Application.onCreate() STARTED")
        
        // --- 1. 本地基础库 (最紧要) ---
        DatabaseModule.provideAppDatabase(this)
        // This must come before the migration and getLanguageCode below, because both call
        // TokenManager.getInstance().
        TokenManager.init(this)
        
        // 兼容旧版本：同步迁移旧数据
        runBlocking {
            // This blocks the main thread until migration ends, so the synchronous language read
            // that follows sees migrated values rather than legacy ones.
            TokenManager.getInstance().migrateLegacyIfNeeded()
        }
        
        getLanguageCode() // 同步读语言

        // --- 2. App 回到前台时刷新服务器语言 ---
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // --- 3. 注入检查 & 阿里云初始化 ---
        if (!::workerFactory.isInitialized) {
            // This stops startup here, before any push setup, if the generated Hilt base class did
            // not inject the factory.
            error("Hilt failed to inject HiltWorkerFactory!")
        }
        Log.d("HiltCheck", "✅ HiltWorkerFactory injected successfully")

        // Config is initialised before initPushSdk, which reads Config.APP_KEY and
        // Config.APP_SECRET.
        Config.init(this)
        PushUtils.init(pushApi)
        initPushSdk(this)

        // --- 4. 全局兜底：进程未捕获异常时清理「正在对话」状态 ---
        installCrashTalkCleaner()
    }

    /**
     * 全局兜底处理器：未捕获异常时先清理「正在对话」状态，再交给原默认处理器。
     */
    private fun installCrashTalkCleaner() {
        // The previous handler is captured before being replaced, so the new handler can chain to
        // it instead of swallowing the crash.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Log.e(TAG_CRASH, "未捕获异常，尝试清理「正在对话」状态: ${throwable.message}", throwable)
            // runCatching keeps a failed cleanup from blocking the chain; the original throwable
            // still reaches the previous handler.
            runCatching { CrashTalkCleaner.closeTalkBlocking(this) }
                .onFailure { Log.w(TAG_CRASH, "崩溃清理失败（忽略，继续走系统默认处理）: ${it.message}") }
            // If no earlier default handler existed, this is null and nothing runs after the
            // cleanup.
            defaultHandler?.uncaughtException(thread, throwable)
        }
        Log.d(TAG_CRASH, "全局崩溃处理器已安装")
    }

    /**
     * App 回到前台 (ON_START) 时重新从服务器获取语言列表。
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
            // Each ON_START launches a fresh refresh, and these run independently of one another;
            // languageService must be assigned before the first foreground event, because it is
            // lateinit.
            applicationScope.launch {
                languageService.getLanguageListFromServer()
            }
        }
    }

    /**
     * This updates only the in-memory langCode; it does not write to TokenManager, so a stored
     * value would win on the next cold start.
     */
    fun setLanguageCode(langCode: String) {
        this.langCode = langCode
        val it = Intent(applicationContext, MainActivity::class.java)
        // NEW_TASK is required when starting an activity from the application context, and
        // CLEAR_TASK drops the existing activities so that MainActivity is rebuilt from scratch
        // with the new code.
        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(it)
    }

    private fun getLanguageCode() {
        // The fallback comes from the brand: for example, Build.BRAND "Redmi" becomes "redmi",
        // which matches, giving "zh"; "samsung" gives "en".
        langCode = if (Build.BRAND.lowercase(Locale.ROOT).let {
                it.contains("xiaomi") || it.contains("redmi")
            }) {
            "zh"
        } else "en"

        // A stored language always overrides the brand fallback, so a saved "fr" on a Redmi yields
        // "fr".
        TokenManager.getInstance().getDataSync(TokenManager.lang)?.let {
            langCode = it
        }
    }

    /**
     * After the SDK is initialised, this configures the cloud push service, binds an alias,
     * registers through PushUtils, creates the notification channel, and then calls initOthers, in
     * that order.
     */
    private fun initPushSdk(context: Context) {
        // 初始化推送服务
        if (TextUtils.isEmpty(com.beldalia.tooclechat.Config.APP_KEY) &&
            TextUtils.isEmpty(com.beldalia.tooclechat.Config.APP_SECRET)
        ) {
            Log.w("PushInit", "未配置 AppKey/AppSecret，只初始化基础服务")
            // This basic path runs only when both the key and the secret are empty; if just one is
            // set, the builder branch below is used.
            PushServiceFactory.init(context)
        } else {
            Log.d("PushInit", "使用配置的 AppKey/AppSecret 初始化")
            try {
                val pushInitConfig = PushInitConfig.Builder()
                    .application(this)
                    .appKey(com.beldalia.tooclechat.Config.APP_KEY)
                    .appSecret(com.beldalia.tooclechat.Config.APP_SECRET)
                    .build()
                PushServiceFactory.init(pushInitConfig)
                Log.d("PushInit", "✅ PushServiceFactory 初始化成功")
            } catch (e: Exception) {
                Log.e("PushInit", "❌ PushServiceFactory 初始化失败", e)
                // If the builder path fails, the method returns here, so the channel creation and
                // vendor registration below are skipped as well.
                return
            }
        }

        // 获取 CloudPushService
        val pushService = PushServiceFactory.getCloudPushService()

        // 开启调试模式（用于排查问题）
        pushService.setDebug(true)
        
        // 设置日志级别
        pushService.setLogLevel(2)

        // 设置通知小图标
        pushService.setNotificationSmallIcon(com.beldalia.tooclechat.R.mipmap.ic_launcher)

        // 设置消息接收 Service
        pushService.setPushIntentService(MyMessageIntentService::class.java)

        // 添加 Alias（别名）绑定
        try {
            // The alias outcome is only logged, and neither callback affects the rest of startup.
            pushService.addAlias("agooSend", object : CommonCallback {
                override fun onSuccess(alias: String) {
                    Log.d("PushInit", "✅ Alias 绑定成功: $alias")
                }

                override fun onFailed(errorCode: String, errorMessage: String) {
                    Log.e("PushInit", "❌ Alias 绑定失败: $errorCode, $errorMessage")
                }
            })
        } catch (e: Exception) {
            Log.e("PushInit", "❌ Alias 绑定异常", e)
        }

        // 注册推送服务，失败时记录日志
        PushUtils.register(applicationContext) { error ->
            Log.e("PushInit", "❌ 推送注册失败: $error")
        }

        // 创建通知渠道
        createNotificationChannel()
        
        // 初始化厂商推送（FCM、华为、小米等）
        initOthers()
        
        Log.d("PushInit", "=== 推送初始化完成 ===")
    }

    /**
     * The channel id "chat-global" is fixed; creating a channel whose id already exists leaves its
     * importance and user-set behaviour unchanged.
     */
    private fun createNotificationChannel() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            "chat-global",
            "聊天消息通知",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "收到聊天消息触发的通知"
            enableLights(true)
            lightColor = Color.RED
            // Android reads the vibration pattern as alternating off and on durations in
            // milliseconds, starting with a 100 ms delay and then 200 ms of vibration.
            vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            enableVibration(true)
            // setShowBadge is called only on API level Q or higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setShowBadge(true)
            }
        }
        // Calling this on every startup is harmless, because the system keeps a single channel per
        // id.
        notificationManager.createNotificationChannel(channel)
    }



    /**
     * 初始化其他厂商推送
     * 在阿里云推送初始化之后调用
     */
    private fun initOthers() {
        // Only the first brand branch that matches runs, and each SDK call sits in its own try
        // block so that one failure never stops the later registrations or FCM.
        Log.d("PushVendor", "=== 开始注册厂商推送 ===")
        
        // Brand matching uses contains, so combined or suffixed brand strings still match; for
        // example, "honor" enters the first branch.
        val brand = Build.BRAND.lowercase()
        val manufacturer = Build.MANUFACTURER.lowercase()
        
        Log.d("PushVendor", "📱 当前设备品牌: $brand, 制造商: $manufacturer")

        // === 华为/荣耀推送 ===
        if (brand.contains("huawei") || brand.contains("honor")) {
            Log.d("PushVendor", "检测到华为/荣耀设备")
            // Within the combined branch, a brand containing "honor" is handled by HonorRegister
            // only, and the remaining brands fall to HuaWeiRegister.
            if (brand.contains("honor")) {
                try {
                    HonorRegister.register(this)
                    Log.d("PushVendor", "✅ 荣耀推送注册成功")
                } catch (e: Exception) {
                    Log.e("PushVendor", "❌ 荣耀推送注册失败", e)
                }
            } else {
                try {
                    HuaWeiRegister.register(this)
                    Log.d("PushVendor", "✅ 华为推送注册成功")
                } catch (e: Exception) {
                    Log.e("PushVendor", "❌ 华为推送注册失败", e)
                }
            }
        }
        // === 小米推送 ===
        else if (brand.contains("xiaomi") || brand.contains("redmi")) {
            Log.d("PushVendor", "检测到小米/红米设备")
            try {
                MiPushRegister.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
                Log.d("PushVendor", "✅ 小米推送注册成功")
            } catch (e: Exception) {
                Log.e("PushVendor", "❌ 小米推送注册失败", e)
            }
        }
        // === vivo 推送 ===
        else if (brand.contains("vivo") || brand.contains("iqoo")) {
            Log.d("PushVendor", "检测到 vivo/iQOO 设备")
            try {
                VivoRegister.registerAsync(applicationContext)
                Log.d("PushVendor", "✅ vivo推送注册请求已发送")
            } catch (e: Exception) {
                Log.e("PushVendor", "❌ vivo推送注册失败", e)
            }
        }
        // === OPPO 推送 ===
        else if (brand.contains("oppo") || brand.contains("oneplus")) {
            Log.d("PushVendor", "检测到 OPPO/一加设备")
            try {
                OppoRegister.registerAsync(applicationContext, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                Log.d("PushVendor", "✅ OPPO推送注册请求已发送")
            } catch (e: Exception) {
                Log.e("PushVendor", "❌ OPPO推送注册失败", e)
            }
        }
        // === 魅族推送 ===
        else if (brand.contains("meizu")) {
            Log.d("PushVendor", "检测到魅族设备")
            val appId = ""
            val appKey = ""
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                try {
                    MeizuRegister.registerAsync(applicationContext, appId, appKey)
                    Log.d("PushVendor", "✅ 魅族推送注册成功")
                } catch (e: Exception) {
                    Log.e("PushVendor", "❌ 魅族推送注册失败", e)
                }
            } else {
                Log.w("PushVendor", "⚠️ 魅族推送未配置，跳过")
            }
        }
        // === 其他品牌，通用注册所有可用通道 ===
        else {
            // When the brand is unrecognised, every vendor registration is attempted in turn, and
            // any that fails is logged and skipped.
            Log.d("PushVendor", "⚠️ 未识别的厂商设备: $brand，尝试注册所有可用通道")
            
            // 尝试华为/荣耀
            try {
                HuaWeiRegister.register(this)
                Log.d("PushVendor", "✅ 华为推送注册成功")
            } catch (e: Exception) {
                Log.e("PushVendor", "❌ 华为推送注册失败", e)
            }
            
            try {
                HonorRegister.register(this)
                Log.d("PushVendor", "✅ 荣耀推送注册成功")
            } catch (e: Exception) {
                Log.e("PushVendor", "❌ 荣耀推送注册失败", e)
            }

            // 尝试小米
            try {
                MiPushRegister.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
                Log.d("PushVendor", "✅ 小米推送注册成功")
            } catch (e: Exception) {
                Log.e("PushVendor", "❌ 小米推送注册失败", e)
            }
            
            // 尝试 vivo/OPPO
            try {
                VivoRegister.registerAsync(applicationContext)
                Log.d("PushVendor", "✅ vivo推送注册请求已发送")
            } catch (e: Exception) {
                Log.e("PushVendor", "❌ vivo推送注册失败", e)
            }
            
            try {
                OppoRegister.registerAsync(applicationContext, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                Log.d("PushVendor", "✅ OPPO推送注册请求已发送")
            } catch (e: Exception) {
                Log.e("PushVendor", "❌ OPPO推送注册失败", e)
            }
        }


        // FCM 通道，与设备品牌无关，所有设备都注册
        try {
            // This runs after every brand branch, including the fallback, so every device attempts
            // FCM registration.
            GcmRegister.register(
                applicationContext,
                "YOUR_GCM_SENDER_ID",
                "YOUR_GCM_APPLICATION_ID",
                "YOUR_GCM_PROJECT_ID",
                "YOUR_GCM_API_KEY"
            )
            Log.d("PushVendor", "✅ FCM推送注册成功")
        } catch (e: Exception) {
            Log.e("PushVendor", "❌ FCM推送注册失败", e)
        }

        Log.d("PushVendor", "=== 厂商推送注册完成 ===")
    }


    companion object {
        private const val TAG_CRASH = "CrashTalkCleaner"
    }

}
