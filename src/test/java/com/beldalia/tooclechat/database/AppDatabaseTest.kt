/*
 * Opens the Room database as the app does (DatabaseModule, directly as the Application calls it
 * and through its generated factory as the DI component does) and checks the jobs it carries: the
 * language list stored and looked up by code, each conversation saved and read back on its own,
 * also after the file is opened again, and the duplicate check run across its 3-second window.
 */
package com.beldalia.tooclechat.database

import android.app.Application
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.model.LanguageItem
import com.beldalia.tooclechat.model.MessageState
import com.beldalia.tooclechat.model.MessageType
import com.beldalia.tooclechat.model.toInstantMessage
import com.beldalia.tooclechat.model.toInstantMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private var db: AppDatabase = DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(context)

    @After
    fun close() = db.close()

    private fun message(type: MessageType, from: String, to: String, time: Long, text: String) =
        InstantMessage(type, from, to, time, text).toInstantMessageEntity()

    @Test
    fun languagesAreStoredAndLookedUpByCode() = runBlocking {
        db.close()
        db = DatabaseModule.provideAppDatabase(context)
        val dao = db.languageDao()
        dao.insertAll(
            listOf(
                LanguageItem("en", "English", "en", "英语", "English"),
                LanguageItem("zh", "中文", "zh", "中文", "Chinese"),
            )
        )
        assertEquals(listOf("en", "zh"), dao.getAllLanguages().first().map { it.code })
        assertEquals("中文", dao.getLanguageByCode("zh").first()?.name)
        assertNull(dao.getLanguageByCode("fr").first())
    }

    @Test
    fun eachConversationIsReadBackOnItsOwnAfterReopening() = runBlocking {
        val dao = db.instantMessageDao()
        dao.insert(message(MessageType.TEXT, "me", "bob", 2_000, "second"))
        dao.insert(message(MessageType.TEXT, "bob", "me", 1_000, "first"))
        dao.insert(message(MessageType.TEXT, "me", "carol", 1_500, "other chat"))
        db.close()
        db = DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(context)

        val chat = db.instantMessageDao().getAll("me", "bob", MessageState.FAILED.ordinal).first()
        assertEquals(listOf("first", "second"), chat.map { it.toInstantMessage().content })
        assertEquals(listOf("bob", "me"), chat.map { it.sender })
    }

    @Test
    fun duplicateCheckCoversThreeSecondsAndFoldedTypes() = runBlocking {
        val dao = db.instantMessageDao()
        dao.insert(message(MessageType.TEXT, "bob", "me", 10_000, "hello"))
        dao.insert(message(MessageType.IMAGE, "bob", "me", 20_000, "[IMG]https://img.example/a.png[/IMG]"))
        withContext(Dispatchers.IO) {
            val text = MessageType.TEXT.ordinal
            assertTrue(dao.isDuplicateNormalized(text, "bob", "me", "hello", 13_000))
            assertTrue(dao.isDuplicateNormalized(text, "bob", "me", "hello", 7_000))
            assertFalse(dao.isDuplicateNormalized(text, "bob", "me", "hello", 13_001))
            assertFalse(dao.isDuplicateNormalized(text, "me", "bob", "hello", 10_000))
            assertFalse(dao.isDuplicateNormalized(text, "bob", "me", "hello!", 10_000))
            // The savers fold IMAGE into TEXT; the stored IMAGE row still counts.
            assertTrue(dao.isDuplicateNormalized(text, "bob", "me", "[IMG]https://img.example/a.png[/IMG]", 21_000))
        }
    }
}
