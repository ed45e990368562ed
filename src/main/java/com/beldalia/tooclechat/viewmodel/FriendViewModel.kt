/*
 * Serves a friend's detail screen. It reads login and token once at construction and passes them
 * to the repository to fetch and update a friend. The outcomes are reported as FriendEvent or
 * BaseViewEvent values through sendEvent. Failures that are not ToocleChatException emit nothing.
 */
package com.beldalia.tooclechat.viewmodel

import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.model.FriendDetail
import com.beldalia.tooclechat.repository.FriendRepository
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FriendViewModel @Inject constructor(
    val repository: FriendRepository, val database: AppDatabase
) : BaseViewModel() {

    /**
     * Read synchronously when the ViewModel is created, with a missing value becoming an empty
     * string; later changes to the stored values are not seen by this instance.
     */
    val login = TokenManager.instance.getDataSync(TokenManager.Login) ?: ""
    val token = TokenManager.instance.getDataSync(TokenManager.Token) ?: ""

    fun getFriend(friendLogin: String) {
        viewModelScope.launch {
            // Success emits GetFriend; a coded failure emits OtherError.
            repository.getFriendDetail(login, token, friendLogin).onSuccess {
                sendEvent(FriendEvent.GetFriend(it))
            }.onFailure {
                if (it is ToocleChatException)
                    sendEvent(BaseViewEvent.OtherError(it.code))
            }
        }
    }

    fun updateFriendDetail(friend: FriendDetail) {
        viewModelScope.launch {
            repository.updateFriendDetail(login, token, friend).onSuccess {
                sendEvent(FriendEvent.UpdateSuccess)
            }.onFailure {
                if (it is ToocleChatException)
                    sendEvent(BaseViewEvent.OtherError(it.code))
            }
        }
    }

    fun deleteFriend(friend:FriendDetail){
        // Checked before any coroutine starts, so UnLogin is sent without calling the repository.
        if (!isUserLoggedIn(login, token)) {
            sendEvent(BaseViewEvent.UnLogin)
        } else {
            viewModelScope.launch {
                // Deletion is keyed by the friend record's id and friendLogin rather than the
                // stored login and token.
                repository.deleteFriend(friend.id,friend.friendLogin).onSuccess {
                    sendEvent(FriendEvent.DeleteSuccess)
                }.onFailure {
                    if (it is ToocleChatException)
                        sendEvent(BaseViewEvent.OtherError(it.code))
                }
            }
        }
    }

    sealed class FriendEvent : BaseViewEvent() {
        data class GetFriend(val friend: FriendDetail) : FriendEvent()
        object UpdateSuccess : FriendEvent()
        object DeleteSuccess:FriendEvent()
    }
}
