/*
 * Holds the login screen's input fields as Compose state and turns a password-login request into
 * one-off events for the UI. The screen sends actions through dispatch, and loginByPassword checks
 * the inputs before it calls AuthRepository inside viewModelScope. A successful login starts
 * push-device binding on the side and emits LoginSuccess. LoginException and ToocleChatException
 * failures become LoginFailed or OtherError events.
 */
package com.beldalia.tooclechat.viewmodel

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.LoginException
import com.beldalia.tooclechat.repository.AuthRepository
import com.beldalia.tooclechat.utils.PushUtils
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val tokenManager: TokenManager,
) : BaseViewModel() {

    /**
     * Prefilled with the stored login, or an empty string when none is saved.
     */
    var login = mutableStateOf(tokenManager.getLoginSync() ?: "")
    var password = mutableStateOf("")
    var code = mutableStateOf("")
    /**
     * Defaults to false when no privacy flag has been stored.
     */
    val privacy = mutableStateOf(TokenManager.instance.getDataSync(TokenManager.privacy) ?: false)

    var loginByPassword = mutableStateOf(true)

    init {
        privacy.value = TokenManager.instance.getDataSync(TokenManager.privacy) ?: false
    }

    fun getCode() {

    }

    fun loginByCode() {

    }

    fun loginByPassword() {
        // The checks run in order (privacy, login, password), and only the first failing one sends
        // an event, so an empty form with privacy unchecked yields just PrivacyUnChecked.
        if (!privacy.value) {
            sendEvent(LoginEvent.PrivacyUnChecked)
            return
        }
        if (login.value.isEmpty()) {
            sendEvent(LoginEvent.LoginVerifyFailed)
            return
        }
        if (password.value.isEmpty()) {
            sendEvent(LoginEvent.PasswordVerifyFailed)
            return
        }
        viewModelScope.launch {
            val result = authRepository.login(login.value, password.value)
            if (result.isSuccess) {
                // Binding runs in its own coroutine, so LoginSuccess is sent without waiting for
                // it, and a failed bind is only logged.
                viewModelScope.launch { // 绑定推送ID
                    PushUtils.bindDeviceId(login.value).apply {
                        if (!this) {
                            Log.w("LoginViewModel", "绑定推送设备ID失败，但不影响登录")
                        }
                    }
                }
                sendEvent(LoginEvent.LoginSuccess)
            }
            // Null on success; failures of any other exception type send no event.
            result.exceptionOrNull()?.let {
                if (it is LoginException) {
                    sendEvent(LoginEvent.LoginFailed(it.errorCode, it.loginFailedLeft))
                } else if (it is ToocleChatException) {
                    sendEvent(BaseViewEvent.OtherError(it.code))
                }
            }
        }
    }

    fun changeLoginType() {
        // Flips between password and code login; the screen reads this state to pick the form.
        loginByPassword.value = !loginByPassword.value
    }

    fun dispatch(action: LoginAction) {
        when (action) {
            LoginAction.LoginByCode -> {
                loginByCode()
            }
            LoginAction.LoginByPassword -> {
                loginByPassword()
            }
        }
    }


    sealed class LoginEvent : BaseViewEvent() {
        object LoginSuccess : LoginEvent()
        /**
         * left carries loginFailedLeft from the LoginException and may be null.
         */
        data class LoginFailed(val code: Int, val left: Int? = null) : LoginEvent()
        object PrivacyUnChecked : LoginEvent()
        object PasswordVerifyFailed : LoginEvent()
        object LoginVerifyFailed : LoginEvent()
    }

    sealed class LoginAction {
        object LoginByCode : LoginAction()
        object LoginByPassword : LoginAction()
    }


}
