/*
 * Validates a registration request and, when every check passes, registers through AuthRepository,
 * reporting the outcome as view events. The screen calls dispatch. Register runs the checks and
 * the repository call in viewModelScope, and ShowError only forwards a message. The privacy flag
 * comes from TokenManager when the view model is built. On a returned token the account is bound
 * for push and the language is stored before Success is sent.
 */
package com.beldalia.tooclechat.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.model.LanguageItem
import com.beldalia.tooclechat.repository.AuthRepository
import com.beldalia.tooclechat.utils.PushUtils
import com.beldalia.tooclechat.utils.ToocleChatException

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val database: AppDatabase
) : BaseViewModel() {

    /**
     * Inputs the screen can send. dispatch maps each one to either registration work or a single
     * event.
     */
    sealed class RegisterAction {
        data class Register(val request: RegisterRequest) : RegisterAction()
        data class ShowError(val error: String) : RegisterAction()
    }

    fun dispatch(action: RegisterAction) {
        when (action) {
            is RegisterAction.Register -> register(action.request)
            is RegisterAction.ShowError -> sendEvent(BaseViewEvent.OnError(action.error))
        }
    }

    /**
     * Each validation step has its own event, so the screen can mark exactly which field failed.
     * OtherError carries the code from a ToocleChatException.
     */
    sealed class RegisterViewEvent : BaseViewEvent() {
        data class LanguageList(val list: List<LanguageItem>) : RegisterViewEvent()
        object PrivacyError: RegisterViewEvent()
        object InvalidLogin: RegisterViewEvent()
        object InvalidPassword: RegisterViewEvent()
        object InvalidConfirmPassword: RegisterViewEvent()
        object InvalidLanguage: RegisterViewEvent()

        data class OtherError(val code: Int) : RegisterViewEvent()
        object Success : RegisterViewEvent()
    }

    /**
     * Compose state for whether the privacy terms are accepted. A missing stored value counts as
     * not accepted.
     */
    var privacy = mutableStateOf(TokenManager.instance.getDataSync(TokenManager.privacy) ?: false)

    init {
        privacy = mutableStateOf(TokenManager.instance.getDataSync(TokenManager.privacy) ?: false)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each call sends only one error
     * event. For example, a request with privacy unaccepted and a bad email reports only
     * PrivacyError.
     */
    fun register(request: RegisterRequest) {
        viewModelScope.launch {
            if (!privacy.value) {
                sendEvent(RegisterViewEvent.PrivacyError)
            } else if (request.login.isEmpty() || request.login.isNotEmail()) {
                sendEvent(RegisterViewEvent.InvalidLogin)
            } else if (!request.password.isValidPassword()) {
                sendEvent(RegisterViewEvent.InvalidPassword)
            } else if (!request.cppasswd.contentEquals(request.password)) {
                sendEvent(RegisterViewEvent.InvalidConfirmPassword)
            } else if (request.language.isEmpty()) {
                sendEvent(RegisterViewEvent.InvalidLanguage)
            } else {
                authRepository.register(
                    request.login,
                    "14",
                    request.password,
                    request.cppasswd,
                    request.language
                )
                    .onSuccess {
                        // A successful response without a usable token is still reported as an
                        // error.
                        if (it.token.isNullOrBlank()) {
                            sendEvent(BaseViewEvent.OnError("Failed to register"))
                        } else {
                            PushUtils.bindAccount(it.token) { }
                            // The language is saved only after a token arrives, so a failed
                            // attempt leaves the stored language unchanged.
                            TokenManager.instance.saveLanguage(request.language)
                            sendEvent(RegisterViewEvent.Success)
                        }
                    }
                    .onFailure {
                        if(it is ToocleChatException) {
                            sendEvent(RegisterViewEvent.OtherError(it.code))
                        }
                    }
            }
        }
    }
}
