/*
 * Checks TokenManager's one-time migration: what the old version saved in its store "chat_global"
 * is copied into the current store, the old auth_token and auth_login keys becoming the token and
 * login.
 */
package com.beldalia.tooclechat.data.local

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenManagerTest {
    @Test
    fun legacyPreferencesAreMigrated() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The old version's store, written and closed before TokenManager opens the same file.
        val job = Job()
        val legacy = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            context.preferencesDataStoreFile("chat_global")
        }
        legacy.edit {
            it[stringPreferencesKey("auth_token")] = "old-token"
            it[stringPreferencesKey("auth_login")] = "old-login"
            it[booleanPreferencesKey("dark_mode")] = true
        }
        job.cancelAndJoin()

        TokenManager.init(context)
        val tokens = TokenManager.getInstance()
        tokens.migrateLegacyIfNeeded()

        assertEquals("old-token", tokens.getAsync(TokenManager.Token))
        assertEquals("old-login", tokens.getAsync(TokenManager.Login))
        assertEquals(true, tokens.getAsync(TokenManager.DarkMode))
    }
}
