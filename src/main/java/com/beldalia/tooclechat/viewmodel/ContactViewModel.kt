/*
 * Holds the contact screen state. Cached friends are shown first, then page 1 is fetched from the
 * network, then loadMoreContacts calls itself again until hasMore is false or the page cap is hit.
 * Once filled by render or merge, the list always starts with a placeholder entry whose id is -1.
 * Each async result is written only if the login captured when it started is still the current
 * login. observeAccountChange resets everything when credentials change. Search works apart from
 * the list: it is debounced, loads the whole directory and filters it.
 */
package com.beldalia.tooclechat.viewmodel

import android.util.Log

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.local.AvatarCache
import com.beldalia.tooclechat.model.Friend
import com.beldalia.tooclechat.repository.FriendRepository
import com.beldalia.tooclechat.utils.FriendSearch
import com.beldalia.tooclechat.utils.ToocleChatException

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop

@HiltViewModel
class ContactViewModel @Inject constructor(
    val database: AppDatabase,
    val friendRepository: FriendRepository,
    val tokenManager: TokenManager
) : BaseViewModel() {

    /**
     * Backing list for the screen; render and merge put the id -1 placeholder at index 0 before
     * any real friends.
     */
    private val _contacts = mutableStateListOf<Friend>()
    /**
     * Recomputed whenever _contacts changes, so the UI reads an immutable copy instead of the live
     * state list.
     */
    val contacts: List<Friend> by derivedStateOf {
        // 返回列表快照副本
        _contacts.toList()
    }

    /**
     * Excludes the placeholder; a list holding the placeholder plus 3 friends gives 3.
     */
    val friendCount: Int by derivedStateOf {
        _contacts.count { it.id != -1 }
    }

    val searchResults = mutableStateListOf<Friend>()

    val isSearching = mutableStateOf(false)

    val isLoading = mutableStateOf(false)

    val isLoadingMore = mutableStateOf(false)

    val hasMore = mutableStateOf(false)

    /**
     * Page number for the next loadMoreContacts request, taken from each server result; set to 0
     * when the cache is complete, where hasMore is also false so it is never used.
     */
    private var nextPage = 1

    /** 已自动追加的翻页次数，达到上限后停止追加防死循环。 */
    private var loadMorePages = 0

    private companion object {
        /** 自动翻页上限：防无限追加。 */
        const val MAX_LOAD_MORE_PAGES = 50
    }

    /** 在途请求的作用域，换账号 / 重进时取消。 */
    private var firstPageJob: Job? = null
    /**
     * Holds only the latest page request; each chained call replaces it, so a cancel always
     * reaches the running link.
     */
    private var moreJob: Job? = null
    private var searchJob: Job? = null

    /** 当前视图状态归属的账号；与 TokenManager 当前登录不一致即视为过期任务。 */
    private var ownerLogin: String = ""

    /**
     * ownerLogin is set before the observer starts, so later credential emissions are compared
     * against the login the view was built for.
     */
    init {
        ownerLogin = tokenManager.loginSync.orEmpty()
        observeAccountChange()
    }

    /**
     * 加载联系人列表（首屏）。
     * 缓存优先立即显示；首屏网络拉取：
     * - 缓存已完整：网络结果只合并刷新，不再翻页
     * - 缓存不完整：列表仅有占位时重新渲染；已有数据时只合并并继续翻页补齐
     */
    fun loadContacts() {
        // 取消上一轮在途首屏与其续链翻页，防旧结果写回
        firstPageJob?.cancel(); moreJob?.cancel()
        isLoadingMore.value = false
        // Each fresh load gets the full page budget again.
        loadMorePages = 0
        val startLogin = tokenManager.loginSync.orEmpty()
        val startToken = tokenManager.tokenSync.orEmpty()
        ownerLogin = startLogin
        // When the login check fails, UnLogin is sent and nothing is shown or fetched.
        if (!isUserLoggedIn(startLogin, startToken)) {
            sendEvent(BaseViewEvent.UnLogin)
            return
        }
        // 缓存优先：快速显示上次同步结果
        val cached = friendRepository.cachedFriends()
        // Stays false when the cache is empty, so the network result takes the full
        // render-and-page path.
        var cacheComplete = false
        if (cached.isNotEmpty()) {
            renderContacts(cached)
            cacheComplete = friendRepository.isFriendsCacheComplete()
            hasMore.value = !cacheComplete
        }
        // Shows the spinner only when nothing is on screen; with cached rows the refresh happens
        // quietly.
        isLoading.value = _contacts.isEmpty()
        firstPageJob = viewModelScope.launch {
            friendRepository.getFriendsList(page = 1)
                .onSuccess { result ->
                    if (!isCurrentOwner(startLogin)) return@onSuccess
                    isLoading.value = false
                    val firstPage = result.list.orEmpty()
                    if (cacheComplete) {
                        // 缓存完整：只合并刷新，不再翻页
                        mergeContacts(firstPage)
                        rememberAvatars(firstPage)
                        // With hasMore false, a later loadMoreContacts call returns at its guard.
                        nextPage = 0; hasMore.value = false
                    } else {
                        // 采纳服务端返回的分页状态
                        nextPage = result.nextPage
                        hasMore.value = result.hasMore
                        // Size 0 or 1 means no real friends are shown, so the page replaces the
                        // list instead of merging.
                        if (_contacts.size <= 1) {
                            // 首屏：列表为空（只有占位），直接渲染第一页
                            renderContacts(firstPage)
                        } else {
                            // 已有数据：合并 + 头像刷新，不重置
                            mergeContacts(firstPage)
                            rememberAvatars(firstPage)
                        }
                        // isLoading is already false here, so the guard in loadMoreContacts lets
                        // the chain start.
                        if (hasMore.value) loadMoreContacts()
                    }
                }
                .onFailure { e ->
                    if (!isCurrentOwner(startLogin)) return@onFailure
                    isLoading.value = false
                    Log.e("ContactViewModel", "getContacts 首屏失败: login=$startLogin", e)
                    val apiEx = e as? ToocleChatException
                    // A 401 always raises TokenError, even when the cache is complete.
                    if (apiEx?.code == 401) {
                        // token 失效，提示重新登录
                        Log.w("ContactViewModel", "getContacts 401 token 失效（可能在别处登录），提示重新登录")
                        sendEvent(BaseViewEvent.TokenError)
                    } else if (cacheComplete) {
                        // 缓存完整时失败静默
                        Log.w("ContactViewModel", "getContacts 失败但缓存完整，静默：${e.message}")
                    } else {
                        // 非业务异常记为 -1
                        sendEvent(BaseViewEvent.OtherError(apiEx?.code ?: -1))
                    }
                }
        }
    }

    /** 任务是否仍归属当前账号（防旧账号结果写回新账号视图）。 */
    private fun isCurrentOwner(login: String): Boolean = tokenManager.loginSync.orEmpty() == login

    /**
     * 按 id 合并：已存在且内容不同则替换，新条目追加到末尾。
     * 列表为空时先插入一条 id = -1 的占位。
     */
    private fun mergeContacts(list: List<Friend>) {
        if (_contacts.isEmpty()) _contacts.add(Friend(id = -1))

        // Maps id to position. New ids are recorded as they are appended, so if one id appears
        // twice in the incoming list, the later item replaces the earlier when they differ.
        val indexById = HashMap<Int, Int>(_contacts.size * 2)
        for ((i, m) in _contacts.withIndex()) indexById[m.id] = i
        for (member in list) {
            val index = indexById[member.id]
            if (index == null) {
                indexById[member.id] = _contacts.size
                _contacts.add(member)
            } else if (_contacts[index] != member) {
                _contacts[index] = member
            }
        }
    }

    private fun observeAccountChange() {
        viewModelScope.launch {
            // The first emission is skipped. Later ones with the same login as ownerLogin are
            // ignored; any other login, including empty, triggers switchAccount.
            tokenManager.credentialsFlow()
                .drop(1)
                .collect { credentials ->
                    if (credentials.first == ownerLogin) return@collect
                    switchAccount(credentials.first)
                }
        }
    }

    /** 按 friendLogin 把头像写入本地缓存。 */
    private fun rememberAvatars(list: List<Friend>) {
        // Pairs each friendLogin with its pic.
        AvatarCache.putAll(list.map { it.friendLogin to it.pic })
    }

    /** 清空后重新渲染：占位项 + 列表。 */
    private fun renderContacts(list: List<Friend>) {
        // Always rebuilds with the placeholder first, so index 0 is never a real friend.
        _contacts.clear(); _contacts.add(Friend(id = -1)); _contacts.addAll(list); rememberAvatars(list)
    }

    /** 切账号：取消在途、清列表 + 重置分页，按新账号重走加载。 */
    private fun switchAccount(newLogin: String) {
        ownerLogin = newLogin
        // Cancels all three jobs first so no stale result lands after the clear.
        firstPageJob?.cancel(); moreJob?.cancel(); searchJob?.cancel()
        _contacts.clear(); searchResults.clear()
        isSearching.value = false
        nextPage = 1; hasMore.value = false; loadMorePages = 0
        isLoading.value = false; isLoadingMore.value = false
        // An empty login leaves the view empty and loads nothing.
        if (newLogin.isEmpty()) return
        loadContacts()
    }

    /**
     * The contact list is not reloaded here; success only sends AddFriendSuccess.
     * ToocleChatException failures send their code, other failures send their message.
     */
    fun addFriend(email: String) {
        viewModelScope.launch {
            friendRepository.addFriend(email)
                .onSuccess {
                    sendEvent(ContactViewEvent.AddFriendSuccess)
                }
                .onFailure { e ->
                    when (e) {
                        is ToocleChatException -> sendEvent(BaseViewEvent.OtherError(e.code))
                        else -> sendEvent(BaseViewEvent.OnError(e.message ?: "Unknown error"))
                    }
                }
        }
    }

    fun loadMoreContacts() {
        // No page while the first page is loading, no two pages at once, and none after the server
        // reports no more.
        if (isLoading.value || isLoadingMore.value || !hasMore.value) return
        val startLogin = tokenManager.loginSync.orEmpty()
        val startToken = tokenManager.tokenSync.orEmpty()
        // Unlike loadContacts, a failed login check returns silently with no event.
        if (!isUserLoggedIn(startLogin, startToken)) return

        isLoadingMore.value = true
        moreJob = viewModelScope.launch {
            friendRepository.getFriendsList(page = nextPage)
                .onSuccess { result ->
                    if (!isCurrentOwner(startLogin)) return@onSuccess
                    isLoadingMore.value = false
                    nextPage = result.nextPage
                    hasMore.value = result.hasMore
                    // 自动翻页次数上限，防无限续链
                    if (++loadMorePages >= MAX_LOAD_MORE_PAGES && hasMore.value) {
                        Log.w("ContactViewModel", "自动翻页达到 $MAX_LOAD_MORE_PAGES 页上限，停止请求")
                        hasMore.value = false
                    }
                    // 追加页：按 id 去重后追加
                    val seen = HashSet<Int>()
                    for (m in _contacts) seen.add(m.id)
                    val page = result.list.orEmpty()
                    val fresh = ArrayList<Friend>()
                    for (m in page) if (seen.add(m.id)) fresh.add(m)
                    _contacts.addAll(fresh)
                    // Avatars are stored for the whole page, duplicates included.
                    rememberAvatars(page)
                    // 翻页结束后以缓存重新渲染
                    if (hasMore.value) loadMoreContacts()
                    else friendRepository.cachedFriends().let { if (it.isNotEmpty()) renderContacts(it) }
                }
                .onFailure { e ->
                    if (!isCurrentOwner(startLogin)) return@onFailure
                    isLoadingMore.value = false
                    // Nothing retries from here; the chain ends.
                    hasMore.value = false   // 停止续链
                    // nextPage still names the failed page because it only advances on success.
                    Log.e("ContactViewModel", "loadMoreContacts 失败: page=$nextPage", e)
                    val apiEx = e as? ToocleChatException
                    if (apiEx?.code == 401) sendEvent(BaseViewEvent.TokenError)
                    else sendEvent(BaseViewEvent.OtherError(apiEx?.code ?: -1))
                }
        }
    }

    fun searchContacts(terms: String) {
        // Cancelling also drops a search still waiting in its delay, so only the latest terms
        // write results.
        searchJob?.cancel()
        if (terms.isBlank()) {
            searchResults.clear()
            isSearching.value = false
            return
        }
        val startLogin = tokenManager.loginSync.orEmpty()
        searchJob = viewModelScope.launch {
            // 防抖
            delay(200.milliseconds)
            // 缓存不完整时显示搜索中
            if (!friendRepository.isFriendsCacheComplete()) isSearching.value = true
            // A failed directory load becomes null.
            val results = friendRepository.loadAllFriends().getOrNull()
            if (!isCurrentOwner(startLogin)) return@launch
            isSearching.value = false
            if (results == null) {
                Log.w("ContactViewModel", "searchContacts 名录不可用，搜索无结果")
                searchResults.clear(); return@launch
            }
            searchResults.clear()
            // Results come from FriendSearch.filter applied to the whole directory, not to the
            // paged list on screen.
            searchResults.addAll(FriendSearch.filter(results, terms))
        }
    }

    /**
     * Events specific to this screen, delivered through the same sendEvent channel as the base
     * events.
     */
    sealed class ContactViewEvent : BaseViewEvent() {
        object AddFriendSuccess : ContactViewEvent()
    }
}
