/*
 * Captures one diagnostic snapshot of an activity's window: display size, visible window area and
 * its margins, configuration, resize mode, some system properties and window metrics. Every
 * section goes through `line`, which logs at warn level and appends to one shared buffer.
 * `dumpInternal` clears that buffer first, runs the sections in a fixed order, then `flushToFile`
 * writes the buffer to two files and clears it again. `observeFolding` takes a new snapshot on
 * every layout emission, and `resetReport` deletes the saved files. Each step is wrapped so that a
 * failure is logged rather than thrown.
 */
package com.beldalia.tooclechat.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 窗口兼容性探针 (诊断工具)。
 *
 * - 采集屏幕、窗口、Configuration、resizeMode、厂商属性等信息；
 * - 每项读取都包在 runCatching 中，探针自身异常只记录日志，不会抛出；
 * - 双通道输出：Logcat (warn 级别) + 文件 (filesDir 与 externalFilesDir 下的 window_probe/latest.txt)；
 * - `observeFolding` 观察 FoldingFeature 折叠姿态，`resetReport` 清空输出归档。
 *
 * 查看日志：
 *   adb logcat -s WindowProbe:W
 */
object WindowCompatProbe {

    /** Intent extra 键。 */
    const val EXTRA = "window_probe"

    /**
     * Used as the Logcat tag for every line and in the report's header and footer, so filtering on
     * it catches the whole report.
     */
    const val TAG = "WindowProbe"
    /**
     * Both copies are saved as window_probe/latest.txt, one under filesDir and one under the
     * external files directory.
     */
    private const val REPORT_DIR = "window_probe"
    private const val REPORT_FILE = "latest.txt"

    //region 核心采集
    private fun dumpInternal(activity: Activity, tag: String) {
        // Clearing first means the file gets only this snapshot, whatever an earlier failed flush
        // or a `line` call outside a dump left behind.
        buffer.setLength(0)
        line("================ $TAG [$tag] ================")
        line("机型: ${Build.BRAND}/${Build.MODEL}  Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
        dumpScreenAndWindow(activity)
        dumpConfiguration(activity)
        dumpResizeMode(activity)
        dumpVendorProperties(activity)
        pendingLayout?.let { logLayoutInfo(it) }
        pendingLayout = null
        line(foldSummary(activity))
        line("================ $TAG end ================")
        // Runs last because it writes whatever the sections above put in the buffer.
        flushToFile(activity, tag)
    }

    /**
     * 公开采集入口 —— 供 [observeFolding] 在姿态变化时复用，以及外部任意 Activity
     * 想要补采一次快照时调用。
     *
     * @param activity 目标 Activity
     * @param tag      采集来源标签
     */
    fun dumpNow(activity: Activity, tag: String = "snapshot") {
        // Each section catches its own errors, so this outer catch only sees failures outside
        // them, such as in the header lines.
        runCatching { dumpInternal(activity, tag) }
            .onFailure { Log.e(TAG, "[$tag] 探针自身异常", it) }
    }

    /** 显示指标 + WindowManager 公开 API 还原 letterbox 区域。 */
    private fun dumpScreenAndWindow(activity: Activity) {
        runCatching {
            @Suppress("DEPRECATION")
            val wm = activity.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
            val realM = DisplayMetrics().also { wm.defaultDisplay.getRealMetrics(it) }
            line("屏幕物理: ${realM.widthPixels}x${realM.heightPixels} @${realM.densityDpi}dpi density=${realM.density}")

            val decor = activity.window.decorView
            // The margins below compare this rect with the real display size from
            // `getRealMetrics`.
            val visible = Rect().also { decor.getGlobalVisibleRect(it) }
            val w = visible.width()
            val h = visible.height()
            line("decorView 可见区域: $visible (${w}x${h})")

            // 屏幕坐标系内 decorView 实际位置
            val loc = IntArray(2).also { decor.getLocationOnScreen(it) }
            line("decorView 屏幕坐标: left=${loc[0]} top=${loc[1]}")

            val leftBlack = visible.left
            val topBlack = visible.top
            // For example, a 1080 px wide display with visible.right = 1000 gives rightBlack = 80.
            val rightBlack = realM.widthPixels - visible.right
            val bottomBlack = realM.heightPixels - visible.bottom
            line("四周留白: left=$leftBlack top=$topBlack right=$rightBlack bottom=$bottomBlack")

            // A margin over 8 px on any side counts. With left 0 and right 80 the result is
            // letterbox; if every margin is 8 or less, the window counts as full screen.
            val letterbox = leftBlack > 8 || rightBlack > 8 || topBlack > 8 || bottomBlack > 8
            if (!letterbox) {
                line(">>> 判定：窗口铺满屏幕，未进入 letterbox")
            } else {
                line(">>> 判定：四周有留白，很可能处于尺寸兼容模式（letterbox）")
            }
        }.onFailure { Log.e(TAG, "dumpScreenAndWindow 失败", it) }
    }

    /** Configuration -> sw 等核心 dp 字段。 */
    private fun dumpConfiguration(activity: Activity) {
        runCatching {
            val cfg = activity.resources.configuration
            // The mask keeps only the size bits of screenLayout; any value not listed prints
            // UNDEFINED.
            val sizeCat = when (cfg.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
                Configuration.SCREENLAYOUT_SIZE_SMALL -> "SMALL"
                Configuration.SCREENLAYOUT_SIZE_NORMAL -> "NORMAL"
                Configuration.SCREENLAYOUT_SIZE_LARGE -> "LARGE"
                Configuration.SCREENLAYOUT_SIZE_XLARGE -> "XLARGE"
                else -> "UNDEFINED"
            }
            val longLayout = (cfg.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) ==
                Configuration.SCREENLAYOUT_LONG_YES
            line("Configuration: sw=${cfg.smallestScreenWidthDp}dp w=${cfg.screenWidthDp}dp h=${cfg.screenHeightDp}dp densityDpi=${cfg.densityDpi} orientation=${cfg.orientation}")
            line("screenLayout=$sizeCat long=$longLayout uiMode=${cfg.uiMode} layoutDir=${cfg.layoutDirection}")
            // sw>=600 通常意味着是"展开内屏 / 平板"。
            line(">>> sw>=600 通常意味着展开内屏 / 平板：${cfg.smallestScreenWidthDp >= 600}")
            // Converts pixels to dp. For example, 1080 px / 2.75 ≈ 392 dp, cut down by toInt.
            // Before layout the decorView width is 0, so this shows 0dp.
            line(">>> 视图实际宽度≈${(activity.window.decorView.width / activity.resources.displayMetrics.density).toInt()}dp，配置 width=${cfg.screenWidthDp}dp （差得多说明窗口被系统缩小过）")
        }.onFailure { Log.e(TAG, "dumpConfiguration 失败", it) }
    }

    /**
     * 用反射读取 ActivityInfo.resizeMode，并换算成常量名输出，
     * 同时输出 screenOrientation 与 configChanges。
     */
    private fun dumpResizeMode(activity: Activity) {
        runCatching {
            val info = activity.packageManager.getActivityInfo(activity.componentName, 0)
            // 通过反射读取 resizeMode，读取失败时为 null。
            val resizeMode = runCatching {
                // Any failure to find or read the field gives null instead of aborting the
                // section.
                ActivityInfo::class.java.getField("resizeMode").getInt(info)
            }.getOrNull()
            // Only 0 to 6 have names; other integers print as OTHER(n), and null means the
            // reflective read failed.
            val resizeStr = when (resizeMode) {
                0 -> "UNRESIZEABLE"
                1 -> "RESIZEABLE"
                2 -> "RESIZEABLE_VIA_SDK_VERSION"
                3 -> "FORCE_RESIZEABLE"
                4 -> "FORCE_RESIZABLE_LANDSCAPE_ONLY"
                5 -> "FORCE_RESIZABLE_PORTRAIT_ONLY"
                6 -> "FORCE_RESIZABLE_LANDSCAPE_PIP"
                null -> "读取失败(<API24)"
                else -> "OTHER($resizeMode)"
            }
            line("ActivityInfo.resizeMode=$resizeStr($resizeMode) screenOrientation=${info.screenOrientation} configChanges=0x${info.configChanges.toString(16)}")
        }.onFailure { Log.e(TAG, "dumpResizeMode 失败", it) }
    }

    /** 品牌侧兜底：小米系机型的私有属性/设置 + 通用系统属性。 */
    private fun dumpVendorProperties(activity: Activity) {
        runCatching {
            // Lowercasing makes the brand match below case-insensitive.
            val brand = Build.BRAND.lowercase()
            line("brand=$brand")
            // 小米系折叠屏相关的私有 key，可能为空。
            if (brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("poco")) {
                line("miui/澎湃 persist.sys.muiltdisplay_type=${getProp("persist.sys.muiltdisplay_type")} (2=折叠屏)")
                val posture = runCatching {
                    // An absent setting gives 0, while an exception gives -1, so the two cases can
                    // be told apart in the report.
                    android.provider.Settings.Global.getInt(activity.contentResolver, "device_posture", 0)
                }.getOrDefault(-1)
                line("miui/澎湃 device_posture=$posture (0未知 1折叠 2半折 3展开)")
            }
            // These two properties are printed on every device, whatever its brand.
            listOf("ro.build.characteristics", "persist.sys.dpi").forEach {
                line("prop $it=${getProp(it)}")
            }
        }.onFailure { Log.e(TAG, "dumpVendorProperties 失败", it) }
    }

    /** 把缓冲内容落盘到 filesDir + getExternalFilesDir 两份。 */
    private fun flushToFile(context: Context, tag: String) {
        runCatching {
            // The header carries only the time of day, formatted with Locale.US.
            val header = "===== $tag @ ${SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())} =====\n"
            val payload = header + buffer.toString()

            // 1) filesDir — 始终可写，run-as 直读。
            val internal = File(context.filesDir, REPORT_DIR).apply { if (!exists()) mkdirs() }
            // writeText overwrites, so the file always holds only the most recent report.
            File(internal, REPORT_FILE).writeText(payload, Charsets.UTF_8)

            // 2) externalFilesDir — adb pull 直取。
            runCatching {
                // Null when external storage is not available, and then the second copy is
                // skipped.
                val ext = context.getExternalFilesDir(null)
                if (ext != null) {
                    val extDir = File(ext, REPORT_DIR).apply { if (!exists()) mkdirs() }
                    File(extDir, REPORT_FILE).writeText(payload, Charsets.UTF_8)
                    Log.w(TAG, "已写入 ${File(extDir, REPORT_FILE)}")
                }
            }
            Log.w(TAG, "已写入 ${File(internal, REPORT_FILE)}")
            // The buffer is cleared only when the flush succeeds; after a failure it keeps the
            // report until the next dump clears it.
            buffer.setLength(0)
        }.onFailure { Log.e(TAG, "flushToFile 失败", it) }
    }
    //endregion

    //region 工具函数
    /** 通过反射读取 `android.os.SystemProperties`（系统 SDK 锁定，反射绕过）。 */
    private fun getProp(key: String): String? = runCatching {
        // Calls the static get with a null receiver. Any failure, or a result that is not a
        // String, gives null, which prints as "null".
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as? String
    }.getOrNull()

    /** 追加一行到 buffer，同时立即 Logcat。 */
    private fun line(s: String) {
        // Logging comes first, so every line shows up in Logcat even if the file write later
        // fails.
        Log.w(TAG, s)
        buffer.append(s).append('\n')
    }

    /**
     * Shared by all dumps; it holds one report from dumpInternal's clear until flushToFile's
     * clear.
     */
    private val buffer = StringBuilder(2048)
    //endregion

    /**
     * 基于 WindowManager.currentWindowMetrics 的窗口尺寸摘要（API 30+ 有效，低版本返回说明文字）。
     * 供 dumpInternal() 尾部写入，外部不直接调用。
     */
    private fun foldSummary(activity: Activity): String = runCatching {
        // Below API 30 this returns a note instead of bounds; any exception becomes the
        // exception's simple class name.
        if (Build.VERSION.SDK_INT >= 30) {
            val wm = activity.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
            val metrics = wm.currentWindowMetrics
            val bounds = metrics.bounds
            val vw = bounds.width()
            val vh = bounds.height()
            "WindowMetrics bounds=$bounds (${vw}x${vh})"
        } else {
            "WindowMetrics: 需要 API 30+，当前 API ${Build.VERSION.SDK_INT}"
        }
    }.getOrElse { "WindowMetrics 读取失败: ${it.javaClass.simpleName}" }

    /** 采集入口，探针自身异常只记录日志。 */
    fun dump(activity: Activity, tag: String = "snapshot") {
        // Runs the same guarded capture as dumpNow, with the same default tag.
        runCatching { dumpInternal(activity, tag) }
            .onFailure { Log.e(TAG, "[$tag] 探针自身异常", it) }
    }

    /**
     * Process-wide: only the first layout emission since the object loaded, across all observing
     * activities, is tagged fold-first.
     */
    @Volatile private var firstFrame = true

    /** Layout emission whose FoldingFeature lines the next dump writes after clearing the buffer. */
    @Volatile private var pendingLayout: WindowLayoutInfo? = null

    /**
     * 订阅折叠姿态变化。
     * 使用 `lifecycleScope + STARTED` 采集 FoldingFeature，每条变化打印并写入文件。
     */
    fun observeFolding(owner: LifecycleOwner, activity: Activity) {
        // Only a failure while starting the subscription is caught here; the collection itself
        // runs in the launched coroutine.
        runCatching {
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // 窗口布局信息流，在主线程上产生
                    WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity)
                        .flowOn(Dispatchers.Main)
                        .collect { layoutInfo ->
                            pendingLayout = layoutInfo
                            // Reading before clearing gives the first emission the tag fold-first
                            // and every later one fold-changed.
                            val isFirst = firstFrame
                            firstFrame = false
                            // dumpInternal clears the buffer when it starts and then writes the
                            // FoldingFeature lines, so they reach both Logcat and the report file.
                            dumpNow(activity, if (isFirst) "fold-first" else "fold-changed")
                        }
                }
            }
        }.onFailure { Log.e(TAG, "observeFolding 订阅失败", it) }
    }

    /** 打印每个 FoldingFeature；没有时打印 displayFeatures 的数量。 */
    private fun logLayoutInfo(info: WindowLayoutInfo) {
        // Keeps only the FoldingFeature instances; when there are none, it prints the total count
        // of display features and stops.
        val folds = info.displayFeatures.filterIsInstance<FoldingFeature>()
        if (folds.isEmpty()) {
            line("FoldingFeature: 无（displayFeatures=${info.displayFeatures.size} 项） —— 外屏闭合 / 非折叠屏 / 系统不下发")
            return
        }
        folds.forEach { fold ->
            val state = fold.state
            val orientation = fold.orientation
            val occlusion = fold.occlusionType
            val separating = fold.isSeparating
            line("FoldingFeature: state=$state orientation=$orientation occlusion=$occlusion separating=$separating bounds=${fold.bounds}")
        }
    }

    /** 清空内存缓冲 + 删除落盘的旧报告文件（filesDir + externalFilesDir 双份）。 */
    fun resetReport(context: Context) {
        runCatching {
            // Only latest.txt is deleted; the window_probe directories stay.
            val internal = File(File(context.filesDir, REPORT_DIR), REPORT_FILE)
            if (internal.exists()) internal.delete()
            // Kept separate so that an error on external storage still lets the buffer clear and
            // the log line run.
            runCatching {
                context.getExternalFilesDir(null)?.let {
                    val ext = File(File(it, REPORT_DIR), REPORT_FILE)
                    if (ext.exists()) ext.delete()
                }
            }
            buffer.setLength(0)
            Log.w(TAG, "归档已清空: ${internal.absolutePath}")
        }.onFailure { Log.e(TAG, "resetReport 失败", it) }
    }
}
