/*
 * Base of the tests that run the app from its start, and of the start command (StartApp). Before
 * the first Application of the JVM is created, the backend replacement is started on 127.0.0.1
 * and the app's base URLs are pointed at it; each test then gets the replacement with fresh seed
 * data on the same port and the state of a fresh install (the stores Robolectric keeps across
 * tests of one JVM are cleared, WorkManager starts anew, the phone is online, and the manifest's
 * startup provider is created; a first picture decode runs on the test thread; the pictures the
 * image loader loads successfully are recorded). start() launches
 * MainActivity as Android would, optionally logged in as a seeded account; the helpers drive the
 * screen as a user does (tap a text, or a content description, or a checkbox, or a control that
 * shows neither, type into a field, pick a phone file in the system's document picker, wait in
 * real time while the main looper runs, press back) and read it back (the text of every window,
 * dialogs included; a PNG screenshot when native graphics is on).
 */
package com.beldalia.tooclechat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.work.impl.WorkManagerImpl
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil3.EventListener
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.imageDecoderEnabled
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.stubs.backend.BackendServer
import com.beldalia.tooclechat.stubs.backend.BackendState
import com.beldalia.tooclechat.ui.ChatScreensTest
import com.beldalia.tooclechat.utils.BackendUrl
import com.beldalia.tooclechat.utils.CrashTalkCleaner
import com.beldalia.tooclechat.utils.PushUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

// A phone-sized screen (Robolectric's default is 320x470 dp).
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppStartTestBase {

    @get:Rule
    val compose = createEmptyComposeRule()

    lateinit var backend: BackendState
    var scenario: ActivityScenario<MainActivity>? = null
    val app: Application get() = ApplicationProvider.getApplicationContext()
    fun text(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** The data (addresses) of the picture requests the image loader completed successfully. */
    val loadedPictures: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    @Before
    fun freshInstall() {
        backend = restartBackend().state
        clearProcessState()
        createContentProviders()
        freshWorkManagerAndNetwork()
        firstDecodeOnThisThread()
        // Robolectric's legacy graphics has no ImageDecoder for a file on SDK 35 (it gives null): Coil
        // decodes pictures through BitmapFactory, as it does before API 29.
        SingletonImageLoader.setUnsafe {
            ImageLoader.Builder(it).imageDecoderEnabled(false).eventListener(object : EventListener() {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) { loadedPictures += request.data }
            }).build()
        }
    }

    /**
     * With native graphics, a first picture decode of the JVM on an image loader's thread aborted
     * the JVM (JniConstants could not find java.nio.FloatBuffer): the first one runs here.
     */
    private fun firstDecodeOnThisThread() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        BitmapFactory.decodeByteArray(png, 0, png.size)
    }

    /**
     * WorkManager (which sends the chat's messages) keeps its first instance, and that app's
     * database, for the JVM: each test's app gets its own. The phone has a network with internet
     * access, which the send worker waits for.
     */
    private fun freshWorkManagerAndNetwork() {
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Android creates the manifest's content providers when the process starts; Robolectric does
     * not. androidx.startup's provider starts ProcessLifecycleOwner (and EmojiCompat) for this
     * test's Application. What an earlier test of this JVM left in them is dropped first: the
     * AppInitializer and ProcessLifecycleOwner's count of started activities.
     */
    private fun createContentProviders() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val process = ProcessLifecycleOwner.get()
        for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(process, value)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** Also after each test, so that the next test's Application starts from a fresh install too. */
    @After
    fun closeApp() {
        scenario?.close()
        clearProcessState()
    }

    /** What survives from one test's app to the next in this JVM: the preferences store and the push and talk state. */
    private fun clearProcessState() {
        runBlocking { TokenManager.getInstance().clearAll() }
        for ((field, value) in listOf("lastReported" to null, "lastFailAt" to 0L)) {
            PushUtils::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, value)
        }
        CrashTalkCleaner.setActiveFriend("")
    }

    /** Stores a session for a seeded account, as a login through the app does. */
    fun loggedInAs(login: String) {
        val token = synchronized(backend.lock) { backend.newToken(backend.account(login)!!) }
        runBlocking { TokenManager.getInstance().saveCredentials(login, token) }
    }

    /** Launches MainActivity (with the given intent, else the launcher's) and lets it settle. */
    fun start(intent: Intent = Intent(app, MainActivity::class.java)) {
        scenario = ActivityScenario.launch(intent)
        waitMs(300)
    }

    /** Real time passes while the main looper and the compose clock run: the network runs on real threads. */
    fun waitMs(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(FRAME_MS)
            Thread.sleep(FRAME_MS / 2)
        } while (System.currentTimeMillis() < end)
    }

    /** Waits (up to the timeout) until a text shows in any window. */
    fun waitForText(text: String, timeoutMs: Long = 10_000) = waitUntil(timeoutMs, "\"$text\" did not show") { screenText().contains(text) }

    /** Waits (up to the timeout) until the condition, checked while the backend replacement's state is locked, holds. */
    fun waitUntil(timeoutMs: Long = 10_000, failure: String = "condition not met", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!synchronized(backend.lock, condition)) {
            check(System.currentTimeMillis() < end) { "$failure; the screen:\n${screenText()}" }
            waitMs(100)
        }
    }

    /**
     * Taps the element showing the text (waiting up to 10 s for it): a clickable one first, an
     * exact match before a partial one; when no shown text matches, the element with that content
     * description.
     */
    fun tap(text: String) {
        waitForText(text)
        fieldDialog()?.let { nodes ->
            var node: SemanticsNode? = nodes.lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
                ?: nodes.last { n -> text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
            return waitMs(300)
        }
        val node = listOf(
            hasText(text) and hasClickAction(), hasText(text),
            hasText(text, substring = true) and hasClickAction(), hasText(text, substring = true),
            hasContentDescription(text) and hasClickAction(), hasContentDescription(text),
        ).firstNotNullOfOrNull { last(it) } ?: error("no \"$text\" on the screen:\n${screenText()}")
        runCatching { node.performScrollTo() }
        node.performClick()
        waitMs(300)
    }

    /** Types into the text field with this label (or placeholder), or "#N" for the N-th field (from 0). */
    fun type(field: String, value: String) {
        fieldDialog()?.let { nodes ->
            val node = nodes.filter { SemanticsActions.SetText in it.config }.let { fields ->
                if (field.startsWith("#")) fields[field.substring(1).toInt()]
                else fields.last { f -> f.withDescendants().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { field in it.text } } }
            }
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            return waitMs(300)
        }
        val node = if (field.startsWith("#")) {
            compose.onAllNodes(hasSetTextAction())[field.substring(1).toInt()]
        } else {
            last(hasSetTextAction() and hasText(field)) ?: last(hasSetTextAction() and hasText(field, substring = true))
                ?: error("no field \"$field\" on the screen:\n${screenText()}")
        }
        node.performTextReplacement(value)
        waitMs(300)
    }

    /** Taps the N-th checkbox or switch (from 0); the screen text shows them as [ ] and [x]. */
    fun toggle(index: Int) {
        compose.onAllNodes(isToggleable())[index].performClick()
        waitMs(300)
    }

    /** Taps the N-th control that shows no text or description (from 0); the screen text shows them as <N>. */
    fun press(index: Int) {
        val node = unlabeledControls(screenRoots()).getOrNull(index) ?: error("no control <$index> on the screen:\n${screenText()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        waitMs(300)
    }

    /** The system's document picker (not in Robolectric): the phone's file of that name is picked there and handed back to the app. */
    fun pick(name: String) {
        val id = ChatScreensTest.PhoneFiles.files.entries.first { it.value.first == name }.key
        scenario!!.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult ?: error("no picker is open")
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/file/$id")))
        }
        waitMs(300)
    }

    fun back() {
        Espresso.pressBackUnconditionally()
        waitMs(300)
    }

    /** The texts of every window, dialogs included, one node a line, indented by depth; a control without text or description shows as <N>. */
    fun screenText(): String = buildString {
        val roots = screenRoots()
        val controls = unlabeledControls(roots).withIndex().associate { (i, node) -> node.id to i }
        roots.forEach { appendNode(it, 0, controls) }
    }

    private fun screenRoots(): List<SemanticsNode> =
        if (fieldDialog() != null) windowRoots() else compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()

    /** The clickable nodes (other than checkboxes and switches) that neither show nor hold a text or a description. */
    private fun unlabeledControls(roots: List<SemanticsNode>): List<SemanticsNode> = roots.flatMap { it.withDescendants() }.filter { node ->
        SemanticsActions.OnClick in node.config && SemanticsProperties.ToggleableState !in node.config &&
            node.withDescendants().none { n -> listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.EditableText).any { it in n.config } }
    }

    /**
     * A dialog holding a text field never lets Compose's idling settle under Robolectric (a compose
     * root stays pending measure/layout however often it is laid out, with or without the auto-advancing
     * clock), so while one shows its nodes (returned) are read and acted on as they are.
     */
    private fun fieldDialog(): List<SemanticsNode>? = windowRoots().drop(1).flatMap { it.withDescendants() }
        .takeIf { nodes -> nodes.any { SemanticsProperties.EditableText in it.config } }

    /** The semantics roots of every window, as they are (no wait for Compose to settle). */
    private fun windowRoots(): List<SemanticsNode> =
        WindowInspector.getGlobalWindowViews().flatMap { composeViews(it) }.map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun composeViews(view: View): List<ViewRootForTest> =
        if (view is ViewRootForTest) listOf(view) else (view as? ViewGroup)?.children?.flatMap { composeViews(it) }?.toList().orEmpty()

    private fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

    /** Saves each window as dir/name.png (dir/name-1.png ... for dialogs); needs native graphics. */
    fun screenshot(dir: File, name: String) {
        dir.mkdirs()
        WindowInspector.getGlobalWindowViews().filter { it.width > 0 && it.height > 0 }.forEachIndexed { i, view ->
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(dir, if (i == 0) "$name.png" else "$name-$i.png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    private fun last(matcher: SemanticsMatcher): SemanticsNodeInteraction? {
        val nodes = compose.onAllNodes(matcher)
        val count = nodes.fetchSemanticsNodes().size
        return if (count == 0) null else nodes[count - 1]
    }

    private fun StringBuilder.appendNode(node: SemanticsNode, depth: Int, controls: Map<Int, Int>) {
        val config = node.config
        val texts = listOfNotNull(controls[node.id]?.let { "<$it>" }) + listOfNotNull(config.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == ToggleableState.On) "[x]" else "[ ]" }) +
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" }) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "($it)" }
        var childDepth = depth
        if (texts.isNotEmpty()) {
            append("  ".repeat(depth)).append(texts.joinToString(" ")).append('\n')
            childDepth++
        }
        node.children.forEach { appendNode(it, childDepth, controls) }
    }

    companion object {
        private const val FRAME_MS = 16L
        private var server: BackendServer? = null
        private var port = 0

        /** Before the first Application of the JVM reads the base URLs. */
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() {
            if (server == null) restartBackend()
        }

        /** The replacement with fresh seed data, on the port the app was pointed at. */
        fun restartBackend(): BackendServer {
            server?.stop()
            return BackendServer(port).also {
                port = it.start()
                server = it
                System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:$port")
            }
        }
    }
}
