/*
 * Backs a one-to-one chat screen. It keeps the message list as Compose snapshot state fed from a
 * Room flow, merging each query result with what is already shown and inserting time separators.
 * It sends text and attachments through SendMessageUseCase and watches the WorkManager job each
 * send returns, marking the newest own sending message failed when a job fails or is cancelled. It
 * also tells the server when the conversation opens or closes, following the process going to the
 * foreground or background, with a 60-second open_talk heartbeat. init(context, friend) must run
 * before start() and before any other call that reads friend.
 */
package com.beldalia.tooclechat.viewmodel

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.local.AvatarCache
import com.beldalia.tooclechat.model.ChatDetailResponse
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.model.InstantMessageEntity
import com.beldalia.tooclechat.model.MessageState
import com.beldalia.tooclechat.model.MessageType
import com.beldalia.tooclechat.model.UploadedAsset
import com.beldalia.tooclechat.model.toInstantMessage
import com.beldalia.tooclechat.model.toInstantMessageEntity
import com.beldalia.tooclechat.repository.AlbumUploadRepository
import com.beldalia.tooclechat.repository.ChatRepository
import com.beldalia.tooclechat.repository.FriendRepository
import com.beldalia.tooclechat.repository.InstantMessageRepository
import com.beldalia.tooclechat.usecase.SendMessageUseCase
import com.beldalia.tooclechat.utils.CrashTalkCleaner
import com.beldalia.tooclechat.utils.MessageAttachments
import com.beldalia.tooclechat.utils.ToocleChatException
import com.beldalia.tooclechat.work.ChatHistoryWorkerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ChatViewModel @Inject constructor(
    internal val database: AppDatabase,
    private val chatRepository: ChatRepository,
    private val friendRepository: FriendRepository,
    private val sendMessageUseCase: SendMessageUseCase,
    private val albumUploadRepository: AlbumUploadRepository,
    private val instantMessageRepository: InstantMessageRepository,
) : BaseViewModel() {

    /**
     * Result of buildMergedList: the list to show, timeline rows included, and whether the newest
     * real message is later than the newest one shown before. applyMerged uses that flag to bump
     * tailRevision.
     */
    class Merged(val ordered: List<InstantMessage>, val tailAdvanced: Boolean)

    // Read at once: init(context, friend) and start() check them in the frame that creates this
    // ViewModel, before the credentials collector below delivers its first value.
    private var token: String = TokenManager.getInstance().getTokenSync().orEmpty()
    /**
     * Compared against senders in isMySelf and markSendingAsFailed. It may be empty while logged
     * out, so several methods fall back to getLoginSync() when it is.
     */
    private var login: String = TokenManager.getInstance().getLoginSync().orEmpty()
    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, which is
     * why friendAvatar checks isInitialized first.
     */
    lateinit var friend: String

    var isServiceBound = false
    /**
     * Holds the running Room collection. Each getChatHistoryWithDb call replaces it, so only one
     * collector feeds _chatList at a time.
     */
    private var historyJob: Job? = null
    private var offset: String? = null

    private var heartbeatJob: Job? = null
    /**
     * openJob and closeJob are used both to skip duplicate requests and to order them: openTalk
     * joins closeJob before sending.
     */
    private var openJob: Job? = null
    private var closeJob: Job? = null
    /**
     * Set only after an open_talk succeeds (either the first one or a heartbeat) and cleared as
     * soon as a close starts. openTalk skips the request when this already equals the target
     * friend.
     */
    private var activeTalkFriend: String = ""
    /**
     * lastClosedFriend and lastClosedAt, on the elapsedRealtime clock, form the close_talk dedup
     * record. openTalk clears it, and so does a failed close.
     */
    private var lastClosedFriend: String = ""
    private var lastClosedAt: Long = 0
    private var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * Held weakly, so an upload, staging, work observation or observer cleanup simply gives up
     * once the context is gone.
     */
    private var contextRef: WeakReference<Context>? = null

    /** 发送中消息的 workId → WorkManager 状态观察者 */
    private val sendingWorkIds = mutableMapOf<UUID, Observer<WorkInfo?>>()

    private companion object {
        const val TAG_LIFECYCLE = "ChatLifecycle"
        const val TAG_HEARTBEAT = "ChatHeartbeat"
        const val PERF_TAG = "ChatPerf"
        // The first heartbeat goes out one full interval after start, because ON_START has already
        // sent open_talk.
        const val TALK_HEARTBEAT_INTERVAL_MS = 60_000L
        // Example: a close for the same friend at 10_000 ms and another at 11_500 ms are 1_500 ms
        // apart, under 2_000 ms, so the second is skipped.
        const val CLOSE_DEDUP_WINDOW_MS = 2_000L
        // A shown message and a database row with the same loose key are treated as one message
        // when their timestamps differ by at most 3_000 ms. Timestamps 10_000 and 12_500 match;
        // 10_000 and 13_500 do not.
        const val MERGE_TOLERANCE_MS = 3_000L
    }

    val chatDetail = mutableStateOf(ChatDetailResponse.Data())
    /**
     * Becomes true when loadChatDetail finishes, whether it succeeded or failed. From then on the
     * avatar getters return "" instead of a null cache result.
     */
    private val detailLoaded = mutableStateOf(false)
    val rank = mutableStateOf(false)
    val isBlock = mutableStateOf(false)
    val isFriend = mutableStateOf(false)

    val input = mutableStateOf("")
    val isLoading = mutableStateOf(false)

    /** 图片/文件正在上传中 */
    val uploading = mutableStateOf(false)

    /** 已选待发送的图片/文件（等二次确认后发送） */
    val pendingAttachment = mutableStateOf<PendingAttachment?>(null)

    /** 从消息中提取的图片/文件链接（用于查看/重新发送） */
    val receivedFiles = mutableStateListOf<ReceivedFile>()
    val receivedFilesLoading = mutableStateOf(false)

    /**
     * 拉取所有相关链接。每次调用都在 IO 线程重新读数据库，
     * 解析并按 URL 去重后整体替换列表。
     */
    fun loadReceivedFiles() {
        // Prevents overlapping loads. The flag is cleared only at the end of the coroutine.
        if (receivedFilesLoading.value) return
        val me = login.ifEmpty { TokenManager.getInstance().getLoginSync().orEmpty() }
        if (me.isEmpty()) return
        receivedFilesLoading.value = true
        viewModelScope.launch {
            val rows = withContext(Dispatchers.IO) {
                // The loader runs on the IO dispatcher. Each returned row supplies content,
                // createTime and sender.
                ReceivedFilesLoader(this@ChatViewModel, me)()
            }
            // Maps a login to a display name: the remark if it is non-blank, otherwise the name.
            // friendLogin is preferred over login when it is non-empty, and a later friend with
            // the same key overwrites an earlier one.
            val nameByLogin = friendRepository.cachedFriends().associate { f ->
                val l = f.friendLogin.ifEmpty { f.login }
                l to (f.remark?.takeIf { it.isNotBlank() } ?: f.name?.takeIf { it.isNotBlank() })
            }
            val result = ArrayList<ReceivedFile>()
            val seen = HashSet<String>()
            for (dm in rows) {
                // Rows whose content does not parse as an image or file attachment are skipped.
                val att = MessageAttachments.parse(dm.content) ?: continue
                val (url, name, isImage) = when (att) {
                    is MessageAttachments.Attachment.Image ->
                        Triple(att.url, imageNameOf(att.url), true)
                    is MessageAttachments.Attachment.File ->
                        Triple(att.url, att.name, false)
                }
                // Deduplicates by URL, so the first row carrying a URL decides its time and
                // sender, and the row order from the loader decides which row that is.
                if (seen.add(url)) {
                    // The sender's display name falls back to the raw login when no non-blank name
                    // is known.
                    result += ReceivedFile(
                        url,
                        name,
                        dm.createTime,
                        dm.sender,
                        nameByLogin[dm.sender]?.takeIf { it.isNotBlank() }
                            ?: dm.sender,
                        isImage,
                    )
                }
            }
            // Replaces the whole list on the main thread in one pass, after all parsing is done.
            receivedFiles.clear()
            receivedFiles.addAll(result)
            receivedFilesLoading.value = false
        }
    }

    /** 全屏查看：是否显示及显示的内容 */
    val showFullScreen = mutableStateOf(false)
    val fullScreenContent = mutableStateOf("")
    val chatOffset = mutableStateOf("")
    val index = mutableIntStateOf(0)

    /**
     * 聊天消息列表：Snapshot 状态，syncList 只原位替换变化的元素，避免清空重建。
     */
    private val _chatList = mutableStateListOf<InstantMessage>()

    /** 尾部有更新的消息时递增的计数。 */
    val tailRevision = mutableIntStateOf(0)

    /** 对外暴露的只读聊天消息列表 */
    val chatList: List<InstantMessage>
        get() = _chatList

    init {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime and overwrites the cached login and token with
            // each pair the flow emits.
            TokenManager.getInstance().credentialsFlow().collect {
                login = it.first
                token = it.second
            }
        }
    }

    /**
     * Calling it again swaps the context and friend. The process observer is still registered only
     * once, and because it reads friend when an event arrives, it follows the latest value.
     */
    fun init(context: Context, friend: String) {
        this.contextRef = WeakReference(context)
        this.friend = friend
        registerLifecycleObserver()
    }

    /**
     * Both the cached login and the cached token must be non-empty. Either one alone counts as
     * logged out.
     */
    val isLogin: Boolean
        get() = login.isNotEmpty() && token.isNotEmpty()

    fun getContacts() {
        if (!isUserLoggedIn(login, token)) return
        viewModelScope.launch {
            friendRepository.getFriendsList().onSuccess { response ->
                response.list?.forEach { v -> }
            }
        }
    }

    fun isMySelf(sender: String): Boolean {
        return sender == login
    }

    /**
     * 监听 Room 中与该好友的消息，在 IO 线程合并后于主线程同步到聊天列表。
     */
    fun getChatHistoryWithDb(friend: String) {
        // Cancels the previous collector first, so switching to another friend never leaves two
        // flows writing into the list.
        historyJob?.cancel()
        historyJob = viewModelScope.launch(Dispatchers.IO) {
            isLoading.value = true
            val startUptime = SystemClock.uptimeMillis()

            // Every emission carries the full query result for this pair of users, and each one is
            // merged from scratch against what is currently shown.
            database.instantMessageDao().getAll(login, friend, MessageState.FAILED.ordinal)
                .collect { messages ->
                    val dbReadTime = SystemClock.uptimeMillis() - startUptime
                    val countBeforeFilter = messages.size
                    // An empty result only clears the loading flag. The list on screen is kept as
                    // it is, not emptied.
                    if (messages.isEmpty()) {
                        withContext(Dispatchers.Main.immediate) { isLoading.value = false }
                        return@collect
                    }
                    // The snapshot is copied on the main thread. Its size is passed on so that
                    // anything appended to the list during the merge can be told apart afterwards.
                    val snapshot = withContext(Dispatchers.Main.immediate) { _chatList.toList() }
                    // The merge is CPU-only work on a copy, so it runs on the Default dispatcher
                    // and touches no UI state.
                    val merged = withContext(Dispatchers.Default) { buildMergedList(snapshot, messages) }
                    withContext(Dispatchers.Main.immediate) {
                        val uiPatchStart = SystemClock.uptimeMillis()
                        applyMerged(snapshot.size, merged)
                        val uiPatchTime = SystemClock.uptimeMillis() - uiPatchStart
                        Log.d(
                            PERF_TAG,
                            "getChatHistoryWithDb total: ${dbReadTime + uiPatchTime}ms " +
                                "(db=${dbReadTime}ms,ui=${uiPatchTime}ms,rows=${countBeforeFilter})"
                        )
                    }
                }
        }
    }

    private fun applyMerged(oldSize: Int, merged: Merged) {
        // Items appended to _chatList after the snapshot was taken, for example by sendMessage,
        // are kept by putting them ahead of the merged list. Example: snapshot size 10 and a
        // current size of 12 gives those 2 items followed by merged.ordered.
        val snapshot = if (_chatList.size > oldSize) {
            _chatList.subList(oldSize, _chatList.size).toList()
        } else {
            emptyList()
        }
        val ordered = if (snapshot.isEmpty()) merged.ordered else snapshot + merged.ordered
        syncList(ordered)
        // The counter moves only when a newer message reached the end, not when older rows or
        // edits changed.
        if (merged.tailAdvanced) tailRevision.intValue++
        this.isLoading.value = false
    }

    /**
     * 合并上次快照与最新 Room 查询结果为去重排序列表，并按时间间隔插入时间线。
     * 可在 IO 线程执行；不修改 UI 状态。
     */
    private fun buildMergedList(
        currentSnapshot: List<InstantMessage>,
        messages: List<InstantMessageEntity>,
    ): Merged {
        // Blank text rows are dropped, while non-text rows are kept even when their content is
        // blank. The shown list is filtered the same way below.
        val entities = messages.filter {
            it.type != MessageType.TEXT.ordinal || it.content.isNotBlank()
        }
        val current = currentSnapshot.filter {
            it.type != MessageType.TEXT || it.content.isNotBlank()
        }
        // Two indexes over the shown messages, timeline rows excluded: one by exact stableKey, and
        // one by stableLooseKey holding candidates for the time-tolerance match.
        val currentByKey = HashMap<String, InstantMessage>(current.size * 2)
        val currentByLooseKey = HashMap<String, MutableList<InstantMessage>>(current.size / 2)
        var latestTimestamp: Long? = null
        current.forEach { message ->
            if (message.type != MessageType.TIMELINE) {
                currentByKey[message.stableKey] = message
                currentByLooseKey.getOrPut(message.stableLooseKey) { ArrayList(1) }.add(message)
                // Ends as the timestamp of the last real message in list order, which is the
                // newest one because the list was sorted by the previous merge.
                latestTimestamp = message.timestamp
            }
        }

        val merged = ArrayList<InstantMessage>(current.size + entities.size)
        val seen = HashSet<String>(current.size * 2 + entities.size)
        entities.forEach { entity ->
            val incoming = entity.toInstantMessage()
            // An exact key match wins. Otherwise the first loose-key candidate within
            // MERGE_TOLERANCE_MS is taken.
            val cached = currentByKey[incoming.stableKey]
                ?: currentByLooseKey[incoming.stableLooseKey]
                    ?.firstOrNull { abs(it.timestamp - incoming.timestamp) <= MERGE_TOLERANCE_MS }
            // Reusing the shown instance when its content is unchanged lets syncList skip the row
            // by identity and keeps that instance's state object.
            val message = if (cached != null && cached.sameContentAs(incoming)) cached else incoming
            // Both the incoming key and the matched key are marked as seen, so the matched shown
            // message is not added a second time in the pass below.
            if (seen.add(message.stableKey)) {
                merged += message
                seen += listOfNotNull(incoming.stableKey, cached?.stableKey)
            }
        }
        // Shown messages that no database row matched stay in the list, such as a message
        // sendMessage has just appended before Room emits it.
        current.forEach { message ->
            if (message.type != MessageType.TIMELINE && seen.add(message.stableKey)) {
                merged += message
            }
        }
        if (merged.size > 1) {
            // sortBy is stable, so messages with equal timestamps keep database order first, then
            // the order of the leftover shown messages.
            merged.sortBy { it.timestamp }
        }

        // Existing separators are reused by timestamp, so an unchanged separator stays the same
        // instance and syncList leaves it alone.
        val timelineCache = HashMap<Long, InstantMessage>()
        current.forEach { message ->
            if (message.type == MessageType.TIMELINE) {
                timelineCache.putIfAbsent(message.timestamp, message)
            }
        }

        val withTimeline = ArrayList<InstantMessage>(merged.size + merged.size / 4)
        var lastTimestamp: Long? = null
        // The first message always gets a separator, and every later one gets a separator when the
        // gap exceeds 5 minutes. Example: 10:00, 10:03 and 10:09 give separators before 10:00 and
        // before 10:09.
        merged.forEach { message ->
            if (lastTimestamp == null || shouldAddTimeline(lastTimestamp!!, message.timestamp)) {
                withTimeline += timelineCache[message.timestamp] ?: timelineAt(message.timestamp)
            }
            withTimeline += message
            lastTimestamp = message.timestamp
        }
        val oldLast = latestTimestamp
        val newLast = merged.lastOrNull()?.timestamp
        // tailAdvanced is false for an empty merge. It is true when nothing real was shown before,
        // or when the newest timestamp grew.
        return Merged(
            ordered = withTimeline,
            tailAdvanced = newLast != null && (oldLast == null || newLast > oldLast),
        )
    }

    /**
     * Polls until viewModelScope is cancelled, and every call starts another loop of its own. Each
     * cycle fetches the unread messages, saves them, and asks the screen to scroll when at least
     * one row was saved.
     */
    fun getUnReadMessage(friend: String) {
        if (!isUserLoggedIn(login, token)) return
        viewModelScope.launch {
            while (isActive) {
                val startTime = System.currentTimeMillis()
                // 发送请求
                chatRepository.getUnreadMessages(friend)
                    .onSuccess { response ->
                        val messages = response.msg ?: emptyList()
                        // Messages the mapper turns into null are dropped before saving.
                        val data = messages
                            .mapNotNull { it.toInstantMessage(friend, login) }
                            .toMutableList()

                        val saveOk =
                            instantMessageRepository.saveMessagesToDb(data, friend, login)
                        if (saveOk > 0) sendEvent(ViewEvent.ToBottom)
                    }
                    .onFailure { e ->
                        Log.e("ChatViewModel", "getUnReadMessage($friend) 失败: ${e.message}", e)
                    }

                // Keeps cycles at least one second apart. A 300 ms request is followed by a 700 ms
                // wait, while a 1_500 ms request is followed at once by the next one.
                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed < 1000) delay(1000 - elapsed)
            }
        }
    }

    fun stickMessage(rank: Boolean) {
        viewModelScope.launch {
            // On failure the rank flag is set to the opposite of the requested value. A
            // ToocleChatException also reports its code to the screen.
            chatRepository.setTalkStick(friend, if (rank == true) 1 else 0)
                .onSuccess { this@ChatViewModel.rank.value = rank }
                .onFailure { e ->
                    this@ChatViewModel.rank.value = !rank
                    if (e is ToocleChatException) sendEvent(BaseViewEvent.OtherError(e.code))
                }
        }
    }

    fun loadChatDetail(friend: String) {
        viewModelScope.launch {
            chatRepository.getChatDetail(friend)
                .onSuccess { response ->
                    chatDetail.value = response.data!!
                    // Server flags become booleans: rank equal to 1, isBlack above 0, and isFriend
                    // not equal to 0.
                    rank.value = chatDetail.value.rank == 1
                    isBlock.value = chatDetail.value.isBlack > 0
                    isFriend.value = chatDetail.value.isFriend != 0
                    // 缓存双方头像，键为 login
                    val me = login.ifEmpty { TokenManager.getInstance().getLoginSync().orEmpty() }
                    // Both avatars are cached keyed by login, which is what myAvatar and
                    // friendAvatar look up when the detail has no picture.
                    AvatarCache.put(me, chatDetail.value.myPic)
                    AvatarCache.put(friend, chatDetail.value.friendPic)
                }
                .onFailure { e -> sendEvent(BaseViewEvent.OnError(e.message ?: "")) }
            // Set after success or failure, so the avatar getters stop waiting on the detail
            // either way.
            detailLoaded.value = true
        }
    }

    /** 朋友头像：chatDetail 有值用之；否则查 AvatarCache，缓存为空且详情未加载时返回缓存结果，详情确认无头像用 ""。 */
    val friendAvatar: String?
        get() {
            // Example: the detail has no picture, the cache is empty and the detail is not loaded
            // yet, so the cache result (null or empty) is returned. Once the detail has loaded the
            // getter returns "".
            val detail = chatDetail.value.friendPic
            if (detail.isNotEmpty()) return detail
            val cached = if (::friend.isInitialized) AvatarCache.pic(friend) else null
            return if (!cached.isNullOrEmpty()) cached else if (detailLoaded.value) "" else cached
        }

    /** 本人头像：同朋友头像逻辑，key 为本人 login。 */
    val myAvatar: String?
        get() {
            val detail = chatDetail.value.myPic
            if (detail.isNotEmpty()) return detail
            val me = login.ifEmpty { TokenManager.getInstance().getLoginSync().orEmpty() }
            val cached = AvatarCache.pic(me)
            return if (!cached.isNullOrEmpty()) cached else if (detailLoaded.value) "" else cached
        }

    private fun shouldAddTimeline(lastTimestamp: Long, currentTimestamp: Long): Boolean {
        // The threshold is 300_000 ms. abs makes the argument order irrelevant, and a gap of
        // exactly 5 minutes adds no separator.
        return abs(currentTimestamp - lastTimestamp) > 1000 * 60 * 5
    }

    /**
     * A separator row: only the timestamp argument carries a value, and the other constructor
     * arguments are empty strings.
     */
    private fun timelineAt(time: Long): InstantMessage {
        return InstantMessage(
            MessageType.TIMELINE,
            "",
            "",
            time,
            "",
        )
    }

    /**
     * Patches the snapshot list in place, replacing an index only when the instance differs and
     * its content differs too, then appends the extra tail or trims from the end. Example: 5 shown
     * and 7 ordered gives 5 comparisons and 2 appends.
     */
    private fun syncList(ordered: List<InstantMessage>) {
        repeat(minOf(_chatList.size, ordered.size)) { index ->
            val existing = _chatList[index]
            val updated = ordered[index]
            if (existing !== updated && !existing.sameContentAs(updated)) {
                _chatList[index] = updated
            }
        }
        if (ordered.size > _chatList.size) {
            _chatList.addAll(ordered.subList(_chatList.size, ordered.size))
        } else {
            while (_chatList.size > ordered.size) {
                _chatList.removeAt(_chatList.size - 1)
            }
        }
    }

    /**
     * Does nothing while logged out. Otherwise it enqueues the history worker with the current
     * credentials.
     */
    fun loadHistoryMessage(context: Context, friend: String) {
        if (login.isNotEmpty() && token.isNotEmpty()) {
            ChatHistoryWorkerManager.enqueueChatHistoryLoad(context, login, token, friend)
        }
    }

    /**
     * 结束对话：发送 close_talk 通知服务器退出对话。
     *
     * 去重：
     * - 2 秒内对同一会话重复关闭时跳过
     * - 上一次 close_talk 请求仍在进行时跳过
     */
    fun closeTalk(friend: String) {
        // With a blank friend there is no conversation to close, so the request is refused before
        // any dedup state changes.
        if (friend.isBlank()) {
            Log.w(TAG_LIFECYCLE, "closeTalk 被跳过: 目标会话为空")
            return
        }

        // elapsedRealtime is monotonic, so a wall-clock change cannot shrink or stretch the dedup
        // window.
        val now = SystemClock.elapsedRealtime()
        if (friend == lastClosedFriend && now - lastClosedAt < CLOSE_DEDUP_WINDOW_MS) {
            Log.i(TAG_LIFECYCLE, "closeTalk 被跳过: ${now - lastClosedAt}ms 前刚关过（friend=$friend）")
            return
        }
        if (closeJob?.isActive == true) {
            Log.i(TAG_LIFECYCLE, "closeTalk 被跳过: 上一次请求还在飞（friend=$friend）")
            return
        }

        // The conversation is marked inactive before the request completes, so an openTalk that
        // follows will not be skipped as already open.
        activeTalkFriend = ""
        CrashTalkCleaner.setActiveFriend("")
        lastClosedFriend = friend
        lastClosedAt = now

        Log.i(TAG_LIFECYCLE, "closeTalk 发起（friend=$friend）")
        closeJob = viewModelScope.launch {
            chatRepository.closeTalk(friend)
                .onSuccess {
                    Log.i(TAG_LIFECYCLE, "closeTalk 成功（friend=$friend）")
                }
                .onFailure { e ->
                    Log.w(TAG_LIFECYCLE, "closeTalk 失败: ${e.message}（friend=$friend）")
                    // 失败时清除去重记录，允许立即重试
                    if (lastClosedFriend == friend) {
                        // Only cleared while the record still names this friend, since an openTalk
                        // in between may already have reset it.
                        lastClosedFriend = ""
                        lastClosedAt = 0L
                    }
                }
        }
    }

    /**
     * 显式离开聊天界面：停止心跳并发送 close_talk。
     */
    fun leaveChat(friend: String) {
        // The heartbeat stops first, so no heartbeat open_talk can follow the close.
        stopTalkHeartbeat()
        closeTalk(friend)
    }

    /**
     * 注册进程级生命周期观察者：
     * - ON_START (App 切回前台): 发送 open_talk 并启动心跳
     * - ON_STOP (App 切到后台): 停止心跳 + 发送 close_talk 退出对话
     */
    private fun registerLifecycleObserver() {
        // Registered at most once per ViewModel, and the registration is undone in onCleared.
        if (lifecycleObserver != null) return

        lifecycleObserver = LifecycleEventObserver { _, event ->
            Log.i(TAG_LIFECYCLE, "进程生命周期事件: $event（friend=$friend）")
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Adding an observer to the process lifecycle while the app is already started
                    // delivers ON_START to it at once, so registering in the foreground opens the
                    // talk immediately.
                    openTalk(friend)
                    startTalkHeartbeat(friend)
                }
                Lifecycle.Event.ON_STOP -> {
                    stopTalkHeartbeat()
                    closeTalk(friend)
                }
                else -> { /* 忽略 ON_RESUME / ON_PAUSE / ON_CREATE / ON_DESTROY */
                }
            }
        }
        // The process lifecycle outlives this ViewModel, which is why onCleared must remove this
        // observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver!!)
        Log.i(TAG_LIFECYCLE, "已注册进程生命周期观察者（friend=$friend）")
    }

    /**
     * 打开会话：发送 open_talk。
     *
     * 去重：
     * - 未登录时跳过
     * - 已处于同一会话且没有进行中的 close_talk 时跳过
     * - 上一次 open_talk 请求仍在进行时跳过
     *
     * 发送前等待进行中的 close_talk 完成。
     */
    fun openTalk(friend: String) {
        if (!isLogin) {
            Log.i(TAG_LIFECYCLE, "openTalk 被跳过: 未登录（friend=$friend）")
            return
        }
        // When a close is in flight the talk must be reopened after it, so the "already open"
        // shortcut is ignored.
        if (activeTalkFriend == friend && closeJob?.isActive != true) {
            Log.i(TAG_LIFECYCLE, "openTalk 被跳过: 已处于对话中（friend=$friend）")
            return
        }
        if (openJob?.isActive == true) {
            Log.i(TAG_LIFECYCLE, "openTalk 被跳过: 上一次请求还在飞（friend=$friend）")
            return
        }

        // Called before the request is sent, together with clearing the close dedup record.
        CrashTalkCleaner.setActiveFriend(friend)
        // Clearing the record means a close issued shortly after this open is not swallowed by the
        // 2-second window.
        lastClosedFriend = ""
        lastClosedAt = 0L

        Log.i(TAG_LIFECYCLE, "openTalk 发起（friend=$friend）")
        openJob = viewModelScope.launch {
            // Waits for any pending close_talk, so the server receives the close before this open.
            closeJob?.join()
            chatRepository.openTalk(friend)
                .onSuccess {
                    activeTalkFriend = friend
                    // The conversation is marked read only after the open has succeeded.
                    chatRepository.markConversationRead(friend)
                }
                .onFailure { e ->
                    Log.w(TAG_LIFECYCLE, "openTalk 失败: ${e.message}（friend=$friend）")
                }
        }
    }

    /**
     * 发送心跳 open_talk：每 60 秒一次。
     *
     * - 已在运行时不重复启动
     * - 未登录时跳过本次心跳
     * - 协程被取消后循环退出
     */
    private fun startTalkHeartbeat(friend: String) {
        // The check keeps at most one heartbeat loop per ViewModel.
        if (heartbeatJob?.isActive == true) {
            Log.d(TAG_HEARTBEAT, "心跳已在运行，不重复启动（friend=$friend）")
            return
        }
        Log.i(TAG_HEARTBEAT, "启动 open_talk 心跳，周期 ${TALK_HEARTBEAT_INTERVAL_MS}ms（friend=$friend）")
        heartbeatJob = viewModelScope.launch {
            while (isActive) {
                delay(TALK_HEARTBEAT_INTERVAL_MS)
                // Re-checks after the delay, so a heartbeat cancelled during the wait sends
                // nothing.
                if (!isActive) break
                // While logged out the beat is skipped but the loop keeps going, and it resumes
                // sending once credentials return.
                if (!isLogin) {
                    Log.w(TAG_HEARTBEAT, "心跳跳过: 未登录（friend=$friend）")
                    continue
                }
                chatRepository.openTalk(friend)
                    .onSuccess {
                        activeTalkFriend = friend
                        Log.i(TAG_HEARTBEAT, "心跳 open_talk 成功（friend=$friend）")
                    }
                    .onFailure { e ->
                        Log.w(TAG_HEARTBEAT, "心跳 open_talk 失败: ${e.message}（friend=$friend）")
                    }
            }
            Log.i(TAG_HEARTBEAT, "心跳循环退出（friend=$friend）")
        }
    }

    /**
     * 停止心跳协程。
     */
    private fun stopTalkHeartbeat() {
        // A null job means no heartbeat is running, so there is nothing to log or cancel.
        if (heartbeatJob == null) return
        Log.i(TAG_HEARTBEAT, "停止 open_talk 心跳（friend=$friend）")
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    /** 校验登录后上传附件，成功后作为消息发送。 */
    private fun uploadAndSend(uri: Uri): Boolean {
        // Returns true only when an upload coroutine was started. It returns false when logged
        // out, when an upload is already running, or when the context is gone, and sendImages
        // stops on false.
        if (!isUserLoggedIn(login, token)) {
            sendEvent(BaseViewEvent.UnLogin)
            return false
        }
        if (uploading.value) return false
        val context = contextRef?.get()
        if (context != null) {
            // The uploading flag is set before the coroutine starts, so a second call right after
            // this one returns false.
            pendingAttachment.value = null
            uploading.value = true
            viewModelScope.launch {
                albumUploadRepository.upload(context, uri)
                    .onSuccess { asset ->
                        uploading.value = false
                        // The uploaded asset is sent as a normal message whose type comes from the
                        // asset.
                        sendMessage(
                            content = bodyOf(asset),
                            type = asset.type,
                        )
                    }
                    .onFailure { e ->
                        uploading.value = false
                        Log.e("ChatViewModel", "上传失败 uri=$uri", e)
                        sendEvent(ViewEvent.UploadFailed)
                    }
            }
            return true
        }
        else {
            Log.e("ChatViewModel", "上传取消：Activity context 已释放")
            return false
        }
    }

    /**
     * Builds the same body format that resendReceivedFile builds for an existing URL, and file
     * messages also carry the file name.
     */
    private fun bodyOf(asset: UploadedAsset): String = if (asset.isImage) {
        "[IMG]${asset.url}[/IMG]"
    } else {
        "[FILE]${asset.url}[/FILE][FILE_NAME]${asset.name}[/FILE_NAME]"
    }

    /**
     * Takes the last path segment without its query and adds ".jpg" when it has no dot. Example:
     * "a/b123?s=1" gives "b123.jpg" and "a/p.png" gives "p.png". A URL without a slash is used
     * whole.
     */
    private fun imageNameOf(url: String): String {
        val raw = url.substringAfterLast('/', url).substringBefore('?')
        return if (raw.contains('.')) raw else "$raw.jpg"
    }

    /** 暂存附件，等待二次确认后发送。 */
    fun stageAttachment(uri: Uri) {
        // Only records the URI, the image flag and the display name. Nothing is uploaded until the
        // attachment is confirmed.
        val context = contextRef?.get()
        if (context != null) {
            val resolver = context.contentResolver
            pendingAttachment.value = PendingAttachment(
                uri,
                albumUploadRepository.isImageContent(resolver, uri),
                albumUploadRepository.displayName(resolver, uri),
            )
        }
        else {
            Log.e("ChatViewModel", "暂存附件失败：Activity context 已释放")
        }
    }

    fun clearPendingAttachment() { pendingAttachment.value = null }

    /** 二次确认后发送已暂存的附件。 */
    fun sendPendingAttachment() { pendingAttachment.value?.let { uploadAndSend(it.uri) } }

    /** 直接上传并发送。 */
    fun sendAttachmentNow(uri: Uri) { uploadAndSend(uri) }

    /** 重新发送已收到的图片/文件：用已有 URL 再发一次。 */
    fun resendReceivedFile(file: ReceivedFile) {
        // Reuses the existing URL without uploading. An image is always sent as IMAGE; otherwise
        // the type is derived from the file name alone.
        if (!isUserLoggedIn(login, token)) {
            sendEvent(BaseViewEvent.UnLogin)
            return
        }
        val type = AlbumUploadRepository.messageTypeOf(null, file.name)
        val body = if (file.isImage) "[IMG]${file.url}[/IMG]"
        else "[FILE]${file.url}[/FILE][FILE_NAME]${file.name}[/FILE_NAME]"
        sendMessage(content = body, type = if (file.isImage) MessageType.IMAGE else type)
    }

    // The chat screen's calls (ui/ChatKt.kt), mapped onto the members above.
    fun sendTextMessage(text: String) {
        // The text and any staged attachment both go out from one call, the text first.
        if (text.isNotBlank()) sendMessage(text, false)
        sendPendingAttachment()
    }

    fun sendReceivedFile(file: ReceivedFile) = resendReceivedFile(file)
    fun sendImage(uri: Uri) = sendAttachmentNow(uri)
    fun sendFile(uri: Uri) = sendAttachmentNow(uri)
    // The bottom bar shows no staged attachment, so a file opened from another app goes out at once.
    fun openFile(uri: Uri) = sendAttachmentNow(uri)
    fun cancelUpload() = clearPendingAttachment()

    /** Several picked images go one after another: each waits until the upload before it ends. */
    fun sendImages(uris: List<Uri>) {
        viewModelScope.launch {
            for (uri in uris) {
                snapshotFlow { uploading.value }.first { !it }
                if (!uploadAndSend(uri)) break
            }
        }
    }

    /** Shows (or hides) the text of the message [messageId] on the full-screen overlay. */
    fun changeFullScreen(messageId: String, show: Boolean) {
        // An unknown id shows an empty string rather than failing.
        fullScreenContent.value =
            if (show) _chatList.firstOrNull { it.messageId == messageId }?.content.orEmpty() else ""
        showFullScreen.value = show
    }

    /** 与库中已有同内容消息重复时不写入。 */
    fun saveMessageToDb(message: InstantMessage) {
        // Runs on the IO dispatcher. The duplicate check compares type, friend, login, content and
        // timestamp before inserting.
        viewModelScope.launch(Dispatchers.IO) {
            val dao = database.instantMessageDao()
            val isDuplicate = dao.isDuplicateNormalized(
                message.type.ordinal, friend, login, message.content, message.timestamp
            )
            if (!isDuplicate) {
                dao.insert(message.toInstantMessageEntity())
            }
        }
    }

    fun sendMessage(
        content: String,
        retry: Boolean = false,
        messageId: String = "",
        type: MessageType = MessageType.TEXT,
    ) {
        // Returns without any event when logged out.
        if (!isUserLoggedIn(login, token)) return
        val currentTime = System.currentTimeMillis()

        // The retry path is taken only when a FAILED message with this id is still in the list.
        // Otherwise the content is sent as a new message.
        if (retry && messageId.isNotEmpty()) {
            // The index is captured before the coroutine starts, and on success the result
            // replaces the row at that index.
            val index = _chatList.indexOfFirst { it.messageId == messageId && it.state.value == MessageState.FAILED }
            if (index != -1) {
                viewModelScope.launch {
                    sendMessageUseCase(login, token, friend, content, currentTime, true, messageId = messageId, type = type)
                        .onSuccess { result ->
                            _chatList[index] = result.localMessage
                            result.workId?.let { contextRef?.get()?.let { ctx -> observeWorkStatus(ctx, it) } }
                            sendEvent(ViewEvent.ToBottom)
                        }
                }
                return
            }
        }

        // Decided before the send starts, against the current last row. An empty list always gets
        // a separator.
        val shouldAddTimeline =
            _chatList.lastOrNull()?.let { shouldAddTimeline(it.timestamp, currentTime) } ?: true
        viewModelScope.launch {
            sendMessageUseCase(
                login, token, friend, content, currentTime, false, type = type
            )
                .onSuccess { result ->
                    if (shouldAddTimeline) {
                        // The separator uses the same currentTime as the message, so the next
                        // merge can reuse it by timestamp.
                        _chatList.add(timelineAt(currentTime))
                    }
                    _chatList.add(result.localMessage)
                    // The work is tracked so that a failed or cancelled job marks the message
                    // failed and isLoading follows pending sends.
                    result.workId?.let { contextRef?.get()?.let { ctx -> observeWorkStatus(ctx, it) } }
                    sendEvent(ViewEvent.ToBottom)
                }
                .onFailure { e ->
                    sendEvent(BaseViewEvent.OnError(e.message ?: "Send failed"))
                }
        }
    }

    /**
     * Needs init first, because it reads friend. The detail is requested even when logged out, and
     * the logged-out event is sent after that request is launched.
     */
    fun start() {
        loadChatDetail(friend)
        if (!isLogin) {
            sendEvent(BaseViewEvent.UnLogin)
        }
    }

    /**
     * A 401 code maps to the logged-out event and any other ToocleChatException code to
     * OtherError. Other failures send nothing.
     */
    fun addFriend() {
        viewModelScope.launch {
            friendRepository.addFriend(friend)
                .onSuccess {
                    isFriend.value = true
                    sendEvent(ViewEvent.AddFriendSuccess)
                }.onFailure { e ->
                    when (e) {
                        is ToocleChatException -> {
                            when (e.code) {
                                401 -> {
                                    sendEvent(BaseViewEvent.UnLogin)
                                }

                                else -> {
                                    sendEvent(BaseViewEvent.OtherError(e.code))
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Chooses the request from the current isBlock value, which changes only after the server call
     * succeeds.
     */
    fun toggleBlock() {
        if (isBlock.value) {
            removeBlock()
        } else {
            blockUser()
        }
    }

    fun blockUser() {
        if (!isUserLoggedIn(login, token)) {
            sendEvent(BaseViewEvent.UnLogin)
            return
        }
        viewModelScope.launch {
            chatRepository.setBlock(friend, true)
                .onSuccess {
                    isBlock.value = true

                }.onFailure { e ->
                    when (e) {
                        is ToocleChatException -> {
                            when (e) {
                                else -> sendEvent(BaseViewEvent.OtherError(e.code)) // 其他错误
                            }
                        }
                    }
                }
        }
    }

    fun removeBlock() {
        if (!isUserLoggedIn(login, token)) {
            sendEvent(BaseViewEvent.UnLogin)
            return
        }
        viewModelScope.launch {
            chatRepository.setBlock(friend, false)
                .onSuccess {
                    isBlock.value = false
                }.onFailure { e ->
                    when (e) {
                        is ToocleChatException -> {
                            when (e) {
                                else -> sendEvent(BaseViewEvent.OtherError(e.code)) // 其他错误
                            }
                        }
                    }
                }
        }
    }

    /**
     * Removing the process observer is required because the process lifecycle outlives this
     * ViewModel. WorkManager observers are removed only while the context is still reachable.
     */
    override fun onCleared() {
        super.onCleared()
        // 停止心跳协程，防止 ViewModel 销毁后继续飞
        stopTalkHeartbeat()
        // 退出观察者（进程级，ViewModel 销毁后无 Lifecycle 可绑定，需手动 removeObserver）
        lifecycleObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
        }
        lifecycleObserver = null
        // WorkManager 观察者需手动清理
        contextRef?.get()?.let { ctx ->
            sendingWorkIds.forEach { (workId, observer) ->
                WorkManager.getInstance(ctx).getWorkInfoByIdLiveData(workId).removeObserver(observer)
            }
            sendingWorkIds.clear()
        }
    }

    /**
     * observeForever keeps the observer alive until cleanupWorkObserver or onCleared removes it.
     * Terminal states log, update the list when needed and unregister.
     */
    private fun observeWorkStatus(context: Context, workId: UUID) {
        val workManager = WorkManager.getInstance(context)
        lateinit var observer: Observer<WorkInfo?>
        observer = Observer { workInfo ->
            when {
                // A null WorkInfo means there is nothing to act on yet, so the observer simply
                // waits for the next value.
                workInfo == null -> return@Observer
                workInfo.state == WorkInfo.State.SUCCEEDED -> {
                    Log.d("ChatViewModel", "Message sent successfully")
                    cleanupWorkObserver(workId)
                }
                workInfo.state == WorkInfo.State.FAILED -> {
                    Log.e("ChatViewModel", "Message send failed")
                    // Marks the newest own message still in SENDING, found by scanning the list
                    // rather than by this workId.
                    markSendingAsFailed()
                    cleanupWorkObserver(workId)
                }
                workInfo.state == WorkInfo.State.CANCELLED -> {
                    Log.w("ChatViewModel", "Message send cancelled")
                    markSendingAsFailed()
                    cleanupWorkObserver(workId)
                }
                workInfo.state == WorkInfo.State.ENQUEUED
                || workInfo.state == WorkInfo.State.RUNNING
                || workInfo.state == WorkInfo.State.BLOCKED -> {
                    // isLoading stays true while any tracked send is still pending.
                    isLoading.value = sendingWorkIds.isNotEmpty()
                }
            }
        }
        // The id is stored before observing, so the first value LiveData delivers already sees a
        // non-empty map.
        sendingWorkIds[workId] = observer
        workManager.getWorkInfoByIdLiveData(workId).observeForever(observer)
        isLoading.value = sendingWorkIds.isNotEmpty()
    }

    /**
     * The map entry is removed even when the context is gone, so isLoading can still drop to
     * false.
     */
    private fun cleanupWorkObserver(workId: UUID) {
        val observer = sendingWorkIds.remove(workId)
        val context = contextRef?.get()
        if (context != null && observer != null) {
            WorkManager.getInstance(context).getWorkInfoByIdLiveData(workId).removeObserver(observer)
        }
        isLoading.value = sendingWorkIds.isNotEmpty()
    }

    /**
     * Scans from the end and changes only the first match. Example: own SENDING messages at
     * positions 3 and 7 leave 3 untouched and fail 7.
     */
    private fun markSendingAsFailed() {
        for (idx in _chatList.indices.reversed()) {
            val msg = _chatList[idx]
            if (msg.sender == login && msg.state.value == MessageState.SENDING) {
                msg.state.value = MessageState.FAILED
                break
            }
        }
    }

    /**
     * Events specific to this screen, delivered through sendEvent alongside the BaseViewEvent
     * ones.
     */
    sealed class ViewEvent : BaseViewEvent() {
        object AddFriendSuccess : ViewEvent()
        object BlockSuccess : BaseViewEvent()
        object ToBottom : ViewEvent()
        object UploadFailed : ViewEvent()
    }
}
