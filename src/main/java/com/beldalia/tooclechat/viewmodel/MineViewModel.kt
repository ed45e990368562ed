/*
 * Serves a Compose screen: callers send MineAction values to dispatch, which runs a profile load,
 * a language change, account deletion or logout. Each operation runs in viewModelScope, folds a
 * repository Result and reports outcomes through sendEvent as ViewEvent or BaseViewEvent values.
 * The login and token fields are read once at construction, so loadUserInfo, changeLanguage and
 * logout use that snapshot, while deleteAccount rereads credentials through the injected
 * tokenManager. The lang, langName and userInfo states hold what the screen renders.
 */
package com.beldalia.tooclechat.viewmodel

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.local.AvatarCache
import com.beldalia.tooclechat.model.CardDetail
import com.beldalia.tooclechat.model.LanguageItem
import com.beldalia.tooclechat.repository.AuthRepository
import com.beldalia.tooclechat.repository.LanguageRepository
import com.beldalia.tooclechat.repository.ProfileRepository
import com.beldalia.tooclechat.utils.LocaleManager
import com.beldalia.tooclechat.utils.PushUtils
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MineViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val profileRepository: ProfileRepository,
    val languageRepository: LanguageRepository,
    val tokenManager: TokenManager,
) : BaseViewModel() {
    /**
     * Read synchronously once when the view model is built. A missing value becomes an empty
     * string, and later credential changes do not reach these fields.
     */
    val login: String = TokenManager.instance.getDataSync(TokenManager.Login) ?: ""
    val token: String = TokenManager.instance.getDataSync(TokenManager.Token) ?: ""

    /**
     * This "en" fallback is replaced at once by the init block, which uses a brand-dependent
     * default.
     */
    val lang: MutableState<String> =
        mutableStateOf(TokenManager.instance.getDataSync(TokenManager.Lang) ?: "en")

    val langName: MutableState<String> = mutableStateOf("")

    var userInfo: MutableState<CardDetail> = mutableStateOf(CardDetail())

    init {
        var defaultLang = "en"
        // When the brand contains "xiaomi" or "redmi" in any case, the fallback becomes "zh". A
        // stored language still takes precedence.
        if (Build.BRAND.lowercase().contains("xiaomi") || Build.BRAND.lowercase().contains("redmi")) {
            defaultLang = "zh"
        }
        lang.value = TokenManager.instance.getDataSync(TokenManager.Lang) ?: defaultLang
    }

    fun dispatch(action: MineAction) {
        when (action) {
            MineAction.Init -> loadUserInfo()
            is MineAction.ChangeLanguage -> changeLanguage(action.langItem)
            MineAction.DeleteAccount -> deleteAccount()
            MineAction.Logout -> logout()
        }
    }

    fun loadUserInfo() {
        // When the snapshot credentials fail this check, UnLogin is sent and no request is made.
        if (isUserLoggedIn(login, token)) {
            viewModelScope.launch {
                profileRepository.getCardDetail().fold(
                    onSuccess = {
                        userInfo.value = it.data!!
                        AvatarCache.put(login, it.data.pic)
                        if (lang.value != it.data.language) {
                            // Runs only when the server language differs from lang. The server
                            // value is saved and made current, and UpdateLanguageSuccess tells the
                            // screen to refresh.
                            TokenManager.instance.saveData(TokenManager.lang, it.data.language)
                            lang.value = it.data.language
                            sendEvent(ViewEvent.UpdateLanguageSuccess)
                        }
                    },
                    onFailure = {
                        if (it is ToocleChatException) {
                            // A 401 maps to TokenError, and any other code goes out as OtherError.
                            // Failures that are not ToocleChatException send no event.
                            if (it.code == 401) {
                                sendEvent(BaseViewEvent.TokenError)
                            } else {
                                sendEvent(BaseViewEvent.OtherError(it.code))
                            }
                        }
                    },
                )
            }
        } else {
            sendEvent(BaseViewEvent.UnLogin)
        }
    }

    fun logout() {
        viewModelScope.launch {
            try {
                // The push unbind runs only if logout returns without throwing. An exception from
                // either call is logged and dropped, so no event is sent in any case.
                authRepository.logout()
                // 解绑推送设备ID
                PushUtils.bindDeviceId(login, false)
            } catch (e: Exception) {
                android.util.Log.e("MineViewModel", "退出登录时解绑推送设备ID失败: ${e.message}")
            }
        }
    }

    fun changeLanguage(langItem: LanguageItem) {
        viewModelScope.launch {
            // On success the new code is stored locally, then loadUserInfo reloads the profile and
            // compares its language with lang, before this method sends its own
            // UpdateLanguageSuccess.
            languageRepository.setLanguage(login, langItem).fold(
                onSuccess = {
                    TokenManager.instance.saveData(TokenManager.lang, langItem.code)
                    lang.value = langItem.code
                    loadUserInfo()
                    sendEvent(ViewEvent.UpdateLanguageSuccess)
                },
                onFailure = {
                    if (it is ToocleChatException) {
                        sendEvent(BaseViewEvent.OtherError(it.code))
                    }
                },
            )
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            // Credentials are reread here instead of using the snapshot fields. A missing login
            // sends UnLogin and a missing token sends TokenError, each ending the coroutine before
            // any request.
            val currentLogin = tokenManager.getLoginSync()
            if (currentLogin == null) {
                sendEvent(BaseViewEvent.UnLogin)
                return@launch
            }
            val t = tokenManager.getTokenSync()
            if (t == null) {
                sendEvent(BaseViewEvent.TokenError)
                return@launch
            }
            profileRepository.deleteLogin(currentLogin, t).fold(
                onSuccess = {
                    if (it.code != 200) {
                        it.code?.let { code -> sendEvent(ViewEvent.DeleteLoginFailed(code)) }
                    } else {
                        // Clears the stored token, unbinds push for this login, then saves
                        // credentials with the login kept and an empty token.
                        TokenManager.instance.saveData(TokenManager.token, "")
                        // 删除账号成功后，解绑推送设备ID
                        PushUtils.bindDeviceId(currentLogin, false)
                        tokenManager.saveCredentials(currentLogin, "")
                        sendEvent(ViewEvent.DeleteLoginSuccess)
                    }
                },
                onFailure = {
                    if (it is ToocleChatException) {
                        sendEvent(BaseViewEvent.OtherError(it.code))
                    }
                },
            )
        }
    }

    fun getLanguageName(code: String) {
        // A blank code clears the name at once, without launching a coroutine.
        if (code.isBlank()) {
            langName.value = ""
            return
        }
        viewModelScope.launch {
            //优先从语言仓库读取
            var name = languageRepository.getLanguageName(code)
            
            if (name == null) {
                //如果仓库中没有，从系统本地化获取
                name = LocaleManager.displayName(code).takeIf { it.isNotBlank() }
                
                //如果系统本地化也没有，从本地缓存中获取
                if (name == null) {
                    name = TokenManager.instance.getDataSync(TokenManager.languageName)?.takeIf { it.isNotBlank() }
                }
                
                //如果都没有，使用大写code
                if (name == null) {
                    name = code.uppercase()
                }
            }
            
            langName.value = name
        }
    }

    /**
     * Every input that dispatch accepts. Each case maps to exactly one method.
     */
    sealed class MineAction {
        data class ChangeLanguage(val langItem: LanguageItem) : MineAction()
        object DeleteAccount : MineAction()
        object Init : MineAction()
        object Logout : MineAction()
    }

    /**
     * Events specific to this view model, sent through the same channel as BaseViewEvent cases
     * such as TokenError and UnLogin.
     */
    sealed class ViewEvent : BaseViewEvent() {
        data class DeleteLoginFailed(val code: Int) : ViewEvent()
        object DeleteLoginSuccess : ViewEvent()
        data class GetLanguageList(val list: List<LanguageItem>) : ViewEvent()
        object UpdateLanguageSuccess : ViewEvent()
    }
}
