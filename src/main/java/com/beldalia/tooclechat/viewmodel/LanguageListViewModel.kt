/*
 * Keeps the language list and the user's chosen language for a screen: it loads the list from the
 * repository and sends a new choice back to it. Init reads the stored login, starts the list load,
 * then falls back to a persisted guest session ID when no login is stored. changeLanguage sends
 * that identifier with the choice, stores the new code and name in TokenManager on success, and
 * reports the result through sendEvent. Callers reach both operations through dispatch.
 */
package com.beldalia.tooclechat.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.LanguageItem
import com.beldalia.tooclechat.repository.LanguageRepository
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LanguageListViewModel @Inject constructor(
    val repository: LanguageRepository
) : BaseViewModel() {

    var login = ""

    /**
     * Compose state, replaced wholesale from the repository callback so observers recompose with
     * the new list.
     */
    val langList: MutableState<List<LanguageItem>> = mutableStateOf<List<LanguageItem>>(emptyList())

    sealed class LangEvent : BaseViewEvent() {
        object LanguageListLoaded : LangEvent()
        data class LanguageChanged(val language: LanguageItem) : LangEvent()
    }

    sealed class LangAction {
        object LoadLanguageList : LangAction()
        data class ChangeLanguage(val language: LanguageItem) : LangAction()
    }

    init {
        login = TokenManager.getInstance().getDataSync(TokenManager.Login) ?: ""
        dispatch(LangAction.LoadLanguageList)
        // Runs after the load is dispatched; listing languages does not read login, but
        // changeLanguage does.
        login = getCurrentSessionId()
    }

    fun loadLanguageList() {
        viewModelScope.launch {
            repository.getLanguageList { list ->
                langList.value = list
            }
        }
    }

    fun changeLanguage(language: LanguageItem) {
        viewModelScope.launch {
            val result = repository.setLanguage(login, language)
            // On success the code is saved first, then the name, and only after both is
            // LanguageChanged sent.
            if (result.isSuccess) {
                TokenManager.getInstance().saveData(
                    TokenManager.lang,
                    language.code
                )
                TokenManager.getInstance().saveData(
                    TokenManager.languageName,
                    language.name
                )
                sendEvent(LangEvent.LanguageChanged(language))
            }
            // Only a ToocleChatException produces an event: code 401 maps to TokenError, and any
            // other code goes to OtherError. Other exception types are dropped silently.
            result.exceptionOrNull()?.let { e ->
                if (e is ToocleChatException) {
                    if (e.code == 401) {
                        sendEvent(BaseViewEvent.TokenError)
                    } else {
                        sendEvent(BaseViewEvent.OtherError(e.code))
                    }
                }
            }
        }
    }

    fun dispatch(action: LangAction) {
        when (action) {
            is LangAction.ChangeLanguage -> changeLanguage(action.language)
            LangAction.LoadLanguageList -> loadLanguageList()
        }
    }

    /**
     * Generate a new session ID
     */
    private fun generateSessionId(): String = UUID.randomUUID().toString()

    /**
     * Get current session ID
     * Returns login account if user is logged in, otherwise returns guest session ID
     */
    private fun getCurrentSessionId(): String {
        // A non-empty login such as "u1" is returned as is; an empty one is replaced by the guest
        // ID.
        return login.ifEmpty {
            getGuestSessionId()
        }
    }

    /**
     * Get or create guest session ID
     * Stored in assistant_session_id key
     */
    fun getGuestSessionId(): String {
        val tokenManager = TokenManager.getInstance()
        val key = stringPreferencesKey("assistant_session_id")
        val existingSessionId = tokenManager.getDataSync(key)

        // A missing or blank stored ID gets a new UUID, which is saved under the same key so later
        // calls reuse it.
        return if (existingSessionId.isNullOrBlank()) {
            val newSessionId = generateSessionId()
            tokenManager.saveData(key, newSessionId)
            newSessionId
        } else {
            existingSessionId
        }
    }
}
