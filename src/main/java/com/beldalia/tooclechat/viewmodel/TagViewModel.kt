/*
 * Drives the contact-tag screens: reads login and token from TokenManager, calls FriendRepository,
 * and publishes results either as Compose state (tag list, opened tag detail, loading flag) or as
 * one-shot ViewEvents through sendEvent. Every failure takes the same route: a ToocleChatException
 * becomes OtherError with its code, and anything else becomes OnError with its message. Avatars
 * are filled in whenever state is stored, and again as friend batches arrive, so tagList and
 * targetTag can change with no new tag request. Mutations only emit success events; only adding or
 * removing members reloads the opened tag.
 */
package com.beldalia.tooclechat.viewmodel

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.local.AvatarCache
import com.beldalia.tooclechat.model.Friend
import com.beldalia.tooclechat.model.TagFriend
import com.beldalia.tooclechat.model.TagFriendList
import com.beldalia.tooclechat.model.TagListResponse
import com.beldalia.tooclechat.repository.FriendRepository
import com.beldalia.tooclechat.utils.ToocleChatException
import com.beldalia.tooclechat.viewmodel.BaseViewEvent.OnError
import com.beldalia.tooclechat.viewmodel.BaseViewEvent.OtherError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TagViewModel @Inject constructor(
    val repository: FriendRepository,
    val tokenManager: TokenManager
) : BaseViewModel() {

    private val _tagList = mutableStateOf(TagListResponse())
    val tagList by derivedStateOf { _tagList.value }

    /**
     * Null means no tag detail is open. getFriendsByTag sets it and closeTagGroup clears it;
     * refreshAvatars only rewrites it while it is non-null.
     */
    private val _targetTag = mutableStateOf<TagFriendList?>(null)
    val targetTag by derivedStateOf { _targetTag.value }

    private val _loadingAllFriends = mutableStateOf(false)
    val loadingAllFriends by derivedStateOf { _loadingAllFriends.value }

    /** 用好友缓存和 [AvatarCache] 补全未分类好友的空白头像。 */
    private fun TagListResponse.withAvatars(): TagListResponse {
        val pics = avatarPics()
        return copy(unTagFriends = unTagFriends?.map { it.withKnownPic(pics) })
    }
    /**
     * Picks a member's picture in this order: the friend's own pic, the row's non-blank friendPic,
     * the friend cache map, then AvatarCache. For example, pic "" with friendPic "x.png" gives pic
     * "x.png" and skips the caches.
     */
    private fun TagFriendList.withAvatars(): TagFriendList {
        val pics = avatarPics()
        return copy(list = list.map { tf ->
            // 关系记录自带 friendPic 时优先用它；缓存补空只针对 friendPic 也空的行。
            val fp = tf.friendPic?.takeIf { it.isNotBlank() }
            val f = tf.friend
            val withFriendPic = when {
                // 响应里自带 friendPic：直接写入。
                f.pic.isNullOrBlank() && fp != null -> f.copy(pic = fp)
                // friendPic 也空：尝试好友缓存 / AvatarCache 补一个。
                else -> f.withKnownPic(pics)
            }
            // withKnownPic returns the same Friend when it finds nothing to change, so the
            // identity check keeps the original row and avoids a copy.
            if (withFriendPic === tf.friend) tf else tf.copy(friend = withFriendPic)
        })
    }

    fun getTagList() {
        viewModelScope.launch {
            // Unlike the other requests, a missing login or token is sent as an empty string
            // instead of stopping with OtherError(401).
            val login = tokenManager.getLoginSync() ?: ""
            val token = tokenManager.getTokenSync() ?: ""
            repository.getTagList(login, token).onSuccess { _tagList.value = it.withAvatars() }
                .onFailure { e ->
                    if (e is ToocleChatException) sendEvent(OtherError(e.code))
                    else sendEvent(OnError(e.message ?: "Unknown error"))
                }
        }
    }

    /** friendLogin → 已知头像表，来自 repository 的好友缓存。 */
    private fun avatarPics(): Map<String, String> =
        repository.cachedFriends().mapNotNull { f ->
            f.pic?.takeIf { it.isNotBlank() }?.let { f.friendLogin to it }
        }.toMap()

    /**
     * While this job is active, a repeated getAllFriends call returns at once instead of starting
     * a second load.
     */
    private var loadAllJob: Job? = null
    fun getAllFriends() {
        // 已经有加载在跑就别重复 launch。
        if (loadAllJob?.isActive == true) return
        loadAllJob = viewModelScope.launch {
            // 先把已缓存的好友吐给 UI；缓存已完整就不再加载。
            val cached = repository.cachedFriends()
            // Friends already cached reach the UI before any network call. If the cache is
            // complete, the launch ends here and the loading flag is never raised.
            if (cached.isNotEmpty()) sendEvent(ViewEvent.GetAllFriendsSuccess(cached))
            if (repository.isFriendsCacheComplete()) return@launch

            _loadingAllFriends.value = true
            try {
                // The callback runs once per batch. Each non-empty batch is emitted, and then the
                // shown avatars are refreshed on the main dispatcher, because refreshAvatars
                // writes Compose state.
                val result = repository.loadAllFriends { batch ->
                    if (batch.isNotEmpty()) {
                        sendEvent(ViewEvent.GetAllFriendsSuccess(batch))
                        // 每批到达后刷新已显示的联系人/分组头像。
                        withContext(Dispatchers.Main.immediate) { refreshAvatars() }
                    }
                }
                // An error is reported only when nothing was cached at the start, so a failed load
                // on top of a partial cache stays silent.
                result.onFailure { e ->
                    // 只有缓存为空时才弹错误。
                    if (cached.isEmpty()) {
                        if (e is ToocleChatException) sendEvent(OtherError(e.code))
                        else sendEvent(OnError(e.message ?: "Unknown error"))
                    }
                }
            } finally {
                // Inside finally, this runs on success, failure or cancellation, so the flag
                // always drops and one last avatar refresh covers the final cache.
                _loadingAllFriends.value = false
                refreshAvatars()
            }
        }
    }

    /** 把已更新的头像回填进页面需要的数据：联系人分组 + 已打开的分组详情。 */
    private fun refreshAvatars() {
        // Re-runs the avatar fill on the current values. Rows that already have a pic are left as
        // they are, so calling this again only fills gaps that are now known.
        _tagList.value = _tagList.value.withAvatars()
        _targetTag.value?.let { _targetTag.value = it.withAvatars() }
    }

    /** 自身头像为空时，依次用 [pics] 和 [AvatarCache] 补上；都没有就原样返回。 */
    private fun Friend.withKnownPic(pics: Map<String, String>): Friend {
        // A non-blank pic always wins. For example, pic null with pics["u1"] = "a.png" gives
        // "a.png"; if neither the map nor AvatarCache has "u1", the same instance is returned.
        if (!pic.isNullOrBlank()) return this
        val known = pics[friendLogin] ?: AvatarCache.pic(friendLogin)
        return if (!known.isNullOrBlank()) copy(pic = known) else this
    }

    /**
     * A null tagId creates a tag (addTag), and a non-null one renames that tag (changeTag). Both
     * send the same trimmed name.
     */
    private fun createOrChangeTag(tagId: Int? = null, tagName: String) {
        val temp = tagName.trim()
        // A blank or whitespace-only name sends OtherError(2301) and never launches a request.
        if (temp.isEmpty()) {
            sendEvent(OtherError(2301))
            return
        }
        viewModelScope.launch {
            // A missing login or token aborts with OtherError(401). The same guard repeats in
            // every mutating method below.
            val login = tokenManager.getLoginSync()
            if (login == null) {
                sendEvent(OtherError(401))
                return@launch
            }
            val token = tokenManager.getTokenSync()
            if (token == null) {
                sendEvent(OtherError(401))
                return@launch
            }

            repository.changeTag(login, token, tagId, temp)
                .onSuccess {
                    sendEvent(ViewEvent.ChangeTagSuccess)
                }
                .onFailure { e ->
                    if (e is ToocleChatException) sendEvent(OtherError(e.code))
                    else sendEvent(OnError(e.message ?: "Unknown error"))
                }
        }
    }

    fun addTag(tagName: String) = createOrChangeTag(tagName = tagName)
    fun changeTag(tagId: Int, tagName: String) = createOrChangeTag(tagId, tagName)

    /**
     * friendLogins is passed to the repository exactly as given. With reloadTagFriends true,
     * success also starts getFriendsByTag in a separate coroutine, so targetTag updates after the
     * success event.
     */
    fun addFriendsToTag(tagId: Int, friendLogins: String, reloadTagFriends: Boolean = true) {
        viewModelScope.launch {
            val login = tokenManager.getLoginSync()
            if (login == null) {
                sendEvent(OtherError(401))
                return@launch
            }
            val token = tokenManager.getTokenSync()
            if (token == null) {
                sendEvent(OtherError(401))
                return@launch
            }

            repository.addFriendsToTag(login, token, tagId, friendLogins)
                .onSuccess {
                    sendEvent(ViewEvent.AddFriendsToTagSuccess)
                    // This reload replaces targetTag even if a different tag was opened in the
                    // meantime.
                    if (reloadTagFriends) getFriendsByTag(tagId)
                }
                .onFailure { e ->
                    if (e is ToocleChatException) sendEvent(OtherError(e.code))
                    else sendEvent(OnError(e.message ?: "Unknown error"))
                }
        }
    }
    /**
     * Unlike addFriendsToTag, this always reloads the tag's members after a successful removal.
     */
    fun removeFriendsFromTag(tagId: Int, friendLogins: String) {
        viewModelScope.launch {
            val login = tokenManager.getLoginSync()
            if (login == null) {
                sendEvent(OtherError(401))
                return@launch
            }
            val token = tokenManager.getTokenSync()
            if (token == null) {
                sendEvent(OtherError(401))
                return@launch
            }

            repository.removeFriendsFromTag(login, token, tagId, friendLogins)
                .onSuccess {
                    sendEvent(ViewEvent.RemoveFriendsFromTagSuccess)
                    getFriendsByTag(tagId)
                }
                .onFailure { e ->
                    if (e is ToocleChatException) sendEvent(OtherError(e.code))
                    else sendEvent(OnError(e.message ?: "Unknown error"))
                }
        }
    }

    /**
     * tagIds is sent as one string. Success only emits DeleteTagSuccess; tagList stays as it is
     * until getTagList is called again.
     */
    fun deleteTags(tagIds: String) {
        viewModelScope.launch {
            val login = tokenManager.getLoginSync()
            if (login == null) {
                sendEvent(OtherError(401))
                return@launch
            }
            val token = tokenManager.getTokenSync()
            if (token == null) {
                sendEvent(OtherError(401))
                return@launch
            }

            repository.deleteTags(login, token, tagIds)
                .onSuccess {
                    sendEvent(ViewEvent.DeleteTagSuccess)
                }
                .onFailure { e ->
                    if (e is ToocleChatException) sendEvent(OtherError(e.code))
                    else sendEvent(OnError(e.message ?: "Unknown error"))
                }
        }
    }

    /**
     * On success, this stores the result in targetTag, with avatars filled in, which opens or
     * refreshes the tag detail. On failure, targetTag is left as it was.
     */
    fun getFriendsByTag(tagId: Int) {
        viewModelScope.launch {
            val login = tokenManager.getLoginSync()
            if (login == null) {
                sendEvent(OtherError(401))
                return@launch
            }
            val token = tokenManager.getTokenSync()
            if (token == null) {
                sendEvent(OtherError(401))
                return@launch
            }

            repository.getTagFriendList(login, token, tagId)
                .onSuccess { _targetTag.value = (it as TagFriendList).withAvatars() }
                .onFailure { e ->
                    if (e is ToocleChatException) sendEvent(OtherError(e.code))
                    else sendEvent(OnError(e.message ?: "Unknown error"))
                }
        }
    }

    fun closeTagGroup() {
        _targetTag.value = null
    }

    /**
     * One-shot results for the UI. Only GetAllFriendsSuccess carries data, either the cached list
     * or a single batch, so a receiver may get it several times for one call.
     */
    sealed class ViewEvent: BaseViewEvent() {
        data class GetAllFriendsSuccess(val friends: List<Friend>) : ViewEvent()
        object ChangeTagSuccess : ViewEvent()
        object DeleteTagSuccess : ViewEvent()
        object AddFriendsToTagSuccess : ViewEvent()
        object RemoveFriendsFromTagSuccess : ViewEvent()
    }
}
