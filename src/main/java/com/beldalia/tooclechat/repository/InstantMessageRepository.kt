/*
 * Stores chat messages in the local database, sends them through MemberApi, and also saves fetched
 * messages in bulk. A send first saves the message through saveMessageToDb, unless a row id for a
 * resend is passed in. The local row id is then sent to the server as clientMsgId. The server's
 * reply decides whether updateMessageState marks that row SENT or FAILED. Both save paths skip
 * duplicates using the type from duplicateTypeOf. Callers learn the outcome only through the
 * onSuccess and onFailure callbacks.
 */
package com.beldalia.tooclechat.repository

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.beldalia.tooclechat.data.api.MemberApi
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.model.MessageState
import com.beldalia.tooclechat.model.MessageType
import com.beldalia.tooclechat.model.toInstantMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class InstantMessageRepository(
    private val api: MemberApi,
    private val database: AppDatabase

) {


    /**
      * IMAGE FILE VIDEO AUDIO 都可以视为 TEXT：
     */
    private fun duplicateTypeOf(type: MessageType): Int =
        when (type) {
            // Because these types share TEXT's ordinal, an IMAGE and a TEXT with the same sender,
            // receiver, content and timestamp count as one duplicate.
            MessageType.IMAGE,
            MessageType.FILE,
            MessageType.VIDEO,
            MessageType.AUDIO -> MessageType.TEXT.ordinal

            else -> type.ordinal   // 其余类型保持原值
        }


    //保存到数据库,并返回id
     suspend fun saveMessageToDb(message: InstantMessage): Long {
        Log.i("TAG", "sendMessage: 保存消息到数据库")
        val dao = database.instantMessageDao()
        // 归一化类型后再去重
        val normType = duplicateTypeOf(message.type)
        val dup = dao
            .isDuplicateNormalized(
                normType,
                message.sender,
                message.receiver,
                message.content,
                message.timestamp
            )
        // The -1 sentinel tells sendMessage that nothing was inserted, so it has no row to send.
        if (dup) return -1L // 已存在
        return dao.insert(message.toInstantMessageEntity())
    }

    //保存多个消息到数据库,跳过已存在的消息
    suspend fun saveMessagesToDb(messages: List<InstantMessage>,sender: String?, receiver: String?):Int  = withContext(Dispatchers.IO) {

        if (messages.isEmpty()) return@withContext 0
        val dao = database.instantMessageDao()
        // Each message is checked against its own sender and receiver fields, with one DAO query
        // per message.
        val filteredEntities = messages.filter { message ->
            !dao.isDuplicateNormalized(
                duplicateTypeOf(message.type),
                message.sender,
                message.receiver,
                message.content,
                message.timestamp
            )
        }.map { it.toInstantMessageEntity() }

        if (filteredEntities.isNotEmpty()) {
            dao.insertAll(filteredEntities)
        }
        // Returns the number of rows handed to insertAll, which is 0 when the list is empty or
        // every message was a duplicate.
        return@withContext filteredEntities.size

    }




    suspend fun sendMessage(existingId: Long? = null,

        sender: String?,
        receiver: String?,
        message: InstantMessage,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        var localId: Long? = null
        try {
            // 先存本地，拿自增 id
            val id = existingId?: saveMessageToDb(message)
            localId = id
            delay(100)
            if (id == -1L) {
                onFailure("Save message failed")
                return
            }

            // 发往服务器
            val resp = api.sendMessage(
                friendLogin = message.receiver,
                content = message.content,
                clientId = id.toString()
            )
            if (resp.isSuccessful) {
                // A successful response with no body marks the row FAILED and reports a failure.
                val body = resp.body() ?: run {
                    updateMessageState(id, MessageState.FAILED, if (existingId!=null) System.currentTimeMillis() else message.timestamp)
                    onFailure("Empty response body")
                    return
                }
                if (body.exp == "send_success") {
                    // 更新消息状态为 SENT
                    delay(100)
                    // A resend stamps the row with the current time, while a first send keeps the
                    // message's own timestamp.
                    updateMessageState(id, MessageState.SENT,if (existingId!=null) System.currentTimeMillis() else message.timestamp)
                    onSuccess()
                } else {
                    //发送失败
                    //更新消息状态,FAILED
                    delay(100)
                    updateMessageState(id, MessageState.FAILED,if (existingId!=null) System.currentTimeMillis() else message.timestamp)
                    // 被全局拉黑时写入一条 BLOCK 消息
                    if (body.code == 1306 && body.exp == "global_black"){
                        val blocked = InstantMessage(

                            type = MessageType.BLOCK,
                            sender = sender.orEmpty(),
                            receiver = message.receiver,
                            timestamp = System.currentTimeMillis(),
                            content = message.content,
                            state = mutableStateOf(MessageState.FAILED)

                        )
                        // The BLOCK record goes through the same duplicate check, and its returned
                        // id is ignored.
                        saveMessageToDb(blocked)
                        delay(100)
                    }
                    onFailure(body.exp!!)
                }
            } else {
                updateMessageState(id, MessageState.FAILED, if (existingId!=null) System.currentTimeMillis() else message.timestamp)
                onFailure(resp.message())
            }

        } catch (e: Exception) {
            Log.e("InstantMessageRepo", "发送异常：${e.message}")

            try {
                // localId is still null if saveMessageToDb threw, so there is no row to mark
                // FAILED.
                localId?.let { id ->
                    updateMessageState(id, MessageState.FAILED,if (existingId!=null) System.currentTimeMillis() else message.timestamp)
                }
            } catch (dbError: Throwable) {
                Log.e("InstantMessageRepo", "落 FAILED 状态失败", dbError)
            }
            onFailure(e.message ?: "Unknown error")

        }
    }

    /**
     * Stores the state's ordinal together with the given time on the row with this id.
     */
    suspend fun updateMessageState(id: Long,state: MessageState,time: Long) {
        database.instantMessageDao().updateState(id, state.ordinal, time)
    }

}
