/*
 * Drives a friend's profile card screen. load fetches the card for a login through the repository.
 * It exposes the card and the loading and failure flags as read-only, Compose-observable
 * properties backed by private mutable state. addFriend sends a friend request and reports the
 * outcome as one-shot events via sendEvent. loadedLogin ties the cached card to the login it was
 * fetched for, so a repeat load is skipped only after it succeeded.
 */
package com.beldalia.tooclechat.viewmodel

import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.model.FriendCard
import com.beldalia.tooclechat.repository.FriendRepository
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 好友名片 —— 以 login 为主键加载资料卡；发送加好友申请。
 */
@HiltViewModel
class FriendCardViewModel @Inject constructor(
    private val repository: FriendRepository
) : BaseViewModel() {

    private val _card = mutableStateOf<FriendCard?>(null)
    val card: FriendCard? by derivedStateOf { _card.value }

    /**
     * Starts true so the screen shows loading before the first load call, which is why a blank
     * login must clear it explicitly.
     */
    private val _loading = mutableStateOf(true)
    val loading: Boolean by derivedStateOf { _loading.value }

    /** 获取名片失败时为 true。 */
    private val _failed = mutableStateOf(false)
    val failed: Boolean by derivedStateOf { _failed.value }

    private val _adding = mutableStateOf(false)
    val adding: Boolean by derivedStateOf { _adding.value }

    private val _isFriend = mutableStateOf(false)
    val isFriend: Boolean by derivedStateOf { _isFriend.value }

    /**
     * Set before the fetch completes, so it is checked together with a non-null card to tell a
     * finished success from a pending or failed one.
     */
    private var loadedLogin: String? = null

    private var loadJob: Job? = null

    fun load(login: String) {
        // A blank login is marked failed at once, without calling the repository.
        if (login.isBlank()) {
            _loading.value = false
            _failed.value = true
            return
        }
        // 同一名片已加载成功则不重复拉取；失败状态下允许重试
        if (loadedLogin == login && _card.value != null) return
        loadedLogin = login
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _loading.value = true
            _failed.value = false
            repository.getFriendCard(login).onSuccess { c ->
                _card.value = c as FriendCard
                _failed.value = false
            }.onFailure { e ->
                Log.e(TAG, "好友名片加载失败 login=$login", e)
                _card.value = null
                _failed.value = true
            }
            // Cleared after either outcome, since both callbacks run before this line.
            _loading.value = false
        }
    }

    fun addFriend(login: String) {
        // Ignores taps while a request is in flight or once already a friend, so duplicate
        // requests are not sent.
        if (_adding.value || _isFriend.value) return
        if (login.isBlank()) return
        viewModelScope.launch {
            _adding.value = true
            try {
                repository.addFriend(login).onSuccess {
                    _isFriend.value = true
                    sendEvent(Event.Added)
                }.onFailure { e ->
                    val code = (e as? ToocleChatException)?.code ?: -1
                    // A 1401 failure still sets isFriend, disabling further adds, and the error
                    // event is still sent.
                    if (code == 1401) _isFriend.value = true
                    sendEvent(BaseViewEvent.OtherError(code))
                }
            } finally {
                // Runs even if the coroutine is cancelled, so the add action is not left stuck in
                // its busy state.
                _adding.value = false
            }
        }
    }

    sealed class Event : BaseViewEvent() {
        object Added : Event()
    }

    private companion object {
        const val TAG = "FriendCard"
    }
}
