/*
 * The jobs of the start, account and Mine screens, run from the app's start against the backend
 * replacement: the first-run terms dialog (agree; disagree then exit), log in (an empty field
 * rejected, then a good account), register, reset a forgotten password with the email code (a
 * wrong code refused), change the password (a wrong current one refused) and log in again, log
 * out, delete the account, the privacy policy and the user agreement, change the language, and
 * dark mode.
 */
package com.beldalia.tooclechat.ui

import android.content.Intent
import com.beldalia.tooclechat.AppStartTestBase
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.ui.theme.AppThemeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountScreensTest : AppStartTestBase() {

    private val welcome get() = app.resources.getStringArray(R.array.welcom_dialog)
    private val confirm get() = app.resources.getStringArray(R.array.confirm_dialog)

    /** The theme flag is a process-wide object that a fresh install would start dark. */
    @After
    fun darkAgain() {
        AppThemeState.isDark = true
    }

    @Test
    fun termsAgreedOnceAreNotAskedAgain() {
        start()
        tap(welcome[5])
        check(!screenText().contains(welcome[0]))
        restart()
        waitForText(text(R.string.forget_password))
        waitMs(500)
        check(!screenText().contains(welcome[0])) { screenText() }
    }

    @Test
    fun termsDisagreedThenExitEndsTheProcess() {
        start()
        tap(welcome[6])
        waitForText(confirm[0])
        assertEquals(0, exitStatusOf { tap(confirm[1]) })
    }

    @Test
    fun logInRejectsAnEmptyFieldThenLogsIn() {
        start()
        tap(welcome[5])
        toggle(0)
        type("#1", "alice123")
        tap(text(R.string.login))
        waitForText(text(R.string.empty_login))
        type("#0", ALICE)
        tap(text(R.string.login))
        waitForText(text(R.string.search))
        assertEquals(ALICE, TokenManager.getInstance().getLoginSync())
    }

    @Test
    fun registerCreatesTheAccountAndOpensTheMessageTab() {
        start()
        tap(welcome[5])
        tap(text(R.string.register))
        type("#0", "erin@example.com")
        type("#1", "erin123")
        type("#2", "erin123")
        toggle(0)
        tap(text(R.string.create_account))
        waitForText(text(R.string.search))
        synchronized(backend.lock) { assertEquals("erin123", backend.account("erin@example.com")!!.password) }
    }

    @Test
    fun forgottenPasswordIsResetWithTheEmailCode() {
        start()
        tap(welcome[5])
        tap(text(R.string.forget_password))
        type("#0", ALICE)
        tap(text(R.string.get_code))
        waitForText(text(R.string.send_code_success))
        type("#1", "000000")
        type("#2", "alice456")
        type("#3", "alice456")
        tap(text(R.string.submit))
        waitForText(text(R.string.code_timeout))
        type("#1", backend.lastEmailCode!!)
        tap(text(R.string.submit))
        waitForText(text(R.string.forget_password))
        logIn(ALICE, "alice456")
    }

    @Test
    fun changedPasswordAsksToLogInAgain() {
        loggedInAs(ALICE)
        start()
        tap(text(R.string.my))
        tap(text(R.string.change_password_title))
        type("#0", "wrong123")
        type("#1", "alice789")
        type("#2", "alice789")
        tap(text(R.string.submit))
        waitForText(text(R.string.api_error_1602))
        waitUntil { !screenText().contains(text(R.string.api_error_1602)) }
        type("#0", "alice123")
        tap(text(R.string.submit))
        waitForText(text(R.string.reset_password_login))
        tap(text(R.string.confirm))
        logIn(ALICE, "alice789")
    }

    @Test
    fun logOutReturnsToLogin() {
        loggedInAs(ALICE)
        start()
        tap(text(R.string.my))
        tap(text(R.string.logout))
        waitForText(text(R.string.logout_confirm_message))
        tap(text(R.string.confirm))
        waitForText(text(R.string.forget_password))
        assertNull(TokenManager.getInstance().getTokenSync())
    }

    @Test
    fun deleteAccountRemovesItAndReturnsToLogin() {
        loggedInAs(ALICE)
        start()
        tap(text(R.string.my))
        tap(text(R.string.delete_login))
        waitForText(text(R.string.delete_account_confirm_message))
        waitMs(1200)
        tap(text(R.string.confirm))
        waitForText(text(R.string.forget_password))
        synchronized(backend.lock) { assertNull(backend.account(ALICE)) }
    }

    @Test
    fun privacyPolicyAndUserAgreementOpen() {
        start()
        tap(text(R.string.privacy_policy))
        waitForText(heading(R.array.privacy_str))
        back()
        tap(text(R.string.user_aggreement))
        waitForText(heading(R.array.user_agreement_str))
    }

    @Test
    fun languageChangeRestartsTheAppInTheNewLanguage() {
        loggedInAs(ALICE)
        start()
        tap(text(R.string.my))
        tap(text(R.string.language))
        tap(synchronized(backend.lock) { backend.languages.first { it[0] == "fr" }[1] })
        var intent: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (intent == null && System.currentTimeMillis() < end) {
            waitMs(100)
            intent = shadowOf(app).nextStartedActivity
        }
        restart(intent!!)
        synchronized(backend.lock) { assertEquals("fr", backend.account(ALICE)!!.language) }
        scenario!!.onActivity { assertEquals("fr", it.resources.configuration.locales[0].language) }
    }

    @Test
    fun darkModeTogglesAndIsKept() {
        loggedInAs(ALICE)
        start()
        tap(text(R.string.my))
        waitForText(text(R.string.mode_dark))
        tap(text(R.string.display_mode))
        waitForText(text(R.string.mode_light))
        check(!AppThemeState.isDark)
        AppThemeState.isDark = true
        restart()
        tap(text(R.string.my))
        waitForText(text(R.string.mode_light))
    }

    /** The first heading of a legal text, as its screen shows it. */
    private fun heading(array: Int) = app.resources.getStringArray(array)[1].substringAfter("<h3>").substringBefore("</h3>")

    /** Logs in on the login screen; the app goes to a tab (the message tab, or back to Mine) with the new session. */
    private fun logIn(login: String, password: String) {
        waitForText(text(R.string.forget_password))
        if (screenText().contains(welcome[5])) tap(welcome[5])
        type("#0", login)
        type("#1", password)
        if (screenText().contains("[ ]")) toggle(0)
        tap(text(R.string.login))
        waitForText(text(R.string.my))
        val token = TokenManager.getInstance().getTokenSync()
        synchronized(backend.lock) { assertEquals(backend.account(login)!!.token, token) }
    }

    /** Closes the app and starts it again, as from the launcher or with the given intent. */
    private fun restart(intent: Intent? = null) {
        scenario?.close()
        if (intent != null) start(intent) else start()
    }

    /** Runs the action and returns the status it exits the process with (the exit is stopped). */
    @Suppress("DEPRECATION")
    private fun exitStatusOf(action: () -> Unit): Int? {
        class Exit(val status: Int) : SecurityException()
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            action()
        } catch (e: Throwable) {
            return generateSequence(e) { it.cause }.filterIsInstance<Exit>().firstOrNull()?.status ?: throw e
        } finally {
            System.setSecurityManager(before)
        }
        return null
    }

    private companion object {
        const val ALICE = "alice@example.com"
    }
}
