/*
 * Drives the splash screen: callers pass a SplashAction to dispatch, which starts a coroutine in
 * viewModelScope to fetch either the global on/off state or the language list. The global state
 * comes from PushRepository, is stored as a boolean preference and is announced with an event.
 * Languages come from the local database flow, and when that list is empty they are fetched from
 * the server and saved to the database first. Both language paths then set selectedLanguage from
 * langCode, and failures surface as BaseViewEvent error events.
 */
package com.beldalia.tooclechat.viewmodel

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.model.LanguageItem
import com.beldalia.tooclechat.repository.LanguageRepository
import com.beldalia.tooclechat.repository.PushRepository
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * 启动页ViewModel：获取全局状态和语言列表
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val repository: PushRepository,
    private val languageRepository: LanguageRepository,
    private val database: AppDatabase
) : BaseViewModel() {
    val brand = Build.BRAND.lowercase()
    /**
     * Uses the saved language preference; without one, brands containing "xiaomi" or "redmi"
     * default to "zh" and all others to "en", e.g. Build.BRAND "Redmi" lowercases to "redmi" and
     * gives "zh".
     */
    var langCode =
        TokenManager.getInstance().getDataSync(TokenManager.lang) ?: (if (brand.contains("xiaomi") || brand.contains("redmi")) "zh" else "en")

    /*セッションID生成*/
    private fun generateSessionId(): String {
        return UUID.randomUUID().toString().uppercase()
    }

    /**
     * The when covers every subclass of the sealed SplashAction, and each action maps to exactly
     * one loader.
     */
    fun dispatch(action: SplashAction) {
        when (action) {
            is SplashAction.GetGlobalState -> getGlobalState()
            is SplashAction.GetLanguageList -> getLanguageListFromDb()
        }
    }

    fun getGlobalState() {
        viewModelScope.launch {
            val result = repository.getGlobalState()
            if (result.isSuccess) {
                val globalState = result.getOrThrow()
                // Only the value 1 counts as open; any other integer is saved as false.
                val isGlobalOpen = globalState == 1
                TokenManager.getInstance().saveData(booleanPreferencesKey("global_state"), isGlobalOpen)
                sendEvent(SplashViewEvent.GlobalStateSuccess)
            }
            // An event is sent only for a ToocleChatException, carrying its code; other exception
            // types produce no event.
            result.exceptionOrNull()?.let { exception ->
                // 处理错误
                if (exception is ToocleChatException) {
                    sendEvent(BaseViewEvent.OtherError(exception.code))
                }
            }
        }
    }

    var selectedLanguage = mutableStateOf("")

    /*DBから言語リストを取得*/
    fun getLanguageListFromDb() {
        viewModelScope.launch {
            database.languageDao().getAllLanguages()
                .catch {
                    // Handles only errors thrown upstream by the database flow, and after this the
                    // flow completes.
                    sendEvent(BaseViewEvent.OnError("fetch languages failed"))
                }
                .onEach { languages ->
                    if (languages.isEmpty()) {
                        // 本地没有，从服务器拉
                        getLanguageListFromServer()
                    } else {
                        // 本地有数据，直接用
                        val displayList: List<LanguageItem> = languages
                        // Only the first list the database flow emits is handled here.
                        sendEvent(SplashViewEvent.ListSuccess(displayList))
                        // Matches by code against langCode but stores the entry's display name in
                        // selectedLanguage; a langCode missing from the list leaves it unchanged.
                        val selectedLangItem = displayList.firstOrNull { it.code == langCode }
                        selectedLangItem?.let { selectedLanguage.value = it.name }
                    }
                }.take(1).collect()
        }
    }

    /*サーバーから言語リストを取得*/
    fun getLanguageListFromServer() {
        viewModelScope.launch {
            val result = languageRepository.getLanguageListFromServer()
            if (result.isSuccess) {
                val dto = result.getOrThrow()
                // Each server row is a list of strings read by position, with indexes 0 to 4
                // passed in that order to LanguageItem, so every row needs at least five entries.
                val displayList = dto.list.map { item: List<String> ->
                    LanguageItem(
                        item[0],
                        item[1],
                        item[2],
                        item[3],
                        item[4]
                    )
                }
                // 存到本地数据库
                database.languageDao().insertAll(displayList)
                // Sent after insertAll returns, so the stored rows and the announced list are the
                // same.
                sendEvent(SplashViewEvent.ListSuccess(displayList))
                val selectedLangItem = displayList.firstOrNull { it.code == langCode }
                selectedLangItem?.let { selectedLanguage.value = it.name }
            }
            result.exceptionOrNull()?.let { exception ->
                if (exception is ToocleChatException) {
                    // Uses the exception message, or "Unknown error" when the message is null.
                    sendEvent(
                        BaseViewEvent.OnError(exception.message ?: "Unknown error")
                    )
                }
            }
        }
    }


    // Actions
    sealed class SplashAction {
        // 1. 语言列表
        object GetLanguageList : SplashAction()
        // 2. 全局状态
        object GetGlobalState : SplashAction()
    }

    // Events
    sealed class SplashViewEvent : BaseViewEvent() {
        data class ListSuccess(val languages: List<LanguageItem>) : SplashViewEvent()
        object GlobalStateSuccess : SplashViewEvent()
    }
}
