/*
 * Shows a full-screen camera scanner that reads card QR codes, either from live frames or from a
 * photo picked in an album sub-screen, and opens the matching card page. ScanScreen owns all
 * state: camera and album results both go through its local onText, which either records a pending
 * login and url or sets a short-lived hint. A LaunchedEffect watching the pending login does the
 * navigation and removes the scan route from the back stack. CameraPreview keeps CameraX bound
 * only while it is in composition, and ScannerMask only paints the dimmed viewfinder over it.
 */
package com.beldalia.tooclechat.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as GeometrySize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.utils.CardQrCode
import com.beldalia.tooclechat.utils.QrImageDecoder
import com.beldalia.tooclechat.utils.RouteUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

private const val TAG = "ScanScreen"
private const val SCAN_INTERVAL_MS = 220L

/**
 * 扫名片码页。
 *
 * 扫到有效名片码 → 跳名片页（跳转时扫码页出栈）。扫到无效码 → 底部提示 2 秒后自动消失。
 *
 * CameraX：Preview / ImageAnalysis(STRATEGY_KEEP_ONLY_LATEST) + 自定义 [QrAnalyzer]，绑定到本页
 * LifecycleOwner，离开即解绑。
 *
 * 支持从相册选图识别同规范码（用 [QrImageDecoder]）。
 * 顶部用系统状态栏高度 + 自带返回键；扫描框四角高亮框。
 */
@Composable
fun ScanScreen(navCtrl: NavHostController) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current

    // Starts from the current permission state, so an already-granted camera shows at once without
    // the launcher; after that, the permission callback and each resume of the screen change it.
    var granted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED,
        )
    }
    // Becomes true after any refusal from the permission dialog. This switches CameraDenied's
    // button from asking again to opening the app's system settings.
    var permanentlyDenied by remember { mutableStateOf(false) }
    val screenLifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(screenLifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                granted = hasCameraPermission(context)
            }
        }
        screenLifecycleOwner.lifecycle.addObserver(observer)
        onDispose { screenLifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // 解码失败/无效码的临时提示（2 秒后自动消失）
    var hint by remember { mutableStateOf<String?>(null) }
    // 已识别出名片码则不再响应后续结果
    var handled by remember { mutableStateOf(false) }

    // Resolved here during composition because stringResource cannot be called from the coroutine
    // and callbacks that later set hint.
    val failedText = stringResource(R.string.scan_failed)
    val scope = rememberCoroutineScope()
    // 相册子页开关
    var pickingAlbum by remember { mutableStateOf(false) }
    // 解码中（相册选图后短暂 true，禁用选图入口防重复触发）
    var decoding by remember { mutableStateOf(false) }
    val noCodeText = stringResource(R.string.scan_album_no_code)
    // 待跳转的名片 login / url（rememberSaveable 保存）
    var pendingLogin by rememberSaveable { mutableStateOf<String?>(null) }
    var pendingUrl by rememberSaveable { mutableStateOf<String?>(null) }

    // 处理扫描/解码得到的文本：是名片码则震动并记下待跳转，否则提示失败
    fun onText(text: String) {
        // Once a card code has been accepted, every later result is dropped, invalid ones
        // included. This stops the live analyzer from overwriting the hint or queuing a second
        // navigation.
        if (handled) return
        // A code counts only if parse returns non-null with a non-blank login. The url may be
        // null; it becomes an empty string at navigation time.
        val parsed = CardQrCode.parse(text)
        if (parsed != null && !parsed.login.isBlank()) {
            handled = true
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            Log.d(TAG, "解出名片码，准备跳名片页：login=${parsed.login}")
            // Navigation happens in the pendingLogin effect, not here; this only records the
            // values that effect reads.
            pendingLogin = parsed.login
            pendingUrl = parsed.url
        } else {
            // LaunchedEffect(hint) is keyed on the value, so setting the same text again while it
            // is shown does not restart the two-second timer.
            hint = failedText
            Log.w(TAG, "不是名片二维码：$text")
        }
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        granted = isGranted
        permanentlyDenied = !isGranted
    }

    // 首次进入未授权时请求相机权限
    LaunchedEffect(Unit) {
        // Runs once each time the screen enters composition. If the user refuses, the denied
        // view's button can start the request again.
        if (!granted) permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    // 提示 2 秒后自动消失
    LaunchedEffect(hint) {
        if (hint != null) {
            // If hint changes during the delay, this coroutine is cancelled and a new one starts
            // for the new value, so each different message gets its own full two seconds.
            delay(2000L)
            hint = null
        }
    }

    // 有待跳转的 login 时跳名片页
    LaunchedEffect(pendingLogin) {
        // Clearing both saved values means state restored after recreation cannot repeat the
        // navigation. Setting pendingLogin to null restarts this effect, which then returns at
        // once.
        val login = pendingLogin ?: return@LaunchedEffect
        pendingLogin = null
        val u = pendingUrl ?: ""
        pendingUrl = null
        Log.d(TAG, "跳转名片页：login=$login")
        // popUpTo the scan route with inclusive removes this screen, so Back from the card page
        // does not return to the scanner.
        navCtrl.navigate(RouteUtils.buildFriendCard(login, u)) {
            // 跳转时把扫码页出栈
            popUpTo("scan") { inclusive = true }
        }
    }

    // 相册子页：选图后解码，命中则当扫码处理
    if (pickingAlbum) {
        // While the album sub-screen is shown, system Back closes it instead of leaving the scan
        // page.
        BackHandler { pickingAlbum = false }
        AlbumPickerScreen(
            onPhotoPicked = { uri ->
                pickingAlbum = false
                scope.launch {
                    // decoding disables AlbumEntry until the decode ends. The coroutine belongs to
                    // ScanScreen's scope, so it keeps running after pickingAlbum is reset just
                    // above.
                    decoding = true
                    // Image decoding runs on the IO dispatcher. The state writes before and after
                    // it run back on the composition's main-thread scope.
                    val text = withContext(Dispatchers.IO) { QrImageDecoder.decode(context, uri) }
                    decoding = false
                    // A null or blank result shows the no-code hint. Any other text goes through
                    // onText, which may still reject it as not a card code and show the generic
                    // failure hint.
                    if (text != null && !text.isBlank()) {
                        // 复用扫码文本处理
                        onText(text)
                    } else {
                        hint = noCodeText
                    }
                }
            },
            onBack = { pickingAlbum = false },
        )
        // Returning here leaves the camera branch out of composition. CameraPreview's
        // DisposableEffect therefore unbinds the camera while the album is open and binds it again
        // when the user comes back.
        return
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        if (granted) {
            CameraPreview(
                modifier = Modifier.fillMaxSize(),
                onResult = { onText(it) },
            )
            ScannerMask()
        } else {
            // 相机权限被拒：引导去系统设置或重试授权
            CameraDenied(permanentlyDenied) {
                // The permanently denied case opens the app's system details page. runCatching
                // stops a failed startActivity, such as no activity handling the intent, from
                // crashing the screen.
                if (permanentlyDenied) {
                    runCatching {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null),
                            ),
                        )
                    }
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }

        // 顶栏：返回 + 标题（避状态栏）
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(44.dp)
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping this area pops the nav stack directly. pickingAlbum is never true while this
            // bar is composed, so there is no sub-screen to close first.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clickable { navCtrl.popBackStack() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    ImageVector.vectorResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.size(22.dp),
                    tint = Color.White,
                )
            }
            // Two equal weights plus the trailing spacer, which is the same 36dp width as the back
            // button, keep the title centred on the bar.
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(R.string.scan_title),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.size(36.dp)) // 居中抵消返回键
        }

        // 底部：提示文案 / 临时失败提示 + 相册入口（避开手势栏）
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shown only while hint is non-null. The hint effect clears it after two seconds,
            // which removes this line and its 12dp gap.
            hint?.let {
                Text(
                    it,
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
            Text(
                stringResource(R.string.scan_hint),
                modifier = Modifier.padding(horizontal = 40.dp),
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(26.dp))
            // 从相册选图识别二维码
            AlbumEntry(
                enabled = !decoding,
                decoding = decoding,
                onClick = { pickingAlbum = true },
            )
        }
    }
}

/** 相册入口：解码中显示进度圈并禁用点击。 */
@Composable
private fun AlbumEntry(
    enabled: Boolean,
    decoding: Boolean,
    onClick: () -> Unit,
) {
    // enabled controls the click, while decoding chooses the icon and label. ScanScreen passes
    // them as opposites, so the entry ignores taps exactly while the spinner shows.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(22.dp))
            .background(Color.White.copy(alpha = 0.16f))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (decoding) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        } else {
            Icon(
                ImageVector.vectorResource(R.drawable.ic_attach_image),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White,
            )
        }
        androidx.compose.foundation.layout.Spacer(Modifier.size(8.dp))
        Text(
            stringResource(
                if (decoding) R.string.scan_decoding
                else R.string.scan_from_album,
            ),
            color = Color.White,
            fontSize = 14.sp,
        )
    }
}

/** 相机权限被拒时的提示 + 去设置 / 重试按钮。 */
@Composable
private fun CameraDenied(
    permanentlyDenied: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.scan_camera_denied),
            color = Color.White,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(20.dp))
        // The label follows permanentlyDenied, matching the action ScanScreen's onClick chooses
        // for the same flag.
        Text(
            if (permanentlyDenied) stringResource(R.string.scan_open_settings)
            else stringResource(R.string.retry),
            modifier = Modifier
                .clickable { onClick() }
                .padding(12.dp),
            color = colorPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * 相机预览 + 逐帧 QR 解码：
 * [Preview] / [ImageAnalysis]（STRATEGY_KEEP_ONLY_LATEST）绑定到本页 LifecycleOwner，
 * 单线程执行解码，离开即解绑回收。
 */
@Composable
private fun CameraPreview(
    onResult: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The analyzer is built once inside the effect, so it reads onResult through this state holder
    // and always calls the newest lambda from recomposition.
    val onResultUpdated = androidx.compose.runtime.rememberUpdatedState(onResult)
    // Remembered so recompositions reuse one PreviewView. FILL_CENTER fills the area by cropping
    // the image, and COMPATIBLE makes CameraX render into a TextureView.
    val previewView = remember {
        PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
    }
    // Keyed on lifecycleOwner: a new owner disposes the old binding and runs setup again. Setup is
    // asynchronous, because the provider future completes later and its listener runs on the main
    // executor.
    DisposableEffect(lifecycleOwner) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // One thread per effect run, so frames are analysed one at a time and in order. It is shut
        // down in onDispose.
        val analysisExecutor = Executors.newSingleThreadExecutor()
        var provider: ProcessCameraProvider? = null
        providerFuture.addListener({
            if (analysisExecutor.isShutdown) return@addListener
            try {
                provider = providerFuture.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so
                // analysis works on the newest frame instead of a growing backlog. 1280x720 is
                // only a target; CameraX picks the closest supported size.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setTargetResolution(android.util.Size(1280, 720))
                    .build()
                    .also { it.setAnalyzer(analysisExecutor, QrAnalyzer { text -> onResultUpdated.value(text) }) }
                // The provider is process-wide, so unbinding first removes use cases left bound by
                // earlier runs. Preview and analysis are then bound to this owner's lifecycle,
                // which starts and stops the camera with it.
                provider?.unbindAll()
                provider?.bindToLifecycle(
                    lifecycleOwner,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    analysis,
                )
            } catch (e: Exception) {
                // Any failure here, such as no back camera, is only logged, leaving the black
                // background with the mask drawn over it.
                Log.e(TAG, "相机启动失败", e)
            }
        }, ContextCompat.getMainExecutor(context))
        onDispose {
            // runCatching keeps disposal from throwing. provider stays null until the listener has
            // run, and in that case nothing is unbound.
            runCatching { provider?.unbindAll() }
            // shutdown lets an analysis already in progress finish but accepts no new tasks.
            analysisExecutor.shutdown()
        }
    }
    // The factory returns the remembered view, so AndroidView always hosts the same PreviewView
    // whose surface provider the effect attached.
    AndroidView(factory = { previewView }, modifier = modifier)
}

/** 扫描框遮罩 + 四角高亮（primary）+ 细边框。 */
@Composable
private fun ScannerMask() {
    val primary = colorPrimary
    Canvas(modifier = Modifier.fillMaxSize()) {
        // Example on a 1080x2340 px canvas at density 3: frame is 780, left is 150, top is
        // (2340-780)/2-120 = 660, right is 930 and bottom is 1440.
        val frame = 260.dp.toPx()
        val left = (size.width - frame) / 2f
        val top = (size.height - frame) / 2f - 40.dp.toPx() // 框略偏上
        val right = left + frame
        val bottom = top + frame
        // The four dim rectangles cover the canvas around the frame without overlapping.
        // Full-width bands sit above and below, and the side strips are only as tall as the frame.
        // In the example, the bands cover y 0–660 and 1440–2340, and the strips cover x 0–150 and
        // 930–1080. coerceAtLeast(0f) keeps the sizes non-negative when the canvas is smaller than
        // the frame.
        val dim = Color.Black.copy(alpha = 0.55f)
        // 上下左右四块压暗（遮罩 = 全屏减去取景框区域）
        drawRect(dim, topLeft = Offset.Zero, size = GeometrySize(size.width, top.coerceAtLeast(0f)))
        drawRect(dim, topLeft = Offset(0f, bottom), size = GeometrySize(size.width, (size.height - bottom).coerceAtLeast(0f)))
        drawRect(dim, topLeft = Offset(0f, top), size = GeometrySize(left, frame))
        drawRect(dim, topLeft = Offset(right, top), size = GeometrySize((size.width - right).coerceAtLeast(0f), frame))
        // 四角高亮（primary）：每个角从角点画横、竖两段
        val corner = 22.dp.toPx()
        val stroke = 3.dp.toPx()
        fun line(x1: Float, y1: Float, x2: Float, y2: Float) =
            drawLine(primary, Offset(x1, y1), Offset(x2, y2), stroke)
        // Each corner gets two strokes running inward from its point. With corner at 66 px in the
        // example, the top-left strokes run from (150,660) to (216,660) and to (150,726).
        line(left, top, left + corner, top)
        line(left, top, left, top + corner)
        line(right, top, right - corner, top)
        line(right, top, right, top + corner)
        line(left, bottom, left + corner, bottom)
        line(left, bottom, left, bottom - corner)
        line(right, bottom, right - corner, bottom)
        line(right, bottom, right, bottom - corner)
        // 边框细线（白色，25% 不透明度）
        drawRect(
            color = Color.White.copy(alpha = 0.25f),
            topLeft = Offset(left, top),
            size = GeometrySize(frame, frame),
            style = androidx.compose.ui.graphics.drawscope.Stroke(width = 1.dp.toPx()),
        )
    }
}
