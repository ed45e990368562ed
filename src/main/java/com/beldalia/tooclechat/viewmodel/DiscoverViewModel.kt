/*
 * Runs a discover chat in which user text and the earlier complete messages go to the repository's
 * streaming chat. Throttled partial text fills an assistant placeholder, and a reply flagged for
 * search attaches a SearchBlock to that message and fetches product results for it. All message
 * state is one immutable list that is only replaced through updateMessage, with entries keyed by
 * ids handed out from nextId. Filter toggles only edit the selection until applyFilters or
 * gotoPage refetches. Finished exchanges are upserted into DiscoverHistoryStore, and in Chinese,
 * unpriced items get briefs from per-message jobs that can be cancelled.
 */
package com.beldalia.tooclechat.viewmodel

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.DiscoverChatMessage
import com.beldalia.tooclechat.model.DiscoverFilterGroup
import com.beldalia.tooclechat.model.DiscoverProductItem
import com.beldalia.tooclechat.model.DiscoverSupplier
import com.beldalia.tooclechat.repository.DiscoverHistoryStore
import com.beldalia.tooclechat.repository.DiscoverRepository
import com.beldalia.tooclechat.repository.cleanDiscoverReply
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverViewModel @Inject constructor(
    private val repository: DiscoverRepository,
    private val history: DiscoverHistoryStore,
) : BaseViewModel() {

    /**
     * Search state carried by one assistant message: selected maps a filter key to its chosen
     * values, and briefs maps a product name to its fetched summary text.
     */
    data class SearchBlock(
        val type: String = "",
        val product: String = "",
        val terms: String = "",
        val loading: Boolean = false,
        val loaded: Boolean = false,
        val tab: Tab = Tab.PRODUCTS,
        val items: List<DiscoverProductItem> = emptyList(),
        val suppliers: List<DiscoverSupplier> = emptyList(),
        val filters: List<DiscoverFilterGroup> = emptyList(),
        val selected: Map<String, List<String>> = emptyMap(),
        val page: Int = 1,
        val pageTotal: Int = 1,
        val briefs: Map<String, String> = emptyMap(),
    ) {
        val hasFilters: Boolean get() = filters.isNotEmpty()
        /**
         * Counts chosen values across all keys, so {"a": ["x", "y"], "b": ["z"]} gives 3.
         */
        val selectedCount: Int get() = selected.values.sumOf { it.size }
    }

    enum class Tab { PRODUCTS, SUPPLIERS }

    /**
     * The id is unique within the current list and is the key every update uses; streaming marks
     * the live assistant placeholder and failed marks a reply that errored.
     */
    data class Message(
        val id: Long,
        val isUser: Boolean,
        val text: String,
        val streaming: Boolean = false,
        val failed: Boolean = false,
        val search: SearchBlock? = null,
    )

    /**
     * Stays null until a record is restored, opened or first persisted, then reused as the record
     * id so later saves overwrite the same entry.
     */
    private var conversationId: String? = null
    /**
     * An active job makes send ignore new input, so only one reply streams at a time.
     */
    private var sendJob: Job? = null

    private val _messages = mutableStateOf<List<Message>>(emptyList())
    val messages: List<Message> by derivedStateOf { _messages.value }

    private val _sending = mutableStateOf(false)
    val sending: Boolean by derivedStateOf { _sending.value }

    /**
     * Holds the id of the message whose results just arrived; the consumer resets it through
     * clearScrollTarget.
     */
    private val _scrollTarget = MutableStateFlow<Long?>(null)
    val scrollTarget: StateFlow<Long?> = _scrollTarget.asStateFlow()

    private val _historyList = mutableStateOf<List<DiscoverHistoryStore.Record>>(emptyList())
    val historyList: List<DiscoverHistoryStore.Record> by derivedStateOf { _historyList.value }

    /**
     * At most one brief job per message id; a newer request for the same message cancels the older
     * one.
     */
    private val briefJobs = mutableMapOf<Long, Job>()
    private var nextId = 1L

    /** 以当前 App 语种为准，未设置时回退到系统语言，再回退到 "en"。 */
    private fun currentLanguage(): String =
        TokenManager.getInstance().languageSync?.takeIf { !it.isBlank() }
            ?: Locale.getDefault().language.ifBlank { "en" }

    private val isChinese: Boolean
        get() = currentLanguage().startsWith("zh")

    /**
     * The first record the store returns is loaded with its messages only; its search is not
     * refetched here.
     */
    init {
        val restored = history.all()
        _historyList.value = restored
        restored.firstOrNull()?.let { restoreSilently(it) }
    }

    fun refreshHistory() {
        _historyList.value = history.all()
    }

    fun needsNewChatConfirm(): Boolean = _messages.value.isNotEmpty()

    /**
     * nextId is not reset, so updates from cancelled work that target old ids find no message and
     * do nothing.
     */
    fun newChat() {
        sendJob?.cancel()
        briefJobs.values.forEach { it.cancel() }
        briefJobs.clear()
        _messages.value = emptyList()
        _sending.value = false
        conversationId = null
        _scrollTarget.value = null
    }

    /**
     * Ids continue from nextId and nextId continues after the last restored message, so new sends
     * and earlier work cannot collide with restored ids.
     */
    fun openHistory(record: DiscoverHistoryStore.Record) {
        sendJob?.cancel()
        conversationId = record.id
        var id = nextId
        // Any role other than "user" is shown as an assistant message.
        val msgs = record.messages.map { Message(id++, it.role == "user", it.content) }
        val restored = msgs.toList()
        nextId = id
        _messages.value = restored
        _sending.value = false

        // The stored search is rebuilt onto the last assistant message, and only when the record
        // holds a product.
        val searchMsg = restored.lastOrNull { !it.isUser } ?: return
        if (record.product.isBlank()) return
        updateMessage(searchMsg.id) { msg ->
            msg.copy(
                search = SearchBlock(
                    type = record.type,
                    product = record.product,
                    terms = record.terms.ifBlank { record.product },
                    loading = true,
                ),
            )
        }
        // Unlike fetchProducts this path neither persists history nor sets a scroll target.
        viewModelScope.launch {
            repository.search(record.type, record.product, 1, emptyMap())
                .onSuccess { s ->
                    updateMessage(searchMsg.id) { msg ->
                        msg.copy(
                            search = msg.search?.copy(
                                loading = false,
                                loaded = true,
                                items = s.items,
                                suppliers = s.suppliers,
                                filters = s.filters,
                                page = s.currentPage,
                                pageTotal = s.pageTotal,
                            ),
                        )
                    }
                    hydrateBriefs(searchMsg.id, s.items, record.terms)
                }
                .onFailure {
                    updateMessage(searchMsg.id) { msg ->
                        msg.copy(search = msg.search?.copy(loading = false, loaded = true, items = emptyList()))
                    }
                }
        }
    }

    /**
     * Forgetting the deleted id makes the next persist create a fresh record instead of recreating
     * the deleted one.
     */
    fun deleteHistory(id: String) {
        _historyList.value = history.delete(id)
        if (conversationId == id) conversationId = null
    }

    fun clearScrollTarget() {
        _scrollTarget.value = null
    }

    /**
     * Input is trimmed, and empty text or a send while one is still active is ignored. Each send
     * allocates two ids, user then assistant.
     */
    fun send(raw: String) {
        val text = raw.trim()
        if (text.isEmpty() || sendJob?.isActive == true) return

        val userMsg = Message(nextId++, true, text)
        val aiMsg = Message(nextId++, false, "", streaming = true)
        _messages.value = _messages.value + userMsg + aiMsg
        _sending.value = true

        sendJob = viewModelScope.launch {
            try {
                // The empty placeholder is excluded so the history sent ends with the new user
                // message.
                val history = _messages.value.filterNot { it.id == aiMsg.id }
                var lastPush = 0L
                repository.streamChat(buildHistory(history)) { partial ->
                    val now = System.currentTimeMillis()
                    // Partials within 80 ms of the last push are dropped: callbacks at t, t+50 and
                    // t+90 push at t and t+90. The full reply still lands in onSuccess, so no text
                    // is lost.
                    if (now - lastPush < 80) return@streamChat
                    lastPush = now
                    updateMessage(aiMsg.id) { it.copy(text = partial) }
                }
                    .onSuccess { res ->
                        val reply = cleanDiscoverReply(res.reply.orEmpty())
                        updateMessage(aiMsg.id) { msg ->
                            msg.copy(
                                text = if (reply.isBlank()) "" else reply,
                                streaming = false,
                                failed = false,
                            )
                        }

                        val sp = res.searchParams
                        // A search reply defers saving to fetchProducts, which persists once
                        // results or a failure arrive; a plain reply is saved at once.
                        if (sp?.search == true) {
                            startSearch(aiMsg.id, sp.type?.trim().orEmpty(), sp.product?.trim().orEmpty())
                        } else {
                            persistHistory()
                        }
                    }
                    .onFailure {
                        // The partial text stays visible, but failed messages are excluded from
                        // later history and from saving.
                        updateMessage(aiMsg.id) { it.copy(streaming = false, failed = true) }
                    }
            } finally {
                // Runs on success, failure and cancellation alike, so the sending flag never stays
                // stuck.
                _sending.value = false
            }
        }
    }

    private fun buildHistory(messages: List<Message>): List<DiscoverChatMessage> {
        // Streaming, failed and blank messages are never sent back as context; roles map to "user"
        // and "assistant".
        val valid = messages.filterNot { it.streaming || it.failed || it.text.isBlank() }
            .filterNot { !it.isUser && it.search != null && it.text.isBlank() }
        return valid.map { DiscoverChatMessage(if (it.isUser) "user" else "assistant", it.text) }
    }

    private fun startSearch(messageId: Long, type: String, product: String) {
        // Type "Steel" and product "pipe" give "Steel · pipe". With both blank the product is
        // used, which is blank as well.
        val terms = listOf(type, product).filter { !it.isBlank() }.joinToString(" · ")
        updateMessage(messageId) {
            it.copy(search = SearchBlock(type, product, terms.ifBlank { product }, loading = true))
        }
        fetchProducts(messageId, 1, emptyMap())
    }

    /**
     * The block is read first, so its type, product, terms and current tab carry over. The page
     * shown afterwards is the server's currentPage, not the requested one.
     */
    fun fetchProducts(messageId: Long, page: Int, selected: Map<String, List<String>>) {
        val cur = findBlock(messageId) ?: return
        updateMessage(messageId) { msg ->
            msg.copy(search = msg.search?.copy(loading = true, tab = cur.tab, selected = selected))
        }
        viewModelScope.launch {
            val result = repository.search(cur.type, cur.product, page, selected)
            result.onSuccess { s ->
                updateMessage(messageId) { msg ->
                    msg.copy(
                        search = msg.search?.copy(
                            loading = false,
                            loaded = true,
                            items = s.items,
                            suppliers = s.suppliers,
                            filters = s.filters,
                            selected = selected,
                            page = s.currentPage,
                            pageTotal = s.pageTotal,
                        ),
                    )
                }
                // The scroll target is set only on success, after the new items are in the list.
                _scrollTarget.value = messageId
                hydrateBriefs(messageId, s.items, cur.terms)
                persistHistory()
            }
            result.onFailure {
                // A failure still marks the block loaded, with no items, so the UI leaves its
                // loading state.
                updateMessage(messageId) { msg ->
                    msg.copy(search = msg.search?.copy(loading = false, loaded = true, items = emptyList()))
                }
                persistHistory()
            }
        }
    }

    fun switchTab(messageId: Long, tab: Tab) {
        updateMessage(messageId) { msg -> msg.copy(search = msg.search?.copy(tab = tab)) }
    }

    /**
     * A value already chosen is removed and otherwise appended. A key whose list empties is
     * dropped so selectedCount stays exact. No fetch happens here.
     */
    fun toggleFilter(messageId: Long, key: String, value: String) {
        updateMessage(messageId) { msg ->
            val search = msg.search ?: return@updateMessage msg
            val cur = search.selected[key] ?: emptyList()
            val next = if (value in cur) cur - value else cur + value
            val merged = search.selected.toMutableMap()
            if (next.isEmpty()) {
                merged.remove(key)
            } else {
                merged[key] = next
            }
            msg.copy(search = search.copy(selected = merged.toMap()))
        }
    }

    fun clearFilters(messageId: Long) {
        updateMessage(messageId) { msg ->
            msg.copy(search = msg.search?.copy(selected = emptyMap()))
        }
    }

    /**
     * Applying filters always restarts at page 1 with the block's current selection.
     */
    fun applyFilters(messageId: Long) {
        val cur = findBlock(messageId) ?: return
        fetchProducts(messageId, 1, cur.selected)
    }

    fun gotoPage(messageId: Long, page: Int) {
        val cur = findBlock(messageId) ?: return
        // The requested page is clamped: with pageTotal 5, a request for 9 becomes 5. The same
        // page, or any request while loading, is ignored.
        val target = page.coerceIn(1, cur.pageTotal)
        if (target == cur.page || cur.loading) return
        fetchProducts(messageId, target, cur.selected)
    }

    /**
     * 为缺少价格的商品补充简介。
     * 仅中文（zh*）环境执行；已带 priceText 或已有简介的商品不再请求。
     */
    private fun hydrateBriefs(messageId: Long, items: List<DiscoverProductItem>, hint: String) {
        if (!isChinese) return
        // Only named items without a price text, not already briefed for this message, are asked
        // for, each name once.
        val pending = items.filter { it.productName != null && it.attrs?.priceText.isNullOrBlank() }
            .filter { findBlock(messageId)?.briefs?.containsKey(it.productName) != true }
            .mapNotNull { it.productName }
            .distinct()
        if (pending.isEmpty()) return
        briefJobs[messageId]?.cancel()
        briefJobs[messageId] = viewModelScope.launch {
            // Returned entries are merged into existing briefs, with new values replacing those of
            // the same name.
            repository.briefs(pending, hint).onSuccess { map ->
                if (map.isEmpty()) return@launch
                updateMessage(messageId) { msg ->
                    msg.copy(search = msg.search?.let { it.copy(briefs = it.briefs + map) })
                }
            }
        }
    }

    /**
     * Only complete messages are saved, and nothing is saved if none remain. Search parameters
     * come from the latest message carrying a block.
     */
    private fun persistHistory() {
        val msgs = _messages.value.filterNot { it.streaming || it.failed || it.text.isBlank() }
        if (msgs.isEmpty()) return
        val last = _messages.value.lastOrNull { it.search != null }
        val s = last?.search
        // A new id looks like "c_" plus the current millis and a random four-digit number, and is
        // kept for later saves.
        val convId = conversationId ?: ("c_${System.currentTimeMillis()}_${(1000..9999).random()}").also {
            conversationId = it
        }
        val chatMsgs = msgs.map { DiscoverChatMessage(if (it.isUser) "user" else "assistant", it.text) }
        val title = history.titleOf(chatMsgs, "")
        val record = DiscoverHistoryStore.Record(
            id = convId,
            title = title,
            messages = msgs.map { DiscoverChatMessage(if (it.isUser) "user" else "assistant", it.text) },
            type = s?.type.orEmpty(),
            product = s?.product.orEmpty(),
            terms = s?.terms.orEmpty(),
            updatedAt = System.currentTimeMillis(),
        )
        // The list the store returns after the upsert becomes the visible history.
        _historyList.value = history.upsert(record)
    }

    /**
     * A record with no messages is skipped. Otherwise its messages load without search blocks or
     * network calls.
     */
    private fun restoreSilently(record: DiscoverHistoryStore.Record) {
        if (record.messages.isEmpty()) return
        conversationId = record.id
        var id = 1L
        _messages.value = record.messages.map { Message(id++, it.role == "user", it.content) }
        nextId = id
    }

    private fun findBlock(messageId: Long): SearchBlock? =
        _messages.value.find { it.id == messageId }?.search

    /**
     * An unknown id is a no-op. Replacing the whole list, not mutating it, lets Compose state
     * observe the change.
     */
    private fun updateMessage(id: Long, transform: (Message) -> Message) {
        val list = _messages.value
        val index = list.indexOfFirst { it.id == id }
        if (index < 0) return
        val copy = list.toMutableList()
        copy[index] = transform(copy[index])
        _messages.value = copy
    }

    /**
     * Brief jobs are cancelled before the base class clears.
     */
    override fun onCleared() {
        briefJobs.values.forEach { it.cancel() }
        super.onCleared()
    }
}
