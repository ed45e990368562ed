/*
 * Wraps the MemberApi conversation calls: the conversation list, a friend's unread messages, chat
 * detail, pinning, blocking and the open/close talk marks. Every call runs on Dispatchers.IO and
 * returns Result, with a non-2xx reply or a body that reports failure turned into
 * ToocleChatException(code, message). A friend's unread messages become read on the server when an
 * open chat's poll fetches them, not when a push catch-up does. loadChatHistory stores a friend's
 * server history in the local database, skipping rows already there. The unread badge total is
 * the sum of the unread counts of the conversations loaded so far, per friend; opening a
 * conversation zeroes its count.
 */
package com.beldalia.tooclechat.repository

import com.beldalia.tooclechat.data.api.MemberApi
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.model.BaseResponse
import com.beldalia.tooclechat.model.ChatDetailResponse
import com.beldalia.tooclechat.model.GetMessageListResponse
import com.beldalia.tooclechat.model.GetUnReadMessageResponse
import com.beldalia.tooclechat.model.toInstantMessageEntity
import com.beldalia.tooclechat.utils.ToocleChatException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import retrofit2.Response

class ChatRepository(
    private val api: MemberApi,
    private val database: AppDatabase
) {

    /** Unread count per friend login, from the conversation pages loaded so far. */
    private val unreadByFriend = ConcurrentHashMap<String, Int>()

    private val _unreadTotal = MutableStateFlow(0)
    val unreadTotal: StateFlow<Int> = _unreadTotal.asStateFlow()

    private fun publishUnread() {
        _unreadTotal.value = unreadByFriend.values.sum()
    }

    /** Forgets every unread count, as after a login, a registration or a logout. */
    fun clearUnread() {
        unreadByFriend.clear()
        publishUnread()
    }

    /** Zeroes the badge count of one conversation once it is open. */
    suspend fun markConversationRead(friend: String) {
        unreadByFriend[friend] = 0
        publishUnread()
    }

    /** One page of the conversation list (friend_msg); its unread counts feed [unreadTotal]. */
    suspend fun loadMessages(page: Int): Result<GetMessageListResponse> =
        request({ it.isSuccess }, { ToocleChatException(it.code ?: -1, it.msg ?: it.exp.orEmpty()) }) {
            api.getAllMessageList(page = page)
        }.onSuccess { body ->
            body.data?.list.orEmpty().forEach { unreadByFriend[it.receiver] = it.noRead }
            publishUnread()
        }

    /**
     * Fetches the friend's latest history and stores the rows not yet in the database. Returns the
     * number stored and throws ToocleChatException when the request fails.
     */
    suspend fun loadChatHistory(login: String, token: String, friend: String): Int {
        val history = request({ it.isSuccess }, { it.error() }) {
            api.getHistory(friendLogin = friend)
        }.getOrThrow().data?.msg.orEmpty()
        val dao = database.instantMessageDao()
        val fresh = history.map { it.toInstantMessageEntity() }.filter {
            !dao.isDuplicateNormalized(it.type, it.sender, it.receiver, it.content, it.createTime)
        }
        if (fresh.isNotEmpty()) dao.insertAll(fresh)
        return fresh.size
    }

    /** New messages from the friend: get_new marks them read (an open chat's poll), get_new_app not. */
    suspend fun getUnreadMessages(friend: String, markRead: Boolean = true): Result<GetUnReadMessageResponse> =
        request({ true }, { ToocleChatException() }) {
            if (markRead) api.getUnreadMessage(friendLogin = friend)
            else api.getUnreadMessageWithoutRead(friendLogin = friend)
        }

    suspend fun getChatDetail(friend: String): Result<ChatDetailResponse> =
        request({ it.isSuccess() }, { ToocleChatException(-1, it.exp) }) {
            api.getChatDetail(friendLogin = friend)
        }

    /** rank 1 pins the conversation, 0 unpins it. */
    suspend fun setTalkStick(friend: String, rank: Int): Result<BaseResponse<JsonElement>> =
        request({ it.isSuccess }, { it.error() }) { api.stickMessage(friendLogin = friend, rank = rank) }

    /** true puts the friend on the blacklist, false takes them off. */
    suspend fun setBlock(friend: String, block: Boolean): Result<BaseResponse<JsonElement>> =
        request({ it.isSuccess }, { it.error() }) {
            if (block) api.addBlacklist(friendLogin = friend) else api.deleteBlacklist(friendLogin = friend)
        }

    suspend fun openTalk(friend: String): Result<BaseResponse<JsonElement>> =
        request({ it.isSuccess }, { it.error() }) { api.openTalk(friendLogin = friend) }

    suspend fun closeTalk(friend: String): Result<BaseResponse<JsonElement>> =
        request({ it.isSuccess }, { it.error() }) { api.closeTalk(friendLogin = friend) }

    private fun BaseResponse<*>.error() = ToocleChatException(code ?: -1, msg ?: exp.orEmpty())

    private suspend fun <T> request(
        isOk: (T) -> Boolean,
        failure: (T) -> ToocleChatException,
        call: suspend () -> Response<T>,
    ): Result<T> = withContext(Dispatchers.IO) {
        try {
            val response = call()
            val body = response.body()
            when {
                !response.isSuccessful || body == null ->
                    Result.failure(ToocleChatException(response.code(), response.message()))
                isOk(body) -> Result.success(body)
                else -> Result.failure(failure(body))
            }
        } catch (e: Exception) {
            Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
        }
    }
}
