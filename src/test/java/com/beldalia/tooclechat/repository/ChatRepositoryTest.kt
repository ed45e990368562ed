/*
 * Checks the token error path: with a token the server no longer knows, the conversation list
 * fails with ToocleChatException code 401, the code MessageViewModel turns into its token-error
 * state; the same call with the server's token succeeds and sums the unread counts for the badge.
 */
package com.beldalia.tooclechat.repository

import android.app.Application
import com.beldalia.tooclechat.BackendRule
import androidx.room.Room
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.utils.ToocleChatException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRepositoryTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun staleTokenAnswers401() = runBlocking {
        val token = backend.signIn("alice@example.com")
        val repository = ChatRepository(
            backend.memberApi(),
            Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        )

        backend.tokens.saveCredentials("alice@example.com", "stale-token")
        val failure = repository.loadMessages(1).exceptionOrNull()
        backend.tokens.saveCredentials("alice@example.com", token)
        val list = repository.loadMessages(1).getOrThrow()

        assertEquals(401, (failure as ToocleChatException).code)
        assertTrue(list.data!!.list.isNotEmpty())
        // Bob's two unread messages and Dave's one.
        assertEquals(3, repository.unreadTotal.value)
    }
}
