/*
 * Drives a reset-password screen by holding a single immutable ResetPasswordUiState that every
 * action replaces with a modified copy, and by sending one-shot ViewEvent results through the
 * inherited sendEvent. The text-field updaters recompute whether the submit button is enabled
 * after each keystroke. sendVerificationCode needs only a well-formed email; when the request
 * succeeds it starts a 60-second countdown that keeps the get-code button disabled. resetPassword
 * first runs the full local validation and only then calls the repository.
 */
package com.beldalia.tooclechat.viewmodel

import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.repository.AuthRepository
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : BaseViewModel() {

    /**
     * One-shot outcomes for the screen; OtherError carries the code from a ToocleChatException so
     * the screen can choose its message.
     */
    sealed class ViewEvent : BaseViewEvent() {
        object RequiredFieldsEmpty: ViewEvent()
        object InvalidEmail: ViewEvent()
        object InvalidVerificationCode: ViewEvent()
        object InvalidNewPassword: ViewEvent()
        object PasswordsNotMatch: ViewEvent()
        object GetCodeSuccess: ViewEvent()
        object ResetPasswordSuccess: ViewEvent()
        data class OtherError(val code: Int): ViewEvent()
    }

    /**
     * The public uiState refers to this same state holder, so the screen reads the same value this
     * class writes.
     */
    private val _uiState = mutableStateOf(ResetPasswordUiState())
    val uiState: MutableState<ResetPasswordUiState> = _uiState

    /**
     * Holds the running countdown so that a restart or onCleared can cancel it.
     */
    private var countdownJob: Job? = null

    // 检查必填项是否都有填写
    private fun checkRequiredFields(): Boolean {
        val email = _uiState.value.email
        val verificationCode = _uiState.value.verificationCode
        val newPassword = _uiState.value.newPassword
        val confirmPassword = _uiState.value.confirmPassword
        return !email.isBlank() && !verificationCode.isBlank() && !newPassword.isBlank() && !confirmPassword.isBlank()
    }

    // 验证邮箱格式
    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    // 开始倒计时
    private fun startCountdown() {
        // Cancels any earlier countdown first, so two loops never decrement the same counter and
        // make it run twice as fast.
        countdownJob?.cancel()
        _uiState.value = _uiState.value.copy(
            countdown = 60,
            getCodeButtonEnabled = false
        )

        countdownJob = viewModelScope.launch {
            // Starting from 60, each pass waits one second and subtracts one, so after about 60
            // seconds the value reaches 0 and the loop exits.
            while (_uiState.value.countdown > 0) {
                delay(1000.milliseconds)
                _uiState.value = _uiState.value.copy(
                    countdown = _uiState.value.countdown - 1
                )
            }
            // 倒计时结束，启用获取验证码按钮
            _uiState.value = _uiState.value.copy(
                getCodeButtonEnabled = true,
                isSendingCode = false
            )
        }
    }

    // 更新提交按钮状态
    private fun updateSubmitButtonState() {
        // isBlank treats whitespace-only input as empty, so entering "   " as the email leaves the
        // button disabled.
        val isFilled = !_uiState.value.email.isBlank() &&
                !_uiState.value.verificationCode.isBlank() &&
                !_uiState.value.newPassword.isBlank() &&
                !_uiState.value.confirmPassword.isBlank()
        _uiState.value = _uiState.value.copy(
            resetPasswordButtonEnabled = isFilled
        )
    }

    fun updateEmail(email: String) {
        _uiState.value = _uiState.value.copy(email = email)
        updateSubmitButtonState()
    }

    fun updateVerificationCode(code: String) {
        _uiState.value = _uiState.value.copy(verificationCode = code)
        updateSubmitButtonState()
    }

    fun updateNewPassword(password: String) {
        _uiState.value = _uiState.value.copy(newPassword = password)
        updateSubmitButtonState()
    }

    fun updateConfirmPassword(password: String) {
        _uiState.value = _uiState.value.copy(confirmPassword = password)
        updateSubmitButtonState()
    }

    fun togglePasswordVisibility() {
        _uiState.value = _uiState.value.copy(
            isPasswordVisible = !_uiState.value.isPasswordVisible
        )
    }

    fun toggleConfirmPasswordVisibility() {
        _uiState.value = _uiState.value.copy(
            isConfirmPasswordVisible = !_uiState.value.isConfirmPasswordVisible
        )
    }

    // 验证输入
    private fun validateInput(): Boolean {
        // Checks run in order and only the first failure sends its event. For example, a valid
        // email with the code "12345" reports InvalidVerificationCode even if the two passwords
        // also differ.
        return when {
            !checkRequiredFields() -> {
                sendEvent(ViewEvent.RequiredFieldsEmpty)
                false
            }
            !isValidEmail(_uiState.value.email) -> {
                sendEvent(ViewEvent.InvalidEmail)
                false
            }
            // Only the length must be exactly 6; the characters themselves are not checked.
            _uiState.value.verificationCode.length != 6 -> {
                sendEvent(ViewEvent.InvalidVerificationCode)
                false
            }
            _uiState.value.newPassword.length < 6 -> {
                sendEvent(ViewEvent.InvalidNewPassword)
                false
            }
            _uiState.value.newPassword != _uiState.value.confirmPassword -> {
                sendEvent(ViewEvent.PasswordsNotMatch)
                false
            }
            else -> true
        }
    }

    fun sendVerificationCode() {
        // Sending a code checks only the email format, so it works before the other fields are
        // filled in.
        if (!isValidEmail(_uiState.value.email)) {
            sendEvent(ViewEvent.InvalidEmail)
            return
        }

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isSendingCode = true)

            val result = authRepository.sendVerificationCode(_uiState.value.email)

            // startCountdown turns off the get-code button, and isSendingCode is cleared again
            // here right after that.
            result.onSuccess {
                startCountdown()
                sendEvent(ViewEvent.GetCodeSuccess)
                _uiState.value = _uiState.value.copy(isSendingCode = false)
            }.onFailure { exception ->
                (exception as? ToocleChatException)?.let {
                    sendEvent(ViewEvent.OtherError(it.code))
                }
                _uiState.value = _uiState.value.copy(isSendingCode = false)
            }
        }
    }

    fun resetPassword() {
        // Validation runs before the coroutine is launched, so an invalid form sends exactly one
        // event and makes no repository call.
        if (!validateInput()) return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isResetting = true)

            authRepository.resetPassword(
                _uiState.value.email,
                _uiState.value.verificationCode,
                _uiState.value.newPassword,
                _uiState.value.confirmPassword
            )
                .onSuccess {
                    // isCompleted is set before the success event is sent, so the screen already
                    // sees the completed state when it handles the event.
                    _uiState.value = _uiState.value.copy(isCompleted = true)
                    sendEvent(ViewEvent.ResetPasswordSuccess)
                    _uiState.value = _uiState.value.copy(isResetting = false)
                }
                .onFailure { exception ->
                    (exception as? ToocleChatException)?.let {
                        sendEvent(ViewEvent.OtherError(it.code))
                    }
                    _uiState.value = _uiState.value.copy(isResetting = false)
                }
        }
    }

    /**
     * Stops the countdown loop so it makes no further state updates after the view model is
     * cleared.
     */
    override fun onCleared() {
        countdownJob?.cancel()
        super.onCleared()
    }
}
