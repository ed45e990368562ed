/*
 * Holds the change-password form and submits it. The three text fields live in one Compose state
 * object, and each update method replaces it with a copy, so the UI recomposes on every change. A
 * ChangePassword action goes through dispatch to validation, which either sends UnLogin or starts
 * a repository call on the view model's scope. On success the new token and password are stored
 * and a Success event is sent.
 */
package com.beldalia.tooclechat.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.repository.ProfileRepository
import com.beldalia.tooclechat.ui.ModifyPasswordState
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * <pre>
 * desc   : 修改密码页面的 ViewModel
 * </pre>
 */
@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val repository: ProfileRepository
) :
    BaseViewModel() {

    /**
     * Read synchronously once, when the view model is built; a missing value becomes an empty
     * string.
     */
    val login: String =
        TokenManager.getInstance().getDataSync(TokenManager.Login) ?: ""

    val token: String =
        TokenManager.getInstance().getDataSync(TokenManager.Token) ?: ""

    /**
     * All three fields start empty.
     */
    private val _uiState = mutableStateOf(ModifyPasswordState("", "", ""))
    val uiState: State<ModifyPasswordState> = _uiState

    fun updateOldPassword(password: String) {
        _uiState.value = _uiState.value.copy(oldPassword = password)
    }

    fun updateNewPassword(password: String) {
        _uiState.value = _uiState.value.copy(newPassword = password)
    }

    fun updateConfirmNewPassword(password: String) {
        _uiState.value = _uiState.value.copy(confirmNewPassword = password)
    }

    sealed class ChangePasswordAction {
        object ChangePassword : ChangePasswordAction()
    }

    fun dispatch(action: ChangePasswordAction) {
        when (action) {
            ChangePasswordAction.ChangePassword -> validateAndChangePassword()
        }
    }

    fun validateAndChangePassword() {
        if (isUserLoggedIn(login, token)) {
            // Snapshot the form before the request starts
            val value = _uiState.value
            viewModelScope.launch {
                val result = repository.changePassword(
                    login, token, value.oldPassword, value.newPassword, value.confirmNewPassword
                )
                // A null token in the response is saved as an empty string; the stored password
                // comes from the snapshot, not from the live form.
                result.onSuccess { resp ->
                    TokenManager.getInstance().saveData(TokenManager.Token, resp.token ?: "")
                    TokenManager.getInstance().saveData(stringPreferencesKey("password"), value.newPassword)
                    sendEvent(ChangePasswordEvent.Success)
                }.onFailure { e ->
                    if (e is ToocleChatException)
                        sendEvent(BaseViewEvent.OtherError(e.code))
                }
            }
        } else {
            sendEvent(BaseViewEvent.UnLogin)
        }
    }

    /**
     * Extends BaseViewEvent so it goes out through the same sendEvent call as UnLogin and
     * OtherError.
     */
    sealed class ChangePasswordEvent : BaseViewEvent() {
        object Success : ChangePasswordEvent()
    }
}
