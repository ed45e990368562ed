/*
 * Wraps the MemberApi friend, blacklist, talk, tag and friend-detail calls as suspend functions
 * that run on Dispatchers.IO and return Result, so callers never see a thrown exception. Friend
 * data is also kept in an in-memory map keyed by friendLogin. That map is guarded by cacheLock,
 * tied to the login reported by tokenManager, and stamped with a completeness flag and a time for
 * the TTL check. getFriendsList merges plain pages into it, loadAllFriends pages through the whole
 * list under a Mutex and replaces it, and add, delete and update calls mark it stale. Tag lists
 * are fetched as a first page and then the remaining pages in parallel, deduplicated by key.
 */
package com.beldalia.tooclechat.repository

import android.util.Log
import com.beldalia.tooclechat.data.api.MemberApi
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.BaseResponse
import com.beldalia.tooclechat.model.ContactListData
import com.beldalia.tooclechat.model.FriendDetail
import com.beldalia.tooclechat.model.RootResponse
import com.beldalia.tooclechat.model.TagListResponse
import com.beldalia.tooclechat.utils.ToocleChatException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * One instance holds the cache state below, so callers that share an instance also share one
 * friend cache and one loadAllFriends queue.
 */
class FriendRepository(
    private val memberApi: MemberApi,
    private val tokenManager: TokenManager,
) {
    companion object {
        /**
         * Default page size for getFriendsList, the paged and searchable call; loadAllFriends uses
         * FULL_PAGE_SIZE instead.
         */
        const val PAGE_SIZE = 15
        // loadAllFriends 默认每页条数
        private const val FULL_PAGE_SIZE = 100
        /**
         * Limit on pages in one loadAllFriends run. With 100 per page, at most 5000 friends are
         * read. Reaching the limit leaves the cache incomplete, so the next call fetches again.
         */
        private const val MAX_PAGES = 50
        /** 进程级好友缓存 TTL，超时后下次 loadAllFriends 会重新拉全量 */
        private const val CACHE_TTL_MS = 5 * 60 * 1000L
        private const val MAX_TAG_PAGES = 30  // tag_list 分页安全上限
        private const val TAG = "FriendRepository"
    }

    /**
     * Insertion-ordered map of friendLogin to Friend; every read and write happens inside
     * synchronized(cacheLock).
     */
    private val friendsCache = LinkedHashMap<String, com.beldalia.tooclechat.model.Friend>()
    private val cacheLock = Any()
    /**
     * True only after a full list is known: set by replaceCache on a finished run, or by
     * mergePageIntoCache when the last page arrives.
     */
    private var cacheComplete = false
    /**
     * Time of the last cache write in milliseconds; 0 together with cacheComplete=false forces a
     * reload.
     */
    private var cacheUpdatedAt = 0L
    /**
     * Login the cache belongs to. It starts null, so the first syncCacheOwnerLocked call always
     * resets, even when the login is empty.
     */
    private var cacheOwner: String? = null
    /**
     * Makes loadAllFriends calls run one after another, so concurrent callers do not fetch the
     * same pages in parallel.
     */
    private val loadAllMutex = Mutex()

    /**
     * friends_list 单页请求；searchTerms 用于联系人 keyword；页码由调用方维护。
     */
    suspend fun getFriendsList(
        searchTerms: String? = null,
        page: Int = 1,
        pageRecord: Int = PAGE_SIZE,
    ): Result<ContactListData> {
        val result = fetchFriendsPage(searchTerms, page, pageRecord)
        val data = result.getOrNull()
        // 非 keyword 请求时，把单页结果合并到进程级好友缓存；keyword 搜索不污染全量缓存。
        if ((searchTerms.isNullOrBlank()) && data != null) {
            // data.hasMore tells the merge whether this page ends the list; a page 1 call starts
            // the cached list over.
            mergePageIntoCache(page, data.list.orEmpty(), data.hasMore)
        }
        return result
    }

    /**
     * Entries are kept, so cachedFriends still shows them. Clearing the flag and timestamp makes
     * the next loadAllFriends fetch again and lets single pages merge again.
     */
    private fun invalidateFriendsCache() {
        synchronized(cacheLock) {
            cacheComplete = false
            cacheUpdatedAt = 0L
        }
    }

    /**
     * Failures come from three places: a non-2xx or bodyless HTTP response, a body whose isSuccess
     * is false, and a thrown exception. A successful body with null data becomes an empty
     * ContactListData, so an empty address book is not treated as an error.
     */
    private suspend fun fetchFriendsPage(
        searchTerms: String?,
        page: Int,
        pageRecord: Int,
    ): Result<ContactListData> = withContext(Dispatchers.IO) {
        try {
            val response = memberApi.getFriendsList(
                searchTerms = searchTerms,
                page = page,
                pageRecord = pageRecord,
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                if (!body.isSuccess) {
                    // The code falls back to -1; the message uses msg, then exp, then an empty
                    // string.
                    Result.failure(ToocleChatException(body.code ?: -1, body.msg ?: body.exp.orEmpty()))
                } else {
                    val data = body.data
                    if (data == null) {
                        Log.w(TAG, "friends_list 成功响应但 data 为空，按空通讯录处理")
                        Result.success(ContactListData())
                    } else {
                        Result.success(data)
                    }
                }
            } else {
                Result.failure(ToocleChatException(response.code(), response.message()))
            }
        } catch (e: Exception) {
            Log.e(TAG, "friends_list 请求失败: page=$page searchTerms=$searchTerms", e)
            Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
        }
    }

    /**
     * 加载全部好友，走进程级内存缓存：
     * 命中且未过 TTL → 直接返回；miss → 按页全量拉取并写入缓存。
     */
    suspend fun loadAllFriends(
        pageRecord: Int = FULL_PAGE_SIZE,
        onBatch: suspend (List<com.beldalia.tooclechat.model.Friend>) -> Unit = {},
    ): Result<List<com.beldalia.tooclechat.model.Friend>> = withContext(Dispatchers.IO) {
        // Mutex 串行化：多个调用方并发时只有第一个真正拉 page，后续进入 mutex 后若缓存已完整则直接返回
        loadAllMutex.withLock {
            // 持 mutex 后读缓存（前一个调用方可能刚写完 complete）
            if (isFriendsCacheComplete()) {
                // A snapshot copy; onBatch is skipped when it is empty, but the empty list is
                // still returned as success.
                val cached = cachedFriends()
                if (cached.isNotEmpty()) onBatch(cached)
                return@withLock Result.success(cached)
            }

            // Account whose pages build up in merged; an empty string stands for no login.
            var mergedOwner = tokenManager.getLoginSync().orEmpty()
            val merged = LinkedHashMap<String, com.beldalia.tooclechat.model.Friend>()
            var page = 1
            var hasMore = false
            var err: Throwable? = null
            var pagesFetched = 0
            // -1 means nothing has been pushed yet, so the final onBatch check always fires when
            // no batch went out during paging.
            var lastBatchSize = -1
            // 进入前快照缓存条数，作为「本次新批次是否推给 UI」的阈值
            var cacheBaseSize = cachedFriends().size

            // 登录账号已切换：丢弃旧请求累积结果，从新账号第一页重新拉全量
            fun resetForOwnerChange(owner: String) {
                // cachedFriends resyncs the owner and clears the old account's entries, so the new
                // threshold is usually 0 and every page of the new account is pushed.
                mergedOwner = owner
                cacheBaseSize = cachedFriends().size
                merged.clear()
                page = 1
                pagesFetched = 0
                lastBatchSize = -1
                err = null
                hasMore = false
            }

            while (true) {
                // The login is checked before the fetch, after it, and after the batch, because it
                // can change while this coroutine is suspended. A page read for the old account is
                // thrown away, and paging restarts at page 1.
                val ownerBeforeFetch = tokenManager.getLoginSync().orEmpty()
                if (ownerBeforeFetch != mergedOwner) {
                    resetForOwnerChange(ownerBeforeFetch)
                    continue
                }
                val pageResult = fetchFriendsPage(null, page, pageRecord)
                // Pages merged before the failure are kept and weighed against the old cache
                // below.
                if (pageResult.isFailure) { err = pageResult.exceptionOrNull(); break }
                val currentOwner = tokenManager.getLoginSync().orEmpty()
                if (currentOwner != mergedOwner) {
                    resetForOwnerChange(currentOwner)
                    continue
                }
                val data = pageResult.getOrThrow()
                val list = data.list.orEmpty()
                for (f in list) {
                    // Entries with a blank login are skipped. A login seen again on a later page
                    // overwrites the earlier value but keeps its first position in the map.
                    if (f.friendLogin.isBlank()) continue
                    merged[f.friendLogin] = f
                }
                pagesFetched++
                // 只有合并结果不少于初始缓存规模时才推给 UI；否则只是「重刷旧样本」，不闪烁。
                if (merged.size >= cacheBaseSize) {
                    // Example: with 250 friends cached and pages of 100, the batches of 100 and
                    // 200 are not pushed, and the 300 after page 3 is pushed.
                    onBatch(merged.values.toList())
                    lastBatchSize = merged.size
                }
                // nextPage is read before the owner check, but it is used only if the owner is
                // unchanged.
                val nextPage = data.nextPage
                val ownerAfterBatch = tokenManager.getLoginSync().orEmpty()
                if (ownerAfterBatch != mergedOwner) {
                    resetForOwnerChange(ownerAfterBatch)
                    continue
                }
                // nextPage 推进则继续；未推进视为拉完；超页数上限时标记未完整，下次 loadAllFriends 重新拉取。
                if (nextPage <= page) break
                // Only this exit sets hasMore, which makes replaceCache mark the result
                // incomplete.
                if (pagesFetched >= MAX_PAGES) { hasMore = true; break }
                page = nextPage
            }

            // Produced by one of three paths: a full replace on success, a partial replace on
            // failure, or the old cache kept as it is.
            val finalList: List<com.beldalia.tooclechat.model.Friend> = if (err != null) {
                // 失败：取 merged 与旧缓存中较多的一份作为可用结果，不标 complete
                val before = cachedFriends()
                // Example: a failure after 200 merged against 150 cached writes the 200 as
                // incomplete; against 300 cached, the 300 are kept. If both are empty, the error
                // is returned.
                val picked = if (merged.size > before.size) {
                    // merged 比旧缓存多，写回作为过渡
                    replaceCache(merged, complete = false)
                } else {
                    before
                }
                // err is non-null in this branch, because it was set by the failed fetch.
                if (picked.isEmpty()) return@withLock Result.failure(err!!)
                picked
            } else {
                // 拉取成功直接替换；超页数上限时标记为 incomplete
                replaceCache(merged, complete = !hasMore)
            }

            // 最终列表条数与上次推送不同时才回调，避免无差别重渲 UI
            if (finalList.size != lastBatchSize) onBatch(finalList)
            // Success is returned even for a partial list after a failure, so only the cache flag
            // shows that the list is incomplete.
            Result.success(finalList)
        }
    }

    /**
     * Used only for unsearched getFriendsList pages. It builds the cache page by page while no
     * full load has finished.
     */
    private fun mergePageIntoCache(page: Int, list: List<com.beldalia.tooclechat.model.Friend>, hasMore: Boolean) {
        synchronized(cacheLock) {
            syncCacheOwnerLocked()
            // 已完整缓存则不再合并单页，避免搜索/分页覆盖全量
            if (cacheComplete) return
            // Reading page 1 again starts over, so pages from an earlier pass cannot pile up.
            if (page <= 1) friendsCache.clear()
            for (f in list) {
                if (f.friendLogin.isNotBlank()) friendsCache[f.friendLogin] = f
            }
            cacheUpdatedAt = System.currentTimeMillis()
            // has_more=0 且（已翻过首页或首页非空）时视为缓存完整
            if (!hasMore && (page > 1 || list.isNotEmpty())) {
                cacheComplete = true
            }
        }
    }

    /**
     * Syncs the owner first, so the written entries are attributed to the current login. It
     * returns a snapshot taken under the same lock.
     */
    private fun replaceCache(fresh: Map<String, com.beldalia.tooclechat.model.Friend>, complete: Boolean): List<com.beldalia.tooclechat.model.Friend> {
        return synchronized(cacheLock) {
            syncCacheOwnerLocked()
            friendsCache.clear()
            friendsCache.putAll(fresh)
            cacheComplete = complete
            cacheUpdatedAt = System.currentTimeMillis()
            friendsCache.values.toList()
        }
    }

    /**
     * Called only while cacheLock is held, at the start of every cache access. After an account
     * switch, the previous account's friends are dropped before anything reads or writes them.
     */
    private fun syncCacheOwnerLocked() {
        val currentOwner = tokenManager.getLoginSync().orEmpty()
        if (currentOwner != cacheOwner) {
            friendsCache.clear()
            cacheOwner = currentOwner
            cacheComplete = false
            cacheUpdatedAt = 0L
        }
    }

    /** 快照当前缓存（UI 立即显示用） */
    fun cachedFriends(): List<com.beldalia.tooclechat.model.Friend> = synchronized(cacheLock) {
        syncCacheOwnerLocked()
        friendsCache.values.toList()
    }

    /** 已完整拉全且未过 TTL → 后续 loadAllFriends 直接走缓存，不发网络 */
    fun isFriendsCacheComplete(): Boolean = synchronized(cacheLock) {
        syncCacheOwnerLocked()
        // Example: written complete at time t, this is true at t+299999 ms and false from t+300000
        // ms.
        cacheComplete && System.currentTimeMillis() - cacheUpdatedAt < CACHE_TTL_MS
    }

    /**
     * 添加好友，成功后失效好友缓存。
     */
    suspend fun addFriend(friendLogin: String): Result<BaseResponse<*>> = withContext(Dispatchers.IO) {
        // The cache is invalidated only when the server reports success; failures leave it
        // untouched.
        try {
            val response = memberApi.addFriend(friendLogin = friendLogin)
            val body = response.body()
            if (body != null && response.isSuccessful) {
                if (!body.isSuccess) {
                    Result.failure(ToocleChatException(body.code!!, body.msg.orEmpty()))
                } else {
                    invalidateFriendsCache()
                    Result.success(body)
                }
            } else {
                Result.failure(ToocleChatException(response.code(), response.message()))
            }
        } catch (e: Exception) {
            Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
        }
    }

    /**
     * Sends both the numeric id and the login; on success the cache is marked stale just as in
     * addFriend.
     */
    suspend fun deleteFriend(id: Int, friendLogin: String): Result<BaseResponse<*>> = withContext(Dispatchers.IO) {
        try {
            val response = memberApi.deleteFriend(id = id, friendLogin = friendLogin)
            val body = response.body()
            if (body != null && response.isSuccessful) {
                if (!body.isSuccess) {
                    Result.failure(ToocleChatException(body.code!!, body.msg.orEmpty()))
                } else {
                    invalidateFriendsCache()
                    Result.success(body)
                }
            } else {
                Result.failure(ToocleChatException(response.code(), response.message()))
            }
        } catch (e: Exception) {
            Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
        }
    }

    /**
     * Only the HTTP status is checked; the body's isSuccess is not read. A null body becomes a
     * default BaseResponse, exceptions are returned unwrapped, and the friend cache is not
     * touched.
     */
    suspend fun addBlacklist(friendLogin: String): Result<BaseResponse<*>> = withContext(Dispatchers.IO) {
        try {
            val response = memberApi.addBlacklist(friendLogin = friendLogin)
            if (response.isSuccessful) Result.success(response.body() ?: BaseResponse<Nothing>())
            else Result.failure(Exception("HTTP ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * Same pattern as addBlacklist: the status check only, with no cache change.
     */
    suspend fun deleteBlacklist(friendLogin: String): Result<BaseResponse<*>> = withContext(Dispatchers.IO) {
        try {
            val response = memberApi.deleteBlacklist(friendLogin = friendLogin)
            if (response.isSuccessful) Result.success(response.body() ?: BaseResponse<Nothing>())
            else Result.failure(Exception("HTTP ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * 获取好友详情。
     */
    suspend fun getFriendDetail(
        login: String,
        token: String,
        friendLogin: String,
    ): Result<FriendDetail> = withContext(Dispatchers.IO) {
        // Unlike fetchFriendsPage, a successful body with null data is a failure, carrying the 2xx
        // HTTP code and message.
        try {
            val response = memberApi.getFriendDetail(login = login, token = token, friendLogin = friendLogin)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                if (!body.isSuccess) {
                    Result.failure(ToocleChatException(body.code!!, body.msg.orEmpty()))
                } else {
                    val d = body.data
                    if (d != null) Result.success(d) else Result.failure(ToocleChatException(response.code(), response.message()))
                }
            } else {
                Result.failure(ToocleChatException(response.code(), response.message()))
            }
        } catch (e: Exception) {
            Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
        }
    }

    /**
     * 获取标签列表：先拉首页，再并发拉取其余页（最多 MAX_TAG_PAGES 页），按 dedupKey 去重合并。
     */
    suspend fun getTagList(login: String, token: String): Result<TagListResponse> = withContext(Dispatchers.IO) {
        // 先拉首页
        val first = fetchTagPage(login, token, page = 1)
        first.exceptionOrNull()?.let { return@withContext Result.failure(it) }
        val firstPage = first.getOrThrow()
        // Clamped page count: for example, a pageTotal of 45 becomes 30, so pages 2 to 30 are
        // fetched as 29 parallel requests.
        val pageTotal = minOf(firstPage.pageTotal, MAX_TAG_PAGES)
        // A pageTotal of 0 or 1 returns the first page unchanged, with no deduplication.
        if (pageTotal <= 1) return@withContext Result.success(firstPage)

        // coroutineScope 绑定当前 withContext 协程：调用方取消时并发子请求全部被取消，不会泄漏
        val rest = coroutineScope {
            (2..pageTotal).map { page ->
                async { fetchTagPage(login, token, page) }
            }.awaitAll()
        }

        // Failed tail pages are dropped silently when at least one other page succeeded.
        val restOk = rest.mapNotNull { it.getOrNull() }

        // 部分成功也参与合并；只有所有尾页都失败才视为失败。
        if (restOk.isEmpty()) {
            return@withContext Result.failure(
                rest.firstNotNullOfOrNull { it.exceptionOrNull() }
                    ?: ToocleChatException(-1, "tag_list 翻页失败")
            )
        }

        // merged：翻页 + 首页 tags 按 dedupKey 去重
        val seen = LinkedHashMap<String, com.beldalia.tooclechat.model.FriendTag>()
        // The first page is walked before the tail pages, and the first key seen wins. So for a
        // duplicate the earliest-page copy is kept, and tags keep the server's page order.
        for (page in listOf(firstPage) + restOk) {
            for (t in page.tagsList) {
                val key = t.dedupKey()
                if (key !in seen) seen[key] = t
            }
        }

        // copy keeps the first page's other fields, including its unclamped pageTotal, and swaps
        // only the merged tags.
        Result.success(
            firstPage.copy(
                tagsList = seen.values.toList(),
            )
        )
    }

    /**
     * It has no dispatcher switch of its own; it runs in getTagList's IO context, inside each
     * async.
     */
    private suspend fun fetchTagPage(login: String, token: String, page: Int): Result<TagListResponse> {
        return try {
            val resp = memberApi.getTagList(login = login, token = token, page = page)
            val body = resp.body()
            if (!resp.isSuccessful || body == null) {
                return Result.failure(ToocleChatException(resp.code(), resp.message()))
            }
            val d = body.data
            if (body.isSuccess && d != null) Result.success(d)
            else Result.failure(ToocleChatException(body.code ?: 500, body.msg ?: body.exp ?: "unknown"))
        } catch (e: Exception) {
            Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
        }
    }

    /** tag_list 去重键：优先用服务端真实 id（id > 0），否则 name+ctime（保留合法的 id=0 tag 不把它们互相去重） */
    private fun com.beldalia.tooclechat.model.FriendTag.dedupKey(): String =
        if (id > 0) "id:$id" else "nm:$name|$ctime"

    /**
     * 修改标签。
     */
    suspend fun changeTag(login: String, token: String, tagId: Int? = null, tagName: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // A null tagId is passed through as tag_id. The error message uses only exp, falling
            // back to "unknown".
            try {
                val resp = memberApi.changeTag(login = login, token = token, id = tagId, name = tagName)
                val body = resp.body()
                if (resp.isSuccessful && body != null) {
                    if (body.isSuccess) Result.success(Unit)
                    else Result.failure(ToocleChatException(body.code ?: 500, body.exp ?: "unknown"))
                } else {
                    Result.failure(ToocleChatException(resp.code(), resp.message()))
                }
            } catch (e: Exception) {
                Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
            }
        }

    /** 从标签删除好友。 */
    suspend fun removeFriendsFromTag(login: String, token: String, tagId: Int, friends: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // friends is sent unchanged; its format is set by the caller and the server.
            try {
                val resp = memberApi.removeFriendsFromTag(login = login, token = token, friendLogins = friends, tagId = tagId)
                val body = resp.body()
                if (resp.isSuccessful && body != null) {
                    if (body.isSuccess) Result.success(Unit)
                    else Result.failure(ToocleChatException(body.code, body.exp))
                } else {
                    Result.failure(ToocleChatException(resp.code(), resp.message()))
                }
            } catch (e: Exception) {
                Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
            }
        }

    /**
     * 获取标签下好友列表，原样返回 data 由调用方解析。
     */
    suspend fun getTagFriendList(login: String, token: String, tagId: Int): Result<Any?> =
        withContext(Dispatchers.IO) {
            try {
                // data is returned untyped, so the caller decides how to read it. A null data
                // value counts as failure.
                val resp = memberApi.getTagFriendList(login = login, token = token, tagId = tagId)
                val body = resp.body()
                if (resp.isSuccessful && body != null) {
                    val d = body.data
                    if (body.isSuccess && d != null) Result.success(d)
                    else Result.failure(ToocleChatException(body.code ?: 500, body.msg ?: body.exp ?: "unknown"))
                } else {
                    Result.failure(ToocleChatException(resp.code(), resp.message()))
                }
            } catch (e: Exception) {
                Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
            }
        }

    /** 批量删除标签。 */
    suspend fun deleteTags(login: String, token: String, tagIds: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // tagIds is sent unchanged as tagid; one request covers every id in the string.
                val resp = memberApi.deleteTags(login = login, token = token, tagIds = tagIds)
                val body = resp.body()
                if (resp.isSuccessful && body != null) {
                    if (body.isSuccess) Result.success(Unit)
                    else Result.failure(ToocleChatException(body.code, body.exp))
                } else {
                    Result.failure(ToocleChatException(resp.code(), resp.message()))
                }
            } catch (e: Exception) {
                Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
            }
        }

    /**
     * Same status-only pattern as addBlacklist, with exceptions returned unwrapped.
     */
    suspend fun openTalk(friendLogin: String): Result<BaseResponse<*>> = withContext(Dispatchers.IO) {
        try {
            val r = memberApi.openTalk(friendLogin = friendLogin)
            if (r.isSuccessful) Result.success(r.body() ?: BaseResponse<Nothing>()) else Result.failure(Exception("HTTP ${r.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * Mirror of openTalk for closeTalk.
     */
    suspend fun closeTalk(friendLogin: String): Result<BaseResponse<*>> = withContext(Dispatchers.IO) {
        try {
            val r = memberApi.closeTalk(friendLogin = friendLogin)
            if (r.isSuccessful) Result.success(r.body() ?: BaseResponse<Nothing>()) else Result.failure(Exception("HTTP ${r.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * 将好友加入标签。
     */
    suspend fun addFriendsToTag(login: String, token: String, tagId: Int, friends: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // Same shape as removeFriendsFromTag, with friends and tagId passed unchanged.
                val resp = memberApi.addFriendsToTag(login = login, token = token, friendLogins = friends, tagId = tagId)
                val body = resp.body()
                if (resp.isSuccessful && body != null) {
                    if (body.isSuccess) Result.success(Unit)
                    else Result.failure(ToocleChatException(body.code, body.exp))
                } else {
                    Result.failure(ToocleChatException(resp.code(), resp.message()))
                }
            } catch (e: Exception) {
                Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
            }
        }

    /**
     * 编辑好友资料，成功后失效好友缓存。
     */
    suspend fun updateFriendDetail(login: String, token: String, friendDetail: FriendDetail): Result<RootResponse> =
        withContext(Dispatchers.IO) {
            try {
                // Every field of friendDetail is sent, and a null friendTag goes as an empty list.
                // Only a server-confirmed success marks the friend cache stale.
                val r = memberApi.updateFriendDetail(
                    login = login,
                    token = token,
                    friendLogin = friendDetail.friendLogin,
                    friendId = friendDetail.id,
                    name = friendDetail.name,
                    company = friendDetail.company,
                    position = friendDetail.position,
                    address = friendDetail.address,
                    tel = friendDetail.tel,
                    mobile = friendDetail.mobile,
                    email = friendDetail.email,
                    remark = friendDetail.remark,
                    tagIds = friendDetail.friendTag ?: emptyList()
                )
                val body = r.body()
                if (body != null && r.isSuccessful) {
                    if (!body.isSuccess) {
                        Result.failure(ToocleChatException(body.code, body.exp))
                    } else {
                        invalidateFriendsCache()
                        Result.success(body)
                    }
                } else {
                    Result.failure(ToocleChatException(r.code(), r.message()))
                }
            } catch (e: Exception) {
                Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
            }
        }

    /** 获取好友名片。 */
    suspend fun getFriendCard(friendLogin: String): Result<Any?> = withContext(Dispatchers.IO) {
        // Each failure path is logged before it is returned. The message falls back to msg, then
        // exp, then an empty string, and the code falls back to -1.
        try {
            val r = memberApi.getFriendCard(friendLogin = friendLogin)
            val body = r.body()
            if (r.isSuccessful && body != null) {
                val d = body.data
                if (body.isSuccess && d != null) Result.success(d)
                else {
                    Log.e(TAG, "好友名片失败 code=${body.code} exp=${body.exp} msg=${body.msg}")
                    Result.failure(ToocleChatException(body.code ?: -1, body.msg ?: body.exp ?: ""))
                }
            } else {
                Log.e(TAG, "好友名片失败 HTTP ${r.code()}")
                Result.failure(ToocleChatException(r.code(), r.message()))
            }
        } catch (e: Exception) {
            Log.e(TAG, "好友名片异常 friend=$friendLogin", e)
            Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
        }
    }
}
