/*
 * Room access to the chat messages of table instant_message: a conversation read in both
 * directions (live, searched, or as a snapshot), received attachments, look-ups used before
 * saving, inserts that replace on a key clash, and updates of state, time and translation. The
 * SQL is the one InstantMessageDao_Impl runs. isDuplicateNormalized is the check the message
 * savers run before an insert.
 */
package com.beldalia.tooclechat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.beldalia.tooclechat.model.InstantMessageEntity
import com.beldalia.tooclechat.model.MessageType
import com.beldalia.tooclechat.utils.Stickers
import kotlinx.coroutines.flow.Flow

@Dao
interface InstantMessageDao {
    @Query("SELECT COUNT(*) FROM instant_message WHERE  type = :type AND sender = :sender AND receiver = :receiver AND content = :content AND ABS(:createTime - createTime) <= 3000")
    fun isExist(type: Int, sender: String, receiver: String, content: String, createTime: Long): Int

    /**
     * The other side's messages in [state] are left out; the sender's own stay.
     */
    @Query("SELECT * FROM instant_message WHERE ((sender = :sender AND receiver = :receiver) OR (sender = :receiver AND receiver = :sender)) AND (sender = :sender OR state != :state) ORDER BY createTime ASC")
    fun getAll(sender: String, receiver: String, state: Int): Flow<List<InstantMessageEntity>>

    @Query("select * from instant_message where sender= :sender and receiver = :receiver and content = :content")
    fun getMessage(sender: String, receiver: String, content: String): List<InstantMessageEntity>

    @Query("DELETE FROM instant_message WHERE (sender = :sender AND receiver = :receiver) OR (sender = :receiver AND receiver = :sender)")
    suspend fun deleteConversation(sender: String, receiver: String)

    @Query("select * from instant_message where id= :id")
    fun getMessageById(id: Long): InstantMessageEntity?

    @Query("SELECT id FROM instant_message WHERE sender = :sender AND receiver = :receiver AND content = :content AND ABS(createTime - :createTime) <= 3000 limit 1")
    fun getMessageId(sender: String, receiver: String, content: String, createTime: Long): Long?

    @Query("SELECT id FROM instant_message WHERE sender = :sender AND receiver = :receiver AND content = :content ORDER BY createTime DESC LIMIT 1")
    fun getLastMessageId(sender: String, receiver: String, content: String): Long?

    @Query("SELECT * FROM instant_message WHERE ((sender = :sender AND receiver = :receiver) OR (sender = :receiver AND receiver = :sender)) AND content <> '' AND content LIKE '%' || :normalizedQuery || '%' AND (sender = :sender OR state != :visibleState) ORDER BY createTime DESC LIMIT 100")
    suspend fun searchInConversation(sender: String, receiver: String, normalizedQuery: String, visibleState: Int): List<InstantMessageEntity>

    @Query("SELECT * FROM instant_message WHERE receiver = :currentUser AND (content LIKE '%[IMG]%' OR content LIKE '%/msg/image/%' OR content LIKE '%[FILE]%' OR content LIKE '%filetext1%') AND (sender = :currentUser OR state != :visibleState) ORDER BY createTime DESC LIMIT 500")
    suspend fun allReceivedAttachments(currentUser: String, visibleState: Int): List<InstantMessageEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: InstantMessageEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(messages: List<InstantMessageEntity>)

    @Update
    suspend fun updateAll(messages: List<InstantMessageEntity>)

    @Query("UPDATE instant_message SET createTime = :createTime, translate = :translate WHERE id = :id")
    suspend fun update(createTime: Long, translate: String?, id: Long)

    @Query("UPDATE instant_message SET state = :state, createTime = :createTime WHERE id=:id")
    suspend fun updateState(id: Long, state: Int, createTime: Long)

    @Query("SELECT * FROM instant_message WHERE (sender = :peerUser AND receiver = :currentUser) AND (content LIKE '%[FILE]%' OR content LIKE '%filetext1%') AND (sender = :currentUser OR state != :visibleState) ORDER BY createTime DESC LIMIT 200")
    suspend fun receivedAttachments(currentUser: String, peerUser: String, visibleState: Int): List<InstantMessageEntity>

    @Query("SELECT content FROM instant_message WHERE type = :type AND sender = :sender AND receiver = :receiver AND ABS(:centerMs - createTime) <= 3000")
    fun contentsInWindow(type: Int, sender: String?, receiver: String?, centerMs: Long): List<String>

    /**
     * True when sender has already sent receiver the same content within 3 s of [createTime].
     * Contents are compared in their Stickers.canonical form, so an attachment or sticker stored
     * in one markup matches the same one in another. The savers fold IMAGE, FILE, VIDEO and
     * AUDIO into TEXT, so a TEXT check also looks at rows stored under those types.
     */
    fun isDuplicateNormalized(type: Int, sender: String?, receiver: String?, content: String, createTime: Long): Boolean {
        val folded = listOf(MessageType.TEXT, MessageType.IMAGE, MessageType.FILE, MessageType.VIDEO, MessageType.AUDIO)
        val types = if (type == MessageType.TEXT.ordinal) folded.map { it.ordinal } else listOf(type)
        val key = Stickers.canonical(content)
        return types.any { t ->
            contentsInWindow(t, sender, receiver, createTime).any { Stickers.canonical(it) == key }
        }
    }

    @Query("SELECT * FROM instant_message WHERE (sender = :currentUser AND receiver = :peerUser) OR (sender = :peerUser AND receiver = :currentUser)")
    suspend fun getConversationSnapshot(currentUser: String, peerUser: String): List<InstantMessageEntity>
}
