/*
 * Keeps the conversation list for the signed-in account. Pages come from ChatRepository, are
 * merged by row key, re-sorted through ConversationOrdering and published as UiState along with
 * paging and loading flags. A per-account cached copy can be shown before the network answers, and
 * every first-page success writes a new cache. Refresh requests go through a conflated channel
 * read by one coroutine, so those page-1 loads run one after another. After a first-page load,
 * each conversation's history is preloaded with bounded concurrency unless the account is already
 * marked initialized, and a login change resets all state and reloads page 1.
 */
package com.beldalia.tooclechat.viewmodel

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.local.AvatarCache
import com.beldalia.tooclechat.model.ChatMessage
import com.beldalia.tooclechat.model.GetMessageListResponse
import com.beldalia.tooclechat.model.MessageListData
import com.beldalia.tooclechat.repository.ChatRepository
import com.beldalia.tooclechat.utils.ConversationOrdering
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@HiltViewModel
class MessageViewModel @Inject constructor(
        private val chatRepository: ChatRepository,
        private val tokenManager: TokenManager
) : BaseViewModel() {

        /**
         * Read synchronously at construction and kept current by observeAccountChange. An empty
         * login turns off cache restore and cache writes.
         */
        private var login = tokenManager.getLoginSync() ?: ""
        private var token = tokenManager.getTokenSync() ?: ""

        /**
         * Screen-level state. Success always carries the full merged and sorted list, not just the
         * last page fetched.
         */
        sealed class UiState {
                object Loading : UiState()
                data class Success(val messages: List<ChatMessage>) : UiState()
                data class Error(val message: String) : UiState()
                object Empty : UiState()
                object TokenError : UiState()
        }

        private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
        val uiState: StateFlow<UiState> = _uiState.asStateFlow()

        /**
         * Page most recently applied from a response. loadMoreMessages requests this value plus
         * one.
         */
        private val _currentPage = MutableStateFlow(1)
        /**
         * Canonical merged and sorted list across every loaded page. Merges, searches and every
         * Success state are built from it.
         */
        private val _allMessages = MutableStateFlow<List<ChatMessage>>(emptyList())

        /** UI list. */
        val messages: SnapshotStateList<ChatMessage> = mutableStateListOf()

        private val _isLoadingMore = MutableStateFlow(false)
        val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

        /**
         * Starts false, so loadMoreMessages does nothing until a page response sets it.
         */
        private val _hasMore = MutableStateFlow(false)
        val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

        private val _isRefreshing = MutableStateFlow(false)
        val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

        private val _isLoadingHistory = MutableStateFlow(false)
        val isLoadingHistory: StateFlow<Boolean> = _isLoadingHistory.asStateFlow()

        private val _loadingProgress = MutableStateFlow(0f)
        val loadingProgress: StateFlow<Float> = _loadingProgress.asStateFlow()

        /** Total unread count, read from ChatRepository. */
        val noReadTotal: StateFlow<Int> = chatRepository.unreadTotal

        /**
         * Counts consecutive load-more pages that added no new row. It is reset by a page-1
         * success and by an account switch.
         */
        private var noNewPageStreak = 0
        /**
         * Counts consecutive load-more failures, with the same resets as noNewPageStreak.
         */
        private var loadMoreFailStreak = 0

        /**
         * Limits restoreCachedList to one run per account. switchAccount clears it so the next
         * account can restore its own cache.
         */
        private var cacheRestored = false

        /** The running history preload, cancelled when the account changes. */
        private var historyJob: Job? = null

        /** capacity=CONFLATED means multiple rapid calls collapse into one in-flight + one queued. */
        private val refreshSignal = kotlinx.coroutines.channels.Channel<Unit>(
                kotlinx.coroutines.channels.Channel.CONFLATED
        )

        /**
         * Unknown keys in stored or returned JSON are skipped rather than failing the whole
         * decode.
         */
        private val listJson = Json { ignoreUnknownKeys = true }

        /**
         * The consumer starts first so that a refresh sent during construction is not left
         * waiting. The cache restore then runs before any account-change handling.
         */
        init {
                startRefreshConsumer()
                restoreCachedList()
                observeAccountChange()
        }

        /**
         * drop(1) ignores the first emitted pair, so the starting values come from the synchronous
         * reads in the fields above. Only later emissions are handled.
         */
        private fun observeAccountChange() {
                viewModelScope.launch {
                        tokenManager.credentialsFlow().drop(1).collect { (newLogin, newToken) ->
                                val changed = newLogin != login
                                // A different login resets everything. The same login with a new
                                // token only swaps the token, so the loaded list stays on screen.
                                if (changed) switchAccount(newLogin, newToken)
                                else token = newToken
                        }
                }
        }

        /**
         * Clears every piece of per-account state so no row, flag or streak carries over. It then
         * either shows Empty or starts a page-1 load for the new login.
         */
        private fun switchAccount(newLogin: String, newToken: String) {
                historyJob?.cancel()
                login = newLogin
                token = newToken
                messages.clear()
                _allMessages.value = emptyList()
                _currentPage.value = 1
                _hasMore.value = false
                _isLoadingMore.value = false
                _isRefreshing.value = false
                _isLoadingHistory.value = false
                _loadingProgress.value = 0f
                noNewPageStreak = 0
                loadMoreFailStreak = 0
                // Cleared so that loadMessages(1) below can restore the new account's cached list.
                cacheRestored = false

                // An empty login means nobody is signed in, so Empty is shown without a request.
                if (newLogin.isEmpty()) {
                        _uiState.value = UiState.Empty
                } else {
                        _uiState.value = UiState.Loading
                        loadMessages(1)
                }
        }

        private fun startRefreshConsumer() {
                viewModelScope.launch {
                        // Signals are handled one at a time. join waits for the whole page-1 load,
                        // so a signal sent meanwhile collapses into one queued run that starts
                        // afterwards.
                        for (signal in refreshSignal) {
                                _isRefreshing.value = true
                                try {
                                        loadMessages(page = 1).join()
                                } finally {
                                        _isRefreshing.value = false
                                }
                        }
                }
        }

        /**
         * Restore the last-session message list from the per-account cache, unless fresh data
         * is already shown.
         */
        private fun restoreCachedList() {
                // Without a login there is no cache key.
                if (login.isEmpty() || cacheRestored) return
                cacheRestored = true
                val key = listCacheKey(login)
                viewModelScope.launch {
                        // A failed read is treated the same as having no cache.
                        val json = runCatching { tokenManager.getAsync(key) }.getOrNull()
                        if (json.isNullOrBlank()) return@launch
                        // Checked after the suspending read: if a network page has already
                        // produced Success, the older cached data must not overwrite it.
                        if (_uiState.value is UiState.Success) return@launch
                        val cached =
                                runCatching {
                                                listJson.decodeFromString(
                                                        ListSerializer(ChatMessage.serializer()),
                                                        json
                                                )
                                        }
                                        .getOrNull()
                                        ?: return@launch
                        // An empty decoded list is not shown, so the UI state stays as it is.
                        if (cached.isEmpty()) return@launch
                        // The avatar cache is filled before the list is shown so rows can use the
                        // stored pictures.
                        AvatarCache.putAll(cached.map { Pair(it.receiver, it.friendPic) })
                        // Reapply the canonical sort before showing the cached list.
                        val canonical = sortForDisplay(cached)
                        // Neither _currentPage nor _hasMore changes here, so load-more stays off
                        // until a network response arrives.
                        _allMessages.value = canonical
                        _uiState.value = UiState.Success(canonical)
                }
        }

        /** Best-effort: stores the first entries of the list for the current account; failures are ignored. */
        private fun cacheList(list: List<ChatMessage>) {
                // login is captured now, so the write goes under the key of the account that was
                // current at call time even if the account changes before the IO coroutine runs.
                val who = login
                if (who.isEmpty() || list.isEmpty()) return
                viewModelScope.launch(Dispatchers.IO) {
                        runCatching {
                                // Only the first PAGE_RECORD entries are stored. For example, a
                                // 35-row list caches its first 20 rows.
                                val serialized =
                                        listJson.encodeToString(
                                                ListSerializer(ChatMessage.serializer()),
                                                list.take(PAGE_RECORD)
                                        )
                                tokenManager.setAsync(listCacheKey(who), serialized)
                        }
                }
        }

        /**
         * Gives one key per login, for example login "abc" gives "chat_list_cache_abc".
         */
        private fun listCacheKey(login: String): Preferences.Key<String> =
                stringPreferencesKey("chat_list_cache_$login")

        // ── loadAllChatHistories ──────────────────────────────────────────────────

        fun loadAllChatHistories(totalContacts: Int, messages: List<ChatMessage>) {
                // Nothing to preload, so any leftover progress state is reset and no coroutine
                // starts.
                if (messages.isEmpty() || totalContacts <= 0) {
                        _isLoadingHistory.value = false
                        _loadingProgress.value = 0f
                        return
                }
                // The whole preload runs on the IO dispatcher, away from the main thread.
                val who = login
                val tok = token
                historyJob = viewModelScope.launch(Dispatchers.IO) {
                        _isLoadingHistory.value = true
                        // Starts slightly above zero so a progress indicator shows that work has
                        // begun.
                        _loadingProgress.value = 0.01f

                        // Atomic counters because the async children below update them from
                        // concurrent IO threads.
                        val totalMsgs = AtomicInteger(0)
                        val completed = AtomicInteger(0)
                        val failed = AtomicInteger(0)

                        try {
                                // coroutineScope returns only after every child finishes.
                                // Per-contact exceptions are caught inside, so one contact cannot
                                // cancel the others.
                                kotlinx.coroutines.coroutineScope {
                                        // Every contact's async coroutine is created at once, but
                                        // at most HISTORY_CONCURRENCY (4) of them pass acquire and
                                        // call the repository at the same time.
                                        val semaphore =
                                                kotlinx.coroutines.sync.Semaphore(
                                                        HISTORY_CONCURRENCY
                                                )
                                        messages
                                                .map { contact ->
                                                        async {
                                                                semaphore.acquire()
                                                                try {
                                                                        // The returned count is summed into totalMsgs, which
                                                                        // is used only in the completion log.
                                                                        val stored =
                                                                                chatRepository
                                                                                        .loadChatHistory(
                                                                                                who,
                                                                                                tok,
                                                                                                contact.receiver
                                                                                        )
                                                                        totalMsgs.addAndGet(
                                                                                stored
                                                                        )
                                                                } catch (
                                                                        ce:
                                                                                kotlinx.coroutines
                                                                                        .CancellationException) {
                                                                        // Cancellation is rethrown so it propagates instead
                                                                        // of being counted as a contact failure.
                                                                        throw ce
                                                                } catch (e: Exception) {
                                                                        // A failed contact is counted but still counts as
                                                                        // completed below, so progress keeps moving.
                                                                        failed.incrementAndGet()
                                                                        Log.e(
                                                                                "MessageViewModel",
                                                                                "Failed to load history for ${contact.receiver}",
                                                                                e
                                                                        )
                                                                } finally {
                                                                        // Releasing in finally keeps permits from leaking
                                                                        // when a contact fails.
                                                                        semaphore.release()
                                                                }
                                                                val done =
                                                                        completed.incrementAndGet()
                                                                // Progress is done divided by totalContacts, clamped
                                                                // to the range 0.01 to 0.99. For example, 3 of 8
                                                                // gives 0.375, and 5 done against a total of 4 is
                                                                // held at 0.99. The value 1 is set only after every
                                                                // child returns.
                                                                _loadingProgress.value =
                                                                        (done.toFloat() /
                                                                                        totalContacts
                                                                                                .toFloat())
                                                                                .coerceIn(
                                                                                        0.01f,
                                                                                        0.99f
                                                                                )
                                                        }
                                                }
                                                .awaitAll()
                                }

                                _loadingProgress.value = 1f
                                Log.d(
                                        "MessageViewModel",
                                        "history preload done: ${totalMsgs.get()} msgs / ${messages.size} chats, failed=${failed.get()}"
                                )
                                // The flag is persisted only when every contact succeeded. Any
                                // failure leaves it unset, so the next first-page load runs the
                                // whole preload again.
                                if (failed.get() == 0) markChatHistoryInitialized(who)
                        } catch (ce: kotlinx.coroutines.CancellationException) {
                                throw ce
                        } catch (e: Exception) {
                                Log.e("MessageViewModel", "Error loading chat histories", e)
                        } finally {
                                // Runs after the 1f above, so progress drops back to 0 once the
                                // preload ends, whether it succeeded or failed.
                                _isLoadingHistory.value = false
                                _loadingProgress.value = 0f
                        }
                }
        }

        /**
         * Writes the per-login flag that hasInitializedChatHistory reads. Both must build the same
         * key string.
         */
        private fun markChatHistoryInitialized(login: String) {
                TokenManager.getInstance()
                        .saveData(
                                booleanPreferencesKey(
                                        "chat_history_initialized_$login"
                                ),
                                true
                        )
        }

        // ── loadMessages ──────────────────────────────────────────────────────────

        fun loadMessages(page: Int): Job = viewModelScope.launch {
                // The restore attempt is a no-op after its first run for the current account.
                if (page == 1) restoreCachedList()
                // Loading is shown only when nothing is displayed yet and more pages were
                // expected. On a fresh start hasMore is false, so the initial Loading state simply
                // stays.
                val showShimmer = _uiState.value !is UiState.Success && _hasMore.value
                if (showShimmer) _uiState.value = UiState.Loading

                chatRepository
                        .loadMessages(page)
                        .onSuccess { handleLoadMessagesResponse(it, page) }
                        .onFailure { th ->
                                Log.w(
                                        "MessageViewModel",
                                        "loadMessages(page=$page) failed",
                                        th
                                )
                                val ex = th as? ToocleChatException
                                val code = ex?.code ?: -1
                                // A 401 always produces TokenError, even when a list is already
                                // shown.
                                if (code == 401) {
                                        _uiState.value = UiState.TokenError
                                } else {
                                        // The error state replaces the screen only when nothing is
                                        // loaded. Otherwise the list stays and only the event
                                        // below reports the failure.
                                        if (_allMessages.value.isEmpty() &&
                                                        _uiState.value !is UiState.Success
                                        ) {
                                                // The failure's message is used only when a
                                                // ToocleChatException supplied a code. Other
                                                // failures give an empty message.
                                                _uiState.value =
                                                        UiState.Error(
                                                                if (code != -1) th.message ?: ""
                                                                else ""
                                                        )
                                        }
                                        // Sent for every non-401 failure, whether or not the
                                        // screen state changed.
                                        sendEvent(BaseViewEvent.OtherError(code))
                                }
                        }
        }

        /**
         * A response without data and with an error message surfaces [UiState.Error], or
         * [UiState.TokenError] for code 401, in which case the stored token is cleared.
         */
        private fun handleLoadMessagesResponse(response: Any?, page: Int) {
                // The response arrives untyped. Anything that is not a GetMessageListResponse
                // gives a null payload and null data, which falls into the empty handling below.
                val payload = response as? GetMessageListResponse
                val data = payload?.data
                if (payload != null && data == null) {
                        val msg = payload.msg
                        // The error path is taken only when exp differs from SUCCESS_EXP and a
                        // message exists. A data-less reply without both is treated as empty.
                        if (payload.exp != SUCCESS_EXP && msg != null) {
                                _uiState.value =
                                        if (payload.code == 401)
                                                UiState.TokenError
                                        else UiState.Error(msg)
                                // A 401 also clears the stored token.
                                if (payload.code == 401) {
                                        TokenManager.getInstance()
                                                .saveData(
                                                        TokenManager.token,
                                                        ""
                                                )
                                }
                                return
                        }
                }

                // Missing data leaves an existing list untouched, and only an account with nothing
                // loaded moves to Empty.
                if (data == null) {
                        if (_allMessages.value.isEmpty()) handleEmptyResponse(page)
                        return
                }

                val newPageList = data.list
                AvatarCache.putAll(newPageList.map { Pair(it.receiver, it.friendPic) })

                // The page number is recorded before the empty check, so an empty page still
                // advances _currentPage.
                _currentPage.value = page
                // A worked case for hasNextPage follows in its own comments. The result here is
                // overridden to false just below when the page is empty.
                _hasMore.value = data.hasNextPage(page, newPageList.size)

                if (newPageList.isEmpty()) {
                        if (_allMessages.value.isEmpty()) handleEmptyResponse(page)
                        _hasMore.value = false
                        return
                }

                // Page 1 uses a refresh merge, which replaces the head of the list. Later pages
                // update rows in place or append them.
                val mergedAll =
                        mergeMessages(
                                old = _allMessages.value,
                                incoming = newPageList,
                                isRefreshMerge = (page == 1)
                        )
                val sortedNew = sortForDisplay(mergedAll)
                _allMessages.value = sortedNew
                _uiState.value = UiState.Success(sortedNew)

                // Only page 1 resets the streaks, writes the cache and may start the history
                // preload.
                if (page == 1) {
                        noNewPageStreak = 0
                        loadMoreFailStreak = 0
                        cacheList(sortedNew)
                        handleFirstPageLoad(sortedNew)
                }
        }

        /**
         * Only page 1 clears the list. An empty later page leaves loaded rows as they are.
         */
        private fun handleEmptyResponse(page: Int) {
                if (page == 1) {
                        _allMessages.value = emptyList()
                        _uiState.value = UiState.Empty
                        _isLoadingHistory.value = false
                }
        }

        private fun handleFirstPageLoad(allMessages: List<ChatMessage>) {
                // The persisted flag is read synchronously, so the preload starts only for an
                // account not yet marked initialized.
                if (!hasInitializedChatHistory(login)) {
                        loadAllChatHistories(allMessages.count(), allMessages)
                }
        }

        /**
         * A missing key reads as false, so a new login triggers the preload.
         */
        private fun hasInitializedChatHistory(login: String): Boolean =
                TokenManager.getInstance()
                        .getDataSync(
                                booleanPreferencesKey(
                                        "chat_history_initialized_${login}"
                                )
                        )
                        ?: false

        // ── Helper extensions ─────────────────────────────────────────────────────

        private fun MessageListData.hasNextPage(page: Int, loaded: Int): Boolean {
                // With pwPageTotal 3, page 2 gives true and page 3 gives false. With pwPageTotal
                // 0: 7 rows is below PAGE_SIZE, giving false. Ten rows with pageRecord 10 gives
                // true, and 15 rows with pageRecord 20 gives false.
                if (loaded <= 0) return false
                if (pwPageTotal > 0) return page < pwPageTotal
                if (loaded < PAGE_SIZE) return false
                return pageRecord <= loaded
        }

        fun loadMoreMessages() {
                // Together with setting the flag below, this keeps a single load-more request
                // running at a time.
                if (_isLoadingMore.value || !_hasMore.value) return
                val target = _currentPage.value + 1
                // Checked before the flag is set, so the UnLogin path never leaves isLoadingMore
                // stuck at true.
                if (!isUserLoggedIn(login, token)) {
                        sendEvent(BaseViewEvent.UnLogin)
                        return
                }
                _isLoadingMore.value = true
                viewModelScope.launch {
                        chatRepository
                                .loadMessages(target)
                                .onSuccess { res ->
                                        val pageData = res.data
                                        // A null or empty page ends pagination without changing
                                        // the list.
                                        if (pageData != null && pageData.list.isNotEmpty()) {
                                                val beforeSize = _allMessages.value.size
                                                val merged =
                                                        mergeMessages(
                                                                old = _allMessages.value,
                                                                incoming = pageData.list,
                                                                isRefreshMerge = false
                                                        )
                                                val sorted = sortForDisplay(merged)
                                                _allMessages.value = sorted
                                                _uiState.value = UiState.Success(sorted)
                                                _currentPage.value = target
                                                // An unchanged size means the page only updated
                                                // existing rows. With NO_NEW_PAGE_LIMIT 2, the first
                                                // such page sets the streak to 1 and paging can
                                                // continue; the second sets it to 2 and hasMore
                                                // becomes false.
                                                noNewPageStreak =
                                                        if (merged.size > beforeSize) 0
                                                        else noNewPageStreak + 1
                                                loadMoreFailStreak = 0
                                                // Repeat-page guard: stop after 2 consecutive pages with no new messages.
                                                _hasMore.value =
                                                        pageData.hasNextPage(
                                                                target,
                                                                pageData.list.size
                                                        ) &&
                                                                noNewPageStreak <
                                                                        NO_NEW_PAGE_LIMIT
                                        } else {
                                                _hasMore.value = false
                                        }
                                        _isLoadingMore.value = false
                                }
                                .onFailure { throwable ->
                                        _isLoadingMore.value = false
                                        // With LOAD_MORE_FAIL_LIMIT 3, the third consecutive
                                        // failure turns paging off. Any successful page resets the
                                        // count to 0.
                                        loadMoreFailStreak++
                                        // After 3 consecutive load-more failures, give up on pagination.
                                        if (loadMoreFailStreak >= LOAD_MORE_FAIL_LIMIT) {
                                                _hasMore.value = false
                                        }
                                        // Only ToocleChatException failures raise an event. Other
                                        // failures only clear the loading flag and count toward
                                        // the limit.
                                        if (throwable is ToocleChatException) {
                                                sendEvent(BaseViewEvent.OtherError(throwable.code))
                                        }
                                }
                }
        }

        /**
         * Explicit pull-to-refresh / re-entry. CONFLATED channel merges rapid calls — at most one
         * in-flight load + one queued.
         */
        fun refreshMessages() {
                // trySend on a conflated channel does not suspend. A signal not yet taken is
                // replaced by this one, so it is not added to a queue.
                refreshSignal.trySend(Unit)
        }

        fun searchMessages(keyword: String): List<ChatMessage> {
                // An empty keyword returns no results rather than the whole list.
                if (keyword.isEmpty()) return emptyList()
                return sortForDisplay(
                        _allMessages.value
                                .filter {
                                        // Matches case-insensitively on remark, cardName or
                                        // receiver. The filtered rows are re-sorted so results
                                        // keep the display order.
                                        it.remark.contains(keyword, ignoreCase = true) ||
                                                it.cardName.contains(keyword, ignoreCase = true) ||
                                                it.receiver.contains(keyword, ignoreCase = true)
                                }
                )
        }

        // ── List merging ──────────────────────────────────────────────────────────

        private fun mergeMessages(
                old: List<ChatMessage>,
                incoming: List<ChatMessage>,
                isRefreshMerge: Boolean
        ): List<ChatMessage> {
                // When one side is empty the other is returned as is, without building a copy.
                if (incoming.isEmpty()) return old
                if (old.isEmpty()) return incoming
                val merged = ArrayList<ChatMessage>(old.size + incoming.size)
                // Refresh merge: the incoming page becomes the head, and old rows from index
                // incoming.size onward are kept unless their key appeared already. For example,
                // with 25 old rows and 20 incoming, the result is those 20 plus old rows 20 to 24
                // whose keys are new. Old rows at indices below 20 are dropped.
                if (isRefreshMerge) {
                        val seen = HashSet<String>(incoming.size)
                        for (m in incoming) {
                                seen.add(m.rowKey())
                                merged.add(m)
                        }
                        if (old.size > incoming.size) {
                                for (i in incoming.size until old.size) {
                                        val m = old[i]
                                        if (seen.add(m.rowKey())) merged.add(m)
                                }
                        }
                } else {
                        // Append merge: old order is kept, known keys are updated in place and
                        // unknown keys are appended at the end.
                        merged.addAll(old)
                        val keyIndex = HashMap<String, Int>(old.size)
                        for ((idx, m) in old.withIndex()) keyIndex[m.rowKey()] = idx
                        for (new in incoming) {
                                val key = new.rowKey()
                                val existingIdx = keyIndex[key]
                                if (existingIdx == null) {
                                        // The appended row's index is recorded, so a repeated key
                                        // later in the same incoming page replaces that row
                                        // instead of adding it again.
                                        keyIndex[key] = merged.size
                                        merged.add(new)
                                } else if (merged[existingIdx] != new) {
                                        merged[existingIdx] = new
                                }
                        }
                }
                return merged
        }

        /**
         * receiver is the identity of a row, and id is used when receiver is blank. Merging and
         * deduplication both depend on this key.
         */
        private fun ChatMessage.rowKey(): String = if (receiver.isNotBlank()) receiver else id

        /**
         * Cached, merged and searched lists all go through this one function, so they share the
         * same order.
         */
        private fun sortForDisplay(list: List<ChatMessage>): List<ChatMessage> =
                ConversationOrdering.sort(list)

        /**
         * PAGE_RECORD caps the cached rows, PAGE_SIZE is the short-page threshold in hasNextPage,
         * and HISTORY_CONCURRENCY is the number of semaphore permits.
         */
        companion object {
                private const val PAGE_RECORD = 20
                private const val PAGE_SIZE = 10
                private const val NO_NEW_PAGE_LIMIT = 2
                private const val LOAD_MORE_FAIL_LIMIT = 3
                private const val SUCCESS_EXP = "successful"
                private const val HISTORY_CONCURRENCY = 4
        }
}
