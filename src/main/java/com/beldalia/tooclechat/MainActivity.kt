/*
 * Hosts the whole Compose UI in one activity. Locale and dark mode are applied in
 * attachBaseContext, and edge-to-edge and the splash screen are installed before super.onCreate;
 * setContent then builds a NavHost with every screen route. A notification tap, arriving through
 * onCreate or onNewIntent, is parsed by handleNotificationIntent into a NotificationTarget held in
 * a StateFlow. MainApp watches that flow and the current route, and once a destination past the
 * splash screen exists it consumes the target and opens either the matching chat, whose pushed
 * messages are pulled meanwhile, or the message list; on the login screen it drops it. The unread
 * total from ChatRepository drives the bottom bar badge, and an update check runs when MainApp
 * first composes.
 */
package com.beldalia.tooclechat

import android.Manifest
import android.annotation.SuppressLint
import android.app.ComponentCaller
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.repository.ChatRepository
import com.beldalia.tooclechat.repository.PushUnreadMessageSync
import com.beldalia.tooclechat.ui.AboutScreen
import com.beldalia.tooclechat.ui.AddFriendScreen
import com.beldalia.tooclechat.ui.AiShopCreateScreen
import com.beldalia.tooclechat.ui.AiShopDetailScreen
import com.beldalia.tooclechat.ui.AiShopLangConfigScreen
import com.beldalia.tooclechat.ui.AiShopScreen
import com.beldalia.tooclechat.ui.CameraScreen
import com.beldalia.tooclechat.ui.ChangePasswordView
import com.beldalia.tooclechat.ui.ChatDetailScreen
import com.beldalia.tooclechat.ui.ChatScreen
import com.beldalia.tooclechat.ui.ContactListView
import com.beldalia.tooclechat.ui.DiscoverScreen
import com.beldalia.tooclechat.ui.EditBusinessCardScreen
import com.beldalia.tooclechat.ui.FriendCardScreen
import com.beldalia.tooclechat.ui.FriendDetailView
import com.beldalia.tooclechat.ui.LanguageListView
import com.beldalia.tooclechat.ui.LoginView
import com.beldalia.tooclechat.ui.MessageListView
import com.beldalia.tooclechat.ui.MineView
import com.beldalia.tooclechat.ui.ModifyPasswordView
import com.beldalia.tooclechat.ui.MyCardScreen
import com.beldalia.tooclechat.ui.PrivacyScreen
import com.beldalia.tooclechat.ui.RegisterScreen
import com.beldalia.tooclechat.ui.ScanScreen
import com.beldalia.tooclechat.ui.SplashScreen
import com.beldalia.tooclechat.ui.TagListView
import com.beldalia.tooclechat.ui.UnreadBadgeSync
import com.beldalia.tooclechat.ui.UserAgreementScreen
import com.beldalia.tooclechat.ui.theme.AppThemeState
import com.beldalia.tooclechat.ui.theme.Background
import com.beldalia.tooclechat.ui.theme.ToocleChatTheme
import com.beldalia.tooclechat.utils.LocaleManager
import com.beldalia.tooclechat.utils.NotificationUtils
import com.beldalia.tooclechat.utils.PushUtils
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.utils.WindowCompatProbe
import com.beldalia.tooclechat.viewmodel.AppUpdateViewModel
import com.beldalia.tooclechat.widget.AppSnackBar
import com.beldalia.tooclechat.widget.AppUpdateDialog
import com.beldalia.tooclechat.widget.CustomBottomBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A single activity whose injected repository and unread-sync objects are handed to the
 * composables built in MainApp. The private fields carry notification state from intent handling
 * into composition.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    
    var currentDestination: String? = null
    var time: Long = 0
    /**
     * Assigned in onCreate before setContent, so it is initialized before any composable or
     * navigation coroutine reads it. handleNotificationIntent runs earlier in onCreate but does
     * not touch it.
     */
    private lateinit var tokenManager: TokenManager
    /**
     * Becomes true when an intent is recognized as a notification tap. It only affects the start
     * destination when set in onCreate before setContent, because MainApp receives it once as
     * showChatDirectly.
     */
    var extIntent = false
    private var notificationData: Map<String, String>? = null
    /**
     * The running navigation coroutine. A newer notification target cancels it before a new one
     * starts, so two navigations never race.
     */
    private var notificationNavJob: Job? = null
    /**
     * Login and display name from the last notification intent. The login may be recovered from
     * the name when the intent carries none.
     */
    private var notificationFriend: String = ""
    private var notificationName: String = ""

    @Inject
    lateinit var chatRepository: ChatRepository
    
    @Inject
    lateinit var pushUnreadMessageSync: PushUnreadMessageSync

    /**
     * Reached when the activity is already running. The parsed target is pushed into the
     * StateFlow, and the live composition performs the navigation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)
    }

    /**
     * The overload that also receives the caller. It handles the intent the same way.
     */
    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        handleNotificationIntent(intent)
    }

    /**
     * Builds the app shell: theme, update dialog, scaffold with a bottom bar on tab routes only,
     * and the NavHost. When showChatDirectly is true, the NavHost starts on "message" instead of
     * "splash".
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "UnrememberedGetBackStackEntry")
    @Composable
    private fun MainApp(showChatDirectly: Boolean = false) {
        val navController = rememberNavController()
        val scaffoldState = rememberBottomSheetScaffoldState()
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentDest = navBackStackEntry?.destination
        
        // Collected as Compose state so the bottom bar badge recomposes whenever the repository's
        // total changes. UnreadBadgeSync is given the current route on every recomposition.
        val unreadTotal by chatRepository.unreadTotal.collectAsState()
        UnreadBadgeSync(chatRepository, pushUnreadMessageSync, currentDest?.route)
        
        // 监听推送通知的导航目标
        val navigateTarget by _navigateToChat.collectAsState()
        // Navigation is launched in this composition scope, not inside the LaunchedEffect.
        // consumeNotificationTarget resets the flow, which changes the effect key and restarts the
        // effect. A job owned by the effect would be cancelled by its own reset, but this job
        // survives the restart.
        val coroutineScope = rememberCoroutineScope()
        
        // 当navigateTarget变化或currentDest变化时执行导航
        LaunchedEffect(navigateTarget, currentDest?.route) {
            // Captured once so the guard and the launch see the same value.
            val target = navigateTarget
            // Waits until the NavHost has a destination, since navigating earlier has no graph to
            // act on. Also skips when login and name are both blank, which is the state right
            // after consumption, so the restart caused by the reset does nothing. Example: a
            // target with login "u1" arrives, the flow is reset to blank, the effect restarts and
            // returns here, and the launched job still opens chat with "u1".
            if (currentDest == null || (target.login.isBlank() && target.name.isBlank())) return@LaunchedEffect
            // On the splash screen the target stays pending until the next route; on the login
            // screen (logged out) it is consumed and dropped.
            when (currentDest.route) {
                "splash" -> return@LaunchedEffect
                "login" -> {
                    consumeNotificationTarget()
                    Log.i("MyMessageIntentService", "通知落点: 未登录，丢弃跳转 ${target.login}/${target.name}")
                    return@LaunchedEffect
                }
            }
            // Drops an unfinished earlier navigation, for example a name lookup still waiting on
            // the repository.
            notificationNavJob?.cancel()
            notificationNavJob = coroutineScope.launch {
                navigateToNotificationTarget(navController, consumeNotificationTarget())
            }
        }
        
        ToocleChatTheme {
            // Runs after every successful composition of the theme content, so the system bar
            // colors follow AppThemeState changes without a restart.
            SideEffect { applySystemBarAppearance() }
            val updateVm: AppUpdateViewModel = hiltViewModel()
            // 启动时检查版本更新
            LaunchedEffect(Unit) { updateVm.checkOnce() }
            val pendingUpdate = updateVm.update
            // The dialog shows while the view model holds an update. Both buttons dismiss it, and
            // "update" opens the URL only when it is non-blank.
            pendingUpdate?.let { u ->
                AppUpdateDialog(
                    version = u.version,
                    onUpdate = {
                        if (u.url.isNotBlank()) {
                            openApkUrl(u.url)
                        }
                        updateVm.dismiss()
                    },
                    onDismiss = updateVm::dismiss,
                )
            }
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Background
            ) {
                Scaffold(
                    topBar = {},
                    bottomBar = {
                        if (currentDest?.route in arrayOf("message", "contact", "discover", "mine")) {
                            CustomBottomBar(navController, unreadMessages = unreadTotal)
                        }
                    },
                    snackbarHost = {
                        SnackbarHost(scaffoldState.snackbarHostState) { data -> AppSnackBar(data) }
                    }
                ) {
                    // Remembered so the start route stays "splash" across recompositions unless
                    // the notification case below overrides it.
                    val startDestination = remember { 
                        mutableStateOf("splash") 
                    }
                    // 从通知进入时，起始页直接为会话列表
                    if (showChatDirectly) {
                        // A launch from a notification skips the splash screen and starts on the
                        // conversation list. The chat itself is then pushed by the LaunchedEffect
                        // above.
                        startDestination.value = "message"
                    }
                    
                    NavHost(
                        navController = navController,
                        startDestination = startDestination.value,
                        modifier = Modifier,
                        enterTransition = { slideInHorizontally { it } },
                        exitTransition = { slideOutHorizontally { 0 } },
                        popEnterTransition = { slideInHorizontally { -it } },
                        popExitTransition = { slideOutHorizontally { it } }
                    ) {
                        // 开屏页
                        composable("splash") {
                            // Receives the tokenManager that onCreate initialized before
                            // setContent.
                            SplashScreen(navController, tokenManager)
                        }
                        
                        // 消息列表页
                        composable("message") {
                            MessageListView(navController, scaffoldState)
                        }
                        
                        // 联系人页
                        composable("contact") {
                            ContactListView(navController, scaffoldState)
                        }
                        
                        // 我的页
                        composable("mine") {
                            MineView(navController, scaffoldState)
                        }
                        
                        // 发现页
                        composable("discover") {
                            DiscoverScreen()
                        }
                        
                        // 编辑名片
                        composable("edit_business_card") {
                            EditBusinessCardScreen(navController, scaffoldState)
                        }

                        // 我的名片
                        composable("my_card") {
                            MyCardScreen(navController)
                        }

                        // 扫码页
                        composable("scan") {
                            ScanScreen(navController)
                        }

                        // 添加朋友页
                        composable("add_friend") {
                            AddFriendScreen(navController, scaffoldState)
                        }

                        // 对方名片
                        composable(
                            route = "friend_card?login={login}&url={url}",
                            arguments = listOf(
                                navArgument("login") {
                                    // "login" is required and "url" defaults to an empty string.
                                    type = NavType.StringType
                                    nullable = false
                                },
                                navArgument("url") {
                                    type = NavType.StringType
                                    defaultValue = ""
                                }
                            )
                        ) { backStackEntry ->
                            val friendLogin = backStackEntry.arguments?.getString("login")
                            val url = backStackEntry.arguments?.getString("url") ?: ""
                            // With a missing or empty login, the route renders nothing.
                            if (friendLogin.isNullOrEmpty()) return@composable
                            FriendCardScreen(navController, friendLogin, url, scaffoldState)
                        }

                        // AI 商店
                        composable("ai_shop") {
                            AiShopScreen(navController, scaffoldState)
                        }
                        // "id" is an optional string argument. It is parsed to Int below: an
                        // absent or non-numeric value becomes null and is passed through as null.
                        composable(
                            route = "ai_shop_create?id={id}",
                            arguments = listOf(
                                navArgument("id") {
                                    type = NavType.StringType
                                    nullable = true
                                    defaultValue = null
                                }
                            )
                        ) { backStackEntry ->
                            val id = backStackEntry.arguments?.getString("id")?.toIntOrNull()
                            AiShopCreateScreen(navController, scaffoldState, id)
                        }
                        // "id" is required here. For example, "12" becomes 12, while a non-numeric
                        // value makes the route render nothing through the early return.
                        composable(
                            route = "ai_shop_detail?id={id}",
                            arguments = listOf(
                                navArgument("id") {
                                    type = NavType.StringType
                                    nullable = false
                                }
                            )
                        ) { backStackEntry ->
                            val id = backStackEntry.arguments?.getString("id")?.toIntOrNull()
                                ?: return@composable
                            AiShopDetailScreen(navController, scaffoldState, id)
                        }
                        composable("ai_shop_lang_config") {
                            AiShopLangConfigScreen(navController, scaffoldState)
                        }

                        // 拍照页
                        composable("camera") {
                            // Both callbacks only pop back, and the captured bitmap is ignored on
                            // this route.
                            CameraScreen(
                                { _: Bitmap -> navController.popBackStack() },
                                { navController.popBackStack() }
                            )
                        }

                        // 登录页
                        composable("login") {
                            // Called from composition, so it runs whenever this route composes. It
                            // only launches the system request on API 33+ when the permission is
                            // not yet granted.
                            askNotificationPermission()
                            LoginView(navController, scaffoldState)
                        }
                        
                        // 注册页
                        composable("register") {
                            RegisterScreen(scaffoldState, navController)
                        }
                        
                        // 修改密码页
                        composable("modify_password") {
                            ModifyPasswordView(navController, scaffoldState)
                        }

                        // 聊天页
                        composable(
                            route = "chat?from={from}",
                            arguments = listOf(
                                navArgument("from") {
                                    type = NavType.StringType
                                    nullable = false
                                }
                            )
                        ) {
                            val from = it.arguments?.getString("from")
                            // An empty or missing "from" renders nothing.
                            if (from.isNullOrEmpty()) return@composable
                            ChatScreen(navController, scaffoldState, from)
                        }
                        
                        // 修改登录密码页
                        composable("change_password") {
                            ChangePasswordView(navController, scaffoldState)
                        }

                        // 聊天详情页
                        composable(
                            route = "chat_detail?friend={friend}",
                            arguments = listOf(
                                navArgument("friend") {
                                    type = NavType.StringType
                                    nullable = false
                                }
                            )
                        ) { backStackEntry ->
                            backStackEntry.arguments?.getString("friend")?.let { friend ->
                                ChatDetailScreen(navController, scaffoldState, friend)
                            }
                        }

                        // 朋友详情页
                        composable(
                            route = "friend?friend={friend}",
                            arguments = listOf(
                                navArgument("friend") {
                                    type = NavType.StringType
                                    nullable = false
                                }
                            )
                        ) { backStackEntry ->
                            backStackEntry.arguments?.getString("friend")?.let { friend ->
                                FriendDetailView(navController, scaffoldState, friend)
                            }
                        }
                        
                        // 标签列表页
                        composable("tag_list") {
                            TagListView(navController, scaffoldState)
                        }

                        // 更改语言页
                        composable(
                            route = "change_language?origin={origin}",
                            arguments = listOf(
                                navArgument("origin") {
                                    type = NavType.StringType
                                    nullable = true
                                }
                            )
                        ) { navBackStackEntry ->
                            val origin = navBackStackEntry.arguments?.getString("origin")
                            if (origin != null) {
                                LanguageListView(navController, scaffoldState, origin)
                            } else {
                                LanguageListView(navController, scaffoldState)
                            }
                        }
                        
                        // 隐私政策页
                        composable("privacy_policy") {
                            PrivacyScreen(navController)
                        }
                        
                        // 用户协议页
                        composable("user_agreement") {
                            UserAgreementScreen(navController)
                        }

                        // 关于页
                        composable("about") {
                            AboutScreen(navController)
                        }
                    }
                }
            }
        }
    }
    
    
    /**
     * The status bar takes the palette background and the navigation bar takes the surface color.
     * The light-appearance flags are the inverse of isDark: a light palette asks for dark bar
     * icons, and a dark palette for light ones.
     */
    private fun applySystemBarAppearance() {
        val palette = AppThemeState.palette
        window.statusBarColor = palette.background.toArgb()
        window.navigationBarColor = palette.surface.toArgb()
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = !palette.isDark
            isAppearanceLightNavigationBars = !palette.isDark
        }
    }

    /** 运行时请求通知权限（Android 13+） */
    private fun askNotificationPermission() {
        // Below API 33, notifications need no runtime grant, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it reaches STARTED. registerForActivityResult requires this.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        // 权限被授予或拒绝后不需要特殊处理
    }
    
    /**
     * 处理通知意图，提取会话参数
     */
    private fun handleNotificationIntent(intent: Intent) {
        // A tap is recognized in two ways: the explicit "from_notification" flag, or an
        // ACTION_VIEW intent that has extras but no flag.
        val fromNotification = intent.getBooleanExtra("from_notification", false)
        // 厂商通道点击通知以 ACTION_VIEW 携带 extras 拉起
        val vendorIntent = !fromNotification && intent.action == Intent.ACTION_VIEW && intent.extras != null
        Log.i("MyMessageIntentService", "handleNotificationIntent: fromNotification=$fromNotification, vendor=$vendorIntent")
        if (fromNotification || vendorIntent) {
            extIntent = true
            // 点击通知进入后清除通知栏通知
            PushUtils.clearNotifications()
            // The explicit login extra wins. When it is blank, NotificationUtils extracts a login
            // from the intent, and null results become empty strings.
            notificationFriend = intent.getStringExtra("notification_friend_login").orEmpty()
                .ifBlank { NotificationUtils.extractFriendLogin(intent).orEmpty() }
            notificationName = NotificationUtils.extractFriendName(intent).orEmpty()

            // 兜底：没有 login 但有标题时，按标题取回账号
            if (notificationFriend.isBlank() && notificationName.isNotBlank()) {
                // Runs only with a name and no login. The recalled login may still be empty, and
                // in that case the name-based lookup in the conversation list is tried later.
                notificationFriend = PushUnreadMessageSync.recallNotificationLogin(this, notificationName).orEmpty()
                Log.i("MyMessageIntentService", "按标题取回账号: title=$notificationName → login=$notificationFriend")
            }

            // 设置导航目标，由 Compose 代码处理导航
            // 同时保存 login 与 name：login 精确定位会话，name 供拿不到 login 时的兜底反查
            _navigateToChat.value = NotificationTarget(notificationFriend, notificationName)
            
            Log.i("MyMessageIntentService", "onNewIntent: from notification, friend=$notificationFriend, name=$notificationName")
        }
    }

    /** 取出当前导航目标并重置为空 */
    private fun consumeNotificationTarget(): NotificationTarget {
        // Reads the pending target and resets the flow to blank, which makes the LaunchedEffect
        // guard skip on its next run.
        val value = _navigateToChat.value
        _navigateToChat.value = NotificationTarget()
        return value
    }
    
    /** 通知未携带 login 时，用昵称在会话列表中反查好友 login；无法唯一定位时返回空串 */
    private suspend fun resolveFriendByNotificationName(name: String): String {
        // Matches on trimmed, case-insensitive text. A blank name, no logged-in user, or a failed
        // or empty conversation load all yield an empty string.
        val key = name.trim()
        if (key.isEmpty()) return ""
        val me = tokenManager.getLoginSync().orEmpty()
        if (me.isBlank()) return ""
        
        // A failed result gives null through getOrNull, which collapses to an empty list.
        val conversations = chatRepository.loadMessages(1).getOrNull()?.data?.list.orEmpty()
        if (conversations.isEmpty()) {
            Log.w("MyMessageIntentService", "昵称反查: 会话列表为空，无法定位 $key")
            return ""
        }
        // Each conversation is compared by cardName when it is set and by receiver otherwise. The
        // non-blank receivers of the matches are collected without duplicates.
        val matched = conversations.filter { msg ->
            val cardName = msg.cardName.trim()
            val receiver = msg.receiver.trim()
            if (cardName.isNotEmpty()) cardName.equals(key, ignoreCase = true) else receiver.equals(key, ignoreCase = true)
        }.mapNotNull { msg ->
            msg.receiver.trim().ifBlank { null }
        }.distinct()
        // Only an unambiguous match is used. Example: two rows whose receiver is "u7" collapse to
        // ["u7"] and return "u7". A cardName match on "u7" plus another row whose receiver equals
        // the name give two entries and return an empty string.
        return when {
            matched.size == 1 -> {
                Log.i("MyMessageIntentService", "昵称反查: '$key' → ${matched[0]}")
                matched[0]
            }
            matched.isEmpty() -> {
                Log.w("MyMessageIntentService", "昵称反查: '$key' 未匹配到会话，落列表")
                ""
            }
            else -> {
                Log.w("MyMessageIntentService", "昵称反查: '$key' 匹配到 ${matched.size} 个会话 $matched，歧义落列表")
                ""
            }
        }
    }

    /**
     * 导航目标：携带 login（优先）与 name（兜底）。
     */
    private val _navigateToChat = MutableStateFlow(NotificationTarget())

    /**
     * Data-class equality is what lets the StateFlow skip repeated identical values. Blank login
     * and name mean that no navigation is pending.
     */
    data class NotificationTarget(
        val login: String = "",
        val name: String = "",
    )
    
    /** 点击通知后的落点：能定位到他人会话则进入聊天页，否则落到会话列表 */
    private suspend fun navigateToNotificationTarget(navCtrl: NavHostController, target: NotificationTarget) {
        // Compared with the resolved friend so that a notification about the user's own account
        // lands on the list.
        val me = tokenManager.getLoginSync().orEmpty()
        val login = target.login.trim()
        // 优先用 login 精确落点；无 login 时用昵称反查会话定位
        val friend = login.ifBlank { resolveFriendByNotificationName(target.name) }

        // 无法定位到他人会话（含自己）时落到会话列表
        if (friend.isEmpty() || friend == me) {
            val currentRoute = navCtrl.currentDestination?.route
            if (currentRoute != "message") {
                RouteUtils.navToTab(navCtrl, "message")
            }
            Log.i("MyMessageIntentService", "通知落点: 会话列表（login=${target.login}, name=${target.name}, resolved=$friend, me=$me）")
            return
        }

        val currentRoute = navCtrl.currentDestination?.route
        // Any route starting with "chat" is checked. On "chat_detail" the "from" argument is
        // absent, so the comparison fails and navigation proceeds.
        if (currentRoute != null && currentRoute.startsWith("chat")) {
            val currentFrom = navCtrl.currentBackStackEntry?.arguments?.getString("from")
            if (currentFrom == friend) {
                Log.i("MyMessageIntentService", "通知落点: 已在 $friend 的会话中，跳过导航")
                return
            }
        }
        // The messages the push announced are pulled in the background while the chat opens.
        lifecycleScope.launch {
            pushUnreadMessageSync.sync(friend)
            Log.w("MyMessageIntentService", "【自测】推送补拉结束")
        }
        // popUpTo("message") clears the screens above the list without saving their state.
        // launchSingleTop avoids stacking a duplicate top entry, and with restoreState false the
        // chat opens fresh.
        navCtrl.navigate(RouteUtils.buildChat(friend)) {
            popUpTo("message") { saveState = false; inclusive = false }
            launchSingleTop = true
            restoreState = false
        }
        Log.i("MyMessageIntentService", "通知落点: 进入会话 $friend（来源=${target.login.ifBlank { "昵称" }}）")
    }

    private fun openApkUrl(rawUrl: String) {
        val url = if (rawUrl.startsWith("http://") || rawUrl.startsWith("https://")) rawUrl else "https://$rawUrl"
        try {
            // NEW_TASK is added to the view intent. Any exception from starting it, such as no app
            // being able to handle the URL, is only logged.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Log.e("MyMessageIntentService", "打开新版本下载地址失败：$url", e)
        }
    }
    
    override fun attachBaseContext(newBase: Context?) {
        // The default language is "zh" when the lowercased Build.BRAND contains either of the two
        // brand strings, and "en" otherwise.
        val brand = Build.BRAND.lowercase()
        val isChina = brand.contains("xiaomi") || brand.contains("redmi")
        var language = if (isChina) "zh" else "en"
        
        // 优先使用 TokenManager 中的语言设置
        val managedLang = TokenManager.getInstance().getDataSync(TokenManager.lang)
        // A saved language always overrides the brand default.
        if (managedLang != null) {
            language = managedLang
        }
        // 恢复保存的深浅色设置
        val managedDark = TokenManager.getInstance().getDataSync(TokenManager.darkMode)
        if (managedDark != null) {
            // The saved dark-mode flag is restored here, before onCreate first applies the system
            // bar colors.
            AppThemeState.isDark = managedDark
        }
        Log.i("MyMessageIntentService", "attachBaseContext: language is $language")
        // Must happen here rather than in onCreate, because resources resolve against this wrapped
        // context. A null base is passed through as null.
        super.attachBaseContext(newBase?.let { LocaleManager.setLocale(it, language) })
    }
    
    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "UnrememberedGetBackStackEntry")
    override fun onCreate(savedInstanceState: Bundle?) {
        // 首先隐藏 ActionBar（必须在 super.onCreate 之前）
        actionBar?.hide()
        
        // 设置 enableEdgeToEdge 与启动画面（必须在 super.onCreate 之前）
        enableEdgeToEdge()
        // Like enableEdgeToEdge, this is called before super.onCreate, as the existing comment
        // requires.
        installSplashScreen()
        
        super.onCreate(savedInstanceState)

        // 先处理 onCreate 可能携带的通知点击 Intent，再决定启动落点
        if (savedInstanceState == null) {
            intent?.let { handleNotificationIntent(it) }
        }
        Log.i("MyMessageIntentService", "onCreate: extIntent=$extIntent, notificationFriend=$notificationFriend")

        // 窗口兼容探针：window_probe=true 时开启，window_probe_reset=true 时清空历史记录
        if (intent?.getBooleanExtra("window_probe", false) == true) {
            Log.w("MyMessageIntentService", "【自测】已开启窗口兼容模式探针")
            if (intent.getBooleanExtra("window_probe_reset", false)) {
                WindowCompatProbe.resetReport(this)
            }
            // Posted to the decor view so the dump runs after the current onCreate work has
            // finished.
            window.decorView.post { WindowCompatProbe.dump(this, "onCreate") }
            WindowCompatProbe.observeFolding(this, this)
        }
        
        // 设置状态栏和导航栏的外观（根据当前主题）
        applySystemBarAppearance()
        // 初始化 TokenManager
        tokenManager = TokenManager.getInstance()

        setContent {
            // extIntent is read once here. Later notification intents navigate through the
            // StateFlow instead of changing the start route.
            MainApp(showChatDirectly = extIntent)
        }
    }
    
    override fun onDestroy() {
        Log.i("MyMessageIntentService", "onDestroy: ")
        super.onDestroy()
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just the first launch.
        PushUtils.syncDeviceIdIfLoggedIn()
    }
}
