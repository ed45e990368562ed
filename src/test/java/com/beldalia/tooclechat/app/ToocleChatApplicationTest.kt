/*
 * The app as Android starts it: ToocleChatApplication with its real Hilt component, against the
 * backend replacement and the push SDK stand-in. Checks what onCreate sets up: injection, the
 * migrated TokenManager and the language, the push SDK with PushUtils, the notification channel,
 * the foreground language sync into the database, WorkManager's Hilt worker factory and the crash
 * handler that closes the open talk on the server.
 */
package com.beldalia.tooclechat.app

import android.app.NotificationManager
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.MessageState
import com.beldalia.tooclechat.utils.CrashTalkCleaner
import com.beldalia.tooclechat.utils.PushUtils
import com.beldalia.tooclechat.work.ChatHistoryLoadWorker
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToocleChatApplicationTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = StartedApp.startBackend()
        @JvmStatic @AfterClass fun stopBackend() = StartedApp.stopBackend()
    }

    private val alice = "alice@example.com"
    private val bob = "bob@example.com"

    @Test
    fun onCreateStartsTheApp() {
        val app = StartedApp.app
        val tokens = TokenManager.getInstance()
        assertEquals(true, tokens.getDataSync(booleanPreferencesKey("prefs_migrated_v2")))
        assertEquals(tokens.getDataSync(TokenManager.lang) ?: "en", app.langCode)

        // Push: the SDK registered a device, PushUtils reports it through the injected PushApi.
        assertSame(app.pushApi, PushUtils.pushApi)
        val deviceId = PushServiceFactory.getCloudPushService().deviceId
        assertNotNull(deviceId)
        StartedApp.signIn(alice)
        assertTrue(runBlocking { PushUtils.bindDeviceId(alice) })
        assertEquals(deviceId, StartedApp.server.state.account(alice)!!.pushDevice)

        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("chat-global")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)

        // Back to the foreground: the language list is fetched into the component's database.
        tokens.saveData(TokenManager.initialized, false)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        process.currentState = Lifecycle.State.STARTED
        val db = StartedApp.singleton.provideAppDatabaseProvider.get()
        StartedApp.idleUntil { runBlocking { db.languageDao().getAllLanguages().first() }.isNotEmpty() }

        // WorkManager builds the app's workers through the injected HiltWorkerFactory.
        val factory = app.workManagerConfiguration.workerFactory
        assertSame(app.workerFactory, factory)
        val input = workDataOf(
            ChatHistoryLoadWorker.KEY_LOGIN to alice,
            ChatHistoryLoadWorker.KEY_TOKEN to tokens.getTokenSync(),
            ChatHistoryLoadWorker.KEY_FRIEND to bob,
        )
        val executor = Runnable::run
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.IO, WorkManagerTaskExecutor(executor), factory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        val worker = factory.createWorker(app, ChatHistoryLoadWorker::class.java.name, params) as ChatHistoryLoadWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking(Dispatchers.IO) { worker.doWork() })
        val history = runBlocking { db.instantMessageDao().getAll(alice, bob, MessageState.FAILED.ordinal).first() }
        assertTrue(history.isNotEmpty())

        // A crash closes the talk that is open on the server before the previous handler runs.
        synchronized(StartedApp.server.state.lock) { StartedApp.server.state.account(alice)!!.openTalk = bob }
        CrashTalkCleaner.setActiveFriend(bob)
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("test"))
        assertNull(StartedApp.server.state.account(alice)!!.openTalk)
    }
}
