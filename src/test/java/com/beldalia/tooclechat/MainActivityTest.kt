/*
 * The jobs of MainActivity, run from the app's start against the backend replacement: the start
 * (splash, then login when logged out, the message tab when logged in; the four tabs and the
 * unread badge, which follows a push), the update dialog at start and About's check for updates,
 * a notification tap opening the chat with its sender (dropped on the login screen), the push
 * binding at login and on resume, and the crash handler closing the open talk.
 */
package com.beldalia.tooclechat

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.beldalia.tooclechat.service.MyMessageIntentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class MainActivityTest : AppStartTestBase() {


    @Test
    fun startShowsSplashThenLoginWhenLoggedOut() {
        start()
        compose.onNodeWithContentDescription("ToocleChat").assertExists()
        waitForText(text(R.string.login))
    }

    @Test
    fun startOpensTheMessageTabWithTheUnreadBadgeWhenLoggedIn() {
        loggedInAs(ALICE)
        start()
        val unread = synchronized(backend.lock) { backend.messages.count { it.receiver == ALICE && !it.read } }
        waitForBadge(unread)
        // Each tab shows its screen: the friends' companies, the AI sourcing pane, the own card, the conversations.
        val tabs = synchronized(backend.lock) {
            listOf(
                R.string.contact to backend.account(BOB)!!.company,
                R.string.discover to text(R.string.discover_brand),
                R.string.my to backend.account(ALICE)!!.company,
                R.string.message to text(R.string.search),
            )
        }
        for ((tab, shows) in tabs) {
            tap(text(tab))
            waitForText(shows)
        }
    }

    @Test
    fun unreadBadgeFollowsAPush() {
        loggedInAs(ALICE)
        start()
        val unread = synchronized(backend.lock) { backend.messages.count { it.receiver == ALICE && !it.read } }
        waitForBadge(unread)
        synchronized(backend.lock) { backend.addMessage(CAROL, ALICE, "Are the samples ready?") }
        push("onNotification", "Carol", "Are the samples ready?", mapOf("login" to CAROL))
        waitForBadge(unread + 1)
    }

    @Test
    fun updateDialogShowsAtStartWhenTheServerHasANewerVersion() {
        backend.appVersion = "1.1.0"
        start()
        waitForText(text(R.string.update_dialog_message, "1.1.0"))
        tap(text(R.string.update_later))
        check(!screenText().contains(text(R.string.update_dialog_message, "1.1.0")))
    }

    @Test
    fun aboutChecksForUpdates() {
        loggedInAs(ALICE)
        backend.appVersion = "2.0.0"
        start()
        waitForText(text(R.string.update_dialog_message, "2.0.0"))
        tap(text(R.string.update_later))
        tap(text(R.string.my))
        tap(text(R.string.about_title))
        tap(text(R.string.about_check_update))
        waitForText(text(R.string.update_dialog_message, "2.0.0"))
    }

    @Test
    fun notificationTapOpensTheChatWithItsSender() {
        loggedInAs(ALICE)
        push("onNotificationOpened", "Bob", "Hello", """{"login":"$BOB"}""")
        ShadowLooper.idleMainLooper()
        start(shadowOf(app).nextStartedActivity)
        waitForText(synchronized(backend.lock) { backend.account(BOB)!!.displayName })
    }

    @Test
    fun notificationTapOnTheLoginScreenIsDropped() {
        start()
        waitForText(text(R.string.login))
        push("onNotificationOpened", "Bob", "Hello", """{"login":"$BOB"}""")
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(app).nextStartedActivity
        scenario!!.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
        logIn()
        waitForText(text(R.string.search))
        waitMs(1000)
        check(!screenText().contains(synchronized(backend.lock) { backend.account(BOB)!!.displayName }))
    }

    @Test
    fun pushDeviceIsBoundOnResumeWhenLoggedIn() {
        loggedInAs(ALICE)
        start()
        waitUntil { backend.account(ALICE)!!.pushDevice != null }
        assertEquals(PushServiceFactory.getCloudPushService().deviceId, backend.account(ALICE)!!.pushDevice)
    }

    @Test
    fun pushDeviceIsBoundAtLogin() {
        start()
        logIn()
        waitUntil { backend.account(ALICE)!!.pushDevice != null }
    }

    @Test
    fun crashHandlerClosesTheOpenTalk() {
        loggedInAs(ALICE)
        start()
        tap(synchronized(backend.lock) { backend.account(CAROL)!!.displayName })
        waitUntil { backend.account(ALICE)!!.openTalk == CAROL }
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), RuntimeException("crash"))
        assertNull(backend.account(ALICE)!!.openTalk)
    }

    /** Alice logs in on the login screen, past its first-run terms dialog. */
    private fun logIn() {
        tap(app.resources.getStringArray(R.array.welcom_dialog)[5])
        type("#0", ALICE)
        type("#1", "alice123")
        toggle(0)
        tap(text(R.string.login))
    }

    /** Calls a callback of the push service as the push SDK does (its base declares them protected). */
    private fun push(callback: String, vararg args: Any) {
        val service = Robolectric.buildService(MyMessageIntentService::class.java).create().get()
        MyMessageIntentService::class.java.declaredMethods.single { it.name == callback }
            .apply { isAccessible = true }
            .invoke(service, app, *args)
    }

    private fun waitForBadge(count: Int) = waitUntil {
        compose.onAllNodes(hasText(text(R.string.message)) and hasText(count.toString()) and hasClickAction())
            .fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met; the screen:\n${screenText()}" }
            waitMs(100)
        }
    }

    private companion object {
        const val ALICE = "alice@example.com"
        const val BOB = "bob@example.com"
        const val CAROL = "carol@example.com"
    }
}
