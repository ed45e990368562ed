/*
 * Checks the local-first send against the backend replacement: the message is a SENDING row in
 * the database before the request leaves, with its row id as content_id; the server's answer
 * turns it SENT, a refusal turns it FAILED, and code 1306 (global_black) also writes a BLOCK row.
 * A message keeps its delivery state through its serializer.
 */
package com.beldalia.tooclechat.repository

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.beldalia.tooclechat.BackendRule
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.model.InstantMessageEntity
import com.beldalia.tooclechat.model.MessageState
import com.beldalia.tooclechat.model.MessageType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstantMessageRepositoryTest {
    @get:Rule val backend = BackendRule()

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    /** The local row of the message a request carries, read while the request is on its way. */
    private var rowInFlight: InstantMessageEntity? = null

    private fun repository() = InstantMessageRepository(
        backend.memberApi(backend.client().newBuilder().addNetworkInterceptor { chain ->
            val id = (chain.request().body as FormBody).let { form ->
                (0 until form.size).first { form.name(it) == "content_id" }.let { form.value(it) }
            }
            rowInFlight = database.instantMessageDao().getMessageById(id.toLong())
            chain.proceed(chain.request())
        }.build()),
        database
    )

    /** Sends one text and returns the failure text, or null on success. */
    private fun send(sender: String, receiver: String, text: String): String? = runBlocking {
        var failure: String? = "no callback"
        val message = InstantMessage(
            type = MessageType.TEXT, sender = sender, receiver = receiver, content = text,
            state = mutableStateOf(MessageState.SENDING)
        )
        repository().sendMessage(
            sender = sender, receiver = receiver, message = message,
            onSuccess = { failure = null }, onFailure = { failure = it }
        )
        failure
    }

    private fun rows(a: String, b: String) = runBlocking { database.instantMessageDao().getConversationSnapshot(a, b) }

    @Test
    fun sentMessageGoesFromSendingToSent() {
        backend.signIn("alice@example.com")

        assertNull(send("alice@example.com", "bob@example.com", "Quote attached"))

        assertEquals(MessageState.SENDING.ordinal, rowInFlight!!.state)
        val row = rows("alice@example.com", "bob@example.com").single()
        assertEquals(MessageState.SENT.ordinal, row.state)
        val stored = backend.server.state.messages.last()
        assertEquals("Quote attached", stored.body)
        assertEquals(row.id.toString(), stored.clientId)
    }

    @Test
    fun refusedMessageIsFailed() {
        backend.signIn("alice@example.com")

        assertEquals("login_not_exist", send("alice@example.com", "nobody@example.com", "Hello?"))

        assertEquals(MessageState.FAILED.ordinal, rows("alice@example.com", "nobody@example.com").single().state)
    }

    @Test
    fun globalBlackWritesBlockRecord() {
        backend.signIn("blocked@example.com")

        assertEquals("global_black", send("blocked@example.com", "alice@example.com", "Hi"))

        val rows = rows("blocked@example.com", "alice@example.com")
        assertEquals(listOf(MessageType.TEXT.ordinal, MessageType.BLOCK.ordinal), rows.map { it.type })
        assertEquals(MessageState.FAILED.ordinal, rows[0].state)
    }

    @Test
    fun messageKeepsItsStateThroughItsSerializer() {
        val failed = InstantMessage(type = MessageType.TEXT, sender = "alice@example.com", content = "Hi",
            state = mutableStateOf(MessageState.FAILED))

        val copy = Json.decodeFromString(InstantMessage.serializer(), Json.encodeToString(InstantMessage.serializer(), failed))

        assertTrue(copy.sameContentAs(failed))
    }
}
