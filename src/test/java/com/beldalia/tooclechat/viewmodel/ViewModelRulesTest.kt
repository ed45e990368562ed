/*
 * Rules of the ViewModels that a job rests on, run on the started app (real Hilt component,
 * backend replacement): the login's failure code with the attempts left before the account
 * freezes, the splash screen's pick of the saved language (an unknown code must not crash the
 * app), and a pinned conversation staying pinned when the server refuses to unpin it.
 */
package com.beldalia.tooclechat.viewmodel

import com.beldalia.tooclechat.app.StartedApp
import com.beldalia.tooclechat.app.StartedApp.nextEvent
import com.beldalia.tooclechat.data.local.TokenManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = StartedApp.startBackend()
        @JvmStatic @AfterClass fun stopBackend() = StartedApp.stopBackend()
    }

    @Test
    fun loginReportsTheAttemptsLeftThenSignsIn() {
        val vm = StartedApp.viewModel(LoginViewModel::class.java)
        vm.privacy.value = false
        assertEquals(LoginViewModel.LoginEvent.PrivacyUnChecked, vm.nextEvent { vm.loginByPassword() })

        vm.privacy.value = true
        vm.login.value = "bob@example.com"
        vm.password.value = "wrong1"
        assertEquals(LoginViewModel.LoginEvent.LoginFailed(1010, 4), vm.nextEvent { vm.loginByPassword() })

        vm.password.value = "bob123"
        assertEquals(LoginViewModel.LoginEvent.LoginSuccess, vm.nextEvent { vm.loginByPassword() })
        assertEquals("bob@example.com", TokenManager.getInstance().getLoginSync())
    }

    @Test
    fun splashPicksTheSavedLanguageAndSurvivesAnUnknownOne() {
        var crash: Throwable? = null
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val vm = StartedApp.viewModel(SplashViewModel::class.java)
            vm.langCode = "de"
            val event = vm.nextEvent { vm.dispatch(SplashViewModel.SplashAction.GetLanguageList) }
            assertTrue(event is SplashViewModel.SplashViewEvent.ListSuccess)
            StartedApp.idleUntil { vm.selectedLanguage.value == "Deutsch" }

            val unknown = StartedApp.viewModel(SplashViewModel::class.java)
            unknown.langCode = "xx"
            unknown.nextEvent { unknown.dispatch(SplashViewModel.SplashAction.GetLanguageList) }
            assertEquals("", unknown.selectedLanguage.value)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertNull(crash)
    }

    @Test
    fun failedUnpinKeepsTheConversationPinned() {
        StartedApp.signIn("alice@example.com")
        val vm = StartedApp.viewModel(ChatViewModel::class.java)
        vm.friend = "carol@example.com"
        vm.rank.value = true
        runBlocking { TokenManager.getInstance().saveCredentials("alice@example.com", "expired") }
        assertTrue(vm.nextEvent { vm.stickMessage(false) } is BaseViewEvent.OtherError)
        assertTrue(vm.rank.value)
    }
}
