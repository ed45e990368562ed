/*
 * Holds the state of an add-friend form and sends the entered account through FriendRepository.
 * Text edits update Compose state that the UI reads through read-only views. submit rejects empty
 * input and double submission, then launches the request in viewModelScope. On success it clears
 * the field and emits Added, and on failure it emits an error event.
 */
package com.beldalia.tooclechat.viewmodel

import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.repository.FriendRepository
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddFriendViewModel @Inject constructor(
    private val friendRepository: FriendRepository,
) : BaseViewModel() {

    private companion object {
        private const val TAG = "AddFriend"
    }

    sealed class Event : BaseViewEvent() {
        object Added : Event()
    }

    private var _account by mutableStateOf("")
    /**
     * derivedStateOf exposes a read-only view that still triggers recomposition when the private
     * state changes.
     */
    val account: String by derivedStateOf { _account }

    private var _submitting by mutableStateOf(false)
    val submitting: Boolean by derivedStateOf { _submitting }

    val canSubmit: Boolean
        get() = !_account.isBlank() && !_submitting

    fun onAccountChange(value: String) {
        // Trimming on every edit means whitespace-only input is stored as an empty string.
        _account = value.trim()
    }

    fun submit() {
        val account = _account.trim()

        // This repeats the canSubmit rules, so a direct call cannot start a second request while
        // one is pending.
        if (account.isEmpty() || _submitting) return

        // Set before launching, so a second call made before the coroutine runs is rejected.
        _submitting = true

        viewModelScope.launch {
            friendRepository
                .addFriend(account)
                .onSuccess {
                    _submitting = false
                    _account = ""
                    sendEvent(Event.Added)
                }
                .onFailure { e ->
                    _submitting = false
                    // A ToocleChatException forwards its code as OtherError. Other failures are
                    // logged and reported with their message, or "Unknown error" when the message
                    // is null.
                    if (e is ToocleChatException) {
                        sendEvent(BaseViewEvent.OtherError(e.code))
                    } else {
                        Log.e(TAG, "添加好友失败", e)
                        sendEvent(BaseViewEvent.OnError(e.message ?: "Unknown error"))
                    }
                }
        }
    }
}
