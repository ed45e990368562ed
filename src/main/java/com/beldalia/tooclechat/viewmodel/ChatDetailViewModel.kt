/*
 * Backs a chat-detail screen for one friend: load() records the friend's login, fetches the chat
 * detail and fills observable state that Compose reads, and the other actions then operate on that
 * stored login. Friend add and delete, block and pin toggles go through the repositories and
 * report outcomes through sendEvent; block and pin update state first and roll back on failure.
 * Message search and history clearing run Room queries on the IO dispatcher and share the results
 * list. load() must run before any action that reads friend.
 */
package com.beldalia.tooclechat.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.model.ChatDetailResponse
import com.beldalia.tooclechat.model.InstantMessageEntity
import com.beldalia.tooclechat.model.MessageState
import com.beldalia.tooclechat.repository.ChatRepository
import com.beldalia.tooclechat.repository.FriendRepository
import com.beldalia.tooclechat.utils.ToocleChatException

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 聊天详情 VM.
 */
@HiltViewModel
class ChatDetailViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val friendRepository: FriendRepository,
    private val database: AppDatabase
) : BaseViewModel() {

    /**
     * Login and token are read once, when the view model is created, and fall back to an empty
     * string; every later call reuses these captured values.
     */
    private val login: String = TokenManager.instance.getDataSync(TokenManager.Login) ?: ""
    private val token: String = TokenManager.instance.getDataSync(TokenManager.Token) ?: ""

    /**
     * Assigned only by load(); any method reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var friend: String
        private set

    val detail = mutableStateOf(ChatDetailResponse.Data())
    val rank = mutableStateOf(false)
    val isBlock = mutableStateOf(false)
    val isFriend = mutableStateOf(false)
    /** 详情首拉是否已结束 (成功或失败都置 true) */
    val loaded = mutableStateOf(false)
    /**
     * Set while an add request is in flight, so repeated taps return early instead of sending
     * duplicate requests.
     */
    val adding = mutableStateOf(false)

    /** 备注 company (仅是好友时拉) */
    val company = mutableStateOf("")

    /**
     * Only a successful response updates company; a failure leaves the previous value and sends no
     * event.
     */
    private fun loadCompany(friendLogin: String) {
        viewModelScope.launch {
            friendRepository.getFriendDetail(login, token, friendLogin)
                .onSuccess { company.value = it.company ?: "" }
        }
    }

    /** 加好友成功后统一刷新本地状态 & 拉备注 (新增/1401 共用) */
    private fun markFriendAdded() {
        // The state flips before the remark fetch and the event, so observers of FriendAdded
        // already see isFriend true.
        isFriend.value = true
        loadCompany(friend)
        sendEvent(Event.FriendAdded)
    }

    /** 删好友: 先取好友详情的 id, 再删除 */
    fun deleteFriend() {
        if (!isUserLoggedIn(login, token)) { sendEvent(BaseViewEvent.UnLogin); return }
        viewModelScope.launch {
            // The delete call needs the friend record's id rather than the login, so deletion
            // happens only if this lookup succeeds; a failure at either step reports its code if
            // it is a ToocleChatException.
            friendRepository.getFriendDetail(login, token, friend)
                .onSuccess { d ->
                    friendRepository.deleteFriend(d.id, friend)
                        .onSuccess { sendEvent(Event.FriendDeleted) }
                        .onFailure { if (it is ToocleChatException) sendEvent(BaseViewEvent.OtherError(it.code)) }
                }
                .onFailure { if (it is ToocleChatException) sendEvent(BaseViewEvent.OtherError(it.code)) }
        }
    }

    sealed class Event : BaseViewEvent() {
        /** 加好友成功 (新增或 1401 已是好友) */
        object FriendAdded : Event()

        /** 删好友成功 */
        object FriendDeleted : Event()

        /** 清空单聊记录完成 */
        object Cleared : Event()
    }

    /** 加好友. 成功或 1401(已是好友) → 刷新好友状态 */
    fun addFriend() {
        if (!isUserLoggedIn(login, token)) { sendEvent(BaseViewEvent.UnLogin); return }
        if (adding.value) return
        adding.value = true
        viewModelScope.launch {
            friendRepository.addFriend(friend)
                .onSuccess { adding.value = false; markFriendAdded() }
                .onFailure { e ->
                    adding.value = false
                    when {
                        // Code 1401 means the two users are already friends, so it takes the same
                        // path as a successful add.
                        e is ToocleChatException && e.code == 1401 -> markFriendAdded()
                        e is ToocleChatException -> sendEvent(BaseViewEvent.OtherError(e.code))
                        else -> sendEvent(BaseViewEvent.OnError(e.message ?: ""))
                    }
                }
        }
    }

    /**
     * 搜索与该好友的消息内容 (按关键词本地检索).
     * 结果写入 [results]; 空关键词清空结果. 在 IO 线程做数据库查询, 失败时结果为空.
     */
    val results = mutableStateListOf<InstantMessageEntity>()
    val searchDone = mutableStateOf(false)

    fun search(keyword: String) {
        // A blank keyword resets both the list and the done flag instead of querying.
        if (keyword.isBlank()) {
            results.clear(); searchDone.value = false; return
        }
        viewModelScope.launch {
            val q = keyword.trim()
            val list = withContext(Dispatchers.IO) {
                runCatching {
                    // Any query exception becomes an empty list, so the UI shows "no results"
                    // rather than an error.
                    database.instantMessageDao().searchInConversation(
                        login, friend, q, MessageState.FAILED.ordinal
                    )
                }.getOrElse { emptyList() }
            }
            // The list is replaced in place on the launching coroutine's context after the IO work
            // returns, and searchDone marks that a query finished.
            results.clear(); results.addAll(list); searchDone.value = true
        }
    }

    fun clearSearchResults() {
        results.clear(); searchDone.value = false
    }

    /**
     * 清空与该好友的单聊本地记录.
     * 在 IO 线程删除后清空内存列表; 失败走 OnError 提示.
     */
    fun clearHistory() {
        viewModelScope.launch {
            val ok = withContext(Dispatchers.IO) {
                runCatching { database.instantMessageDao().deleteConversation(login, friend) }.isSuccess
            }
            // Search results are cleared even when the delete failed.
            results.clear(); searchDone.value = false
            sendEvent(if (ok) Event.Cleared else BaseViewEvent.OnError(""))
        }
    }

    fun load(friendLogin: String) {
        // The friend is stored before the request starts, so actions become usable right away.
        friend = friendLogin
        viewModelScope.launch {
            chatRepository.getChatDetail(friendLogin)
                .onSuccess {
                    // With a null data payload, the state keeps its defaults, but loaded is still
                    // set to true.
                    it.data?.let { d ->
                        detail.value = d
                        // For example, rank 1, isBlack 2 and isFriend 0 give pinned true, blocked
                        // true and not a friend.
                        rank.value = d.rank == 1
                        isBlock.value = d.isBlack > 0
                        isFriend.value = d.isFriend != 0
                        if (d.isFriend != 0) loadCompany(friendLogin)
                    }
                    loaded.value = true
                }
                .onFailure { loaded.value = true; sendEvent(BaseViewEvent.OnError(it.message ?: "")) }
        }
    }

    fun setBlock(value: Boolean) {
        if (!isUserLoggedIn(login, token)) { sendEvent(BaseViewEvent.UnLogin); return }
        // This is an optimistic update: the switch changes immediately and is restored to !value
        // if the request fails, with no event for non-ToocleChatException errors.
        isBlock.value = value
        viewModelScope.launch {
            chatRepository.setBlock(friend, value)
                .onFailure { e -> isBlock.value = !value
                    if (e is ToocleChatException) sendEvent(BaseViewEvent.OtherError(e.code)) }
        }
    }

    fun setStick(value: Boolean) {
        if (!isUserLoggedIn(login, token)) { sendEvent(BaseViewEvent.UnLogin); return }
        rank.value = value
        viewModelScope.launch {
            // The pin flag is sent as 1 or 0; rollback mirrors setBlock.
            chatRepository.setTalkStick(friend, if (value) 1 else 0)
                .onFailure { e -> rank.value = !value
                    if (e is ToocleChatException) sendEvent(BaseViewEvent.OtherError(e.code)) }
        }
    }
}
