/*
 * Test support for tests that run on the started app (ToocleChatApplication with its real Hilt
 * component): the backend replacement, started before Robolectric creates the application so
 * that every API the component builds points at it; the app's ViewModels as the generated Hilt
 * ViewModel component builds them; and waiting on the main looper for a ViewModel event or a
 * condition.
 */
package com.beldalia.tooclechat.app

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.stubs.backend.BackendServer
import com.beldalia.tooclechat.utils.BackendUrl
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.BaseViewModel
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object StartedApp {
    lateinit var server: BackendServer

    /** For @BeforeClass, which runs before Robolectric creates the application. */
    fun startBackend() {
        server = BackendServer()
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:${server.start()}")
    }

    fun stopBackend() {
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    val app: ToocleChatApplication get() = RuntimeEnvironment.getApplication() as ToocleChatApplication

    val singleton: DaggerToocleChatApplication_HiltComponents_SingletonC.SingletonCImpl
        get() = app.generatedComponent() as DaggerToocleChatApplication_HiltComponents_SingletonC.SingletonCImpl

    /** The ViewModel [type] from the component's ViewModel map, as HiltViewModelFactory gets it. */
    fun <T : ViewModel> viewModel(type: Class<T>): T {
        val retained = DaggerToocleChatApplication_HiltComponents_SingletonC.ActivityRetainedCImpl(
            singleton, SavedStateHandleHolder(null)
        )
        val component = DaggerToocleChatApplication_HiltComponents_SingletonC.ViewModelCImpl(
            singleton, retained, SavedStateHandle(), RetainedLifecycleImpl()
        )
        return type.cast(component.hiltViewModelMap.getValue(type).get())
    }

    /** Stores [login] with a fresh server token, as a login does. */
    fun signIn(login: String) = runBlocking {
        val token = synchronized(server.state.lock) { server.state.newToken(server.state.account(login)!!) }
        TokenManager.getInstance().saveCredentials(login, token)
    }

    /** Runs the main looper until [done] holds (the app's coroutines resume on it). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Calls [action], then returns the next event the ViewModel sends. */
    fun BaseViewModel.nextEvent(action: () -> Unit): BaseViewEvent {
        var event: BaseViewEvent? = null
        val job = CoroutineScope(Dispatchers.Main.immediate).launch { event = viewEvent.first() }
        action()
        idleUntil { event != null }
        job.cancel()
        return event!!
    }
}
