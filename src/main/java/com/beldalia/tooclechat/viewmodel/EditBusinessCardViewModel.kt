/*
 * Backs a business-card editing screen: it loads the signed-in user's card from the profile
 * repository, exposes it as Compose state for editing, validates it and sends it back, and uploads
 * a new picture into it. Login and token are mirrored from TokenManager's credentials flow, and
 * the network paths first check that both are non-empty, emitting UnLogin otherwise. After a card
 * loads, its language code is resolved to a name through the language DAO and its country to a
 * name, filling lang and country. Outcomes reach the screen as ViewEvent or BaseViewEvent values
 * through sendEvent.
 */
package com.beldalia.tooclechat.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.database.AppDatabase
import com.beldalia.tooclechat.model.CardDetail
import com.beldalia.tooclechat.model.LanguageItem
import com.beldalia.tooclechat.model.getCountryName
import com.beldalia.tooclechat.repository.PicRepository
import com.beldalia.tooclechat.repository.ProfileRepository
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditBusinessCardViewModel @Inject constructor(
    private val repository: ProfileRepository,
    private val picRepository: PicRepository,
    val database: AppDatabase
) : BaseViewModel() {

    companion object {
        private const val TAG = "EditBusinessCardViewModel"
        /**
         * Value of a response's exp field that counts as success in both loadUserInfo and
         * uploadPic; any other value is treated as not successful.
         */
        private const val SUCCESSFUL = "successful"
        private const val CHANGE_SUCCESSFUL = "change_successful"
        private const val CREATE_SUCCESSFUL = "create_successful"
    }

    /**
     * Start from the stored credentials, which the collector in init then keeps in sync; an empty
     * login or token is what the checks below treat as logged out.
     */
    private var login = TokenManager.getInstance().loginSync.orEmpty()
    private var token = TokenManager.getInstance().tokenSync.orEmpty()

    /**
     * Card being edited; the screen changes it and updateUserInfo sends its fields as they stand
     * at that moment.
     */
    var userInfo = mutableStateOf(CardDetail())

    /**
     * Display names for the card's language and country codes, filled by getLanguageName and
     * getCountryName.
     */
    var lang = mutableStateOf("")
    var country = mutableStateOf("")

    var languageList = mutableStateListOf<LanguageItem>()

    private var languageNameJob: Job? = null

    sealed class ViewEvent : BaseViewEvent() {
        object NameEmpty : ViewEvent()
        object CountryEmpty : ViewEvent()
        object CompanyEmpty : ViewEvent()
        object EmailEmpty : ViewEvent()
        object EmailInvalid : ViewEvent()
        object LanguageEmpty : ViewEvent()

        data class OtherError(val code: Int) : ViewEvent()

        object UpdateUserInfoSuccess : ViewEvent()
        object UploadPicSuccess : ViewEvent()
    }

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    init {
        // Keep the stored login credentials in sync with the token store
        viewModelScope.launch {
            // Runs for the life of the view model, so later credential changes overwrite these
            // fields too.
            TokenManager.getInstance().credentialsFlow().collect { (login, token) ->
                this@EditBusinessCardViewModel.login = login
                this@EditBusinessCardViewModel.token = token
            }
        }
        loadUserInfo()
        loadLanguageList()
    }

    fun loadLanguageList() {
        viewModelScope.launch {
            // Each emission replaces the whole list, so it mirrors the latest table snapshot
            // rather than piling up duplicates.
            database.languageDao().getAllLanguages().collect {
                languageList.clear()
                languageList.addAll(it)
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins, e.g. an empty name and an empty
     * email yield only NameEmpty; null means every check passed.
     */
    private fun validateUserInfo(): BaseViewEvent? {
        if (login.isEmpty() || token.isEmpty()) {
            return BaseViewEvent.UnLogin
        }
        if (userInfo.value.name.isEmpty()) {
            return ViewEvent.NameEmpty
        }
        if (userInfo.value.country.isEmpty()) {
            return ViewEvent.CountryEmpty
        }
        if (userInfo.value.company.isEmpty()) {
            return ViewEvent.CompanyEmpty
        }
        if (userInfo.value.email.isEmpty()) {
            return ViewEvent.EmailEmpty
        }
        if (userInfo.value.email.isNotEmail()) {
            return ViewEvent.EmailInvalid
        }
        if (userInfo.value.language.isEmpty()) {
            return ViewEvent.LanguageEmpty
        }
        return null
    }

    fun getCountryName() {
        country.value = userInfo.value.getCountryName()
    }

    fun getLanguageName() {
        languageNameJob?.cancel()
        languageNameJob = viewModelScope.launch {
            // A null lookup leaves lang unchanged, so an unknown code keeps the previous name.
            database.languageDao().getLanguageByCode(userInfo.value.language).collect {
                if (it != null) {
                    lang.value = it.name
                }
            }
        }
    }

    /**
     * Compares the resolved display name, not the code, so it is false until getLanguageName has
     * found a matching row.
     */
    fun isChinese() = lang.value == "中文"

    fun loadUserInfo() {
        if (login.isEmpty() || token.isEmpty()) {
            sendEvent(BaseViewEvent.UnLogin)
        } else {
            viewModelScope.launch {
                // The card is replaced only when exp equals SUCCESSFUL; any other exp, or a failed
                // call, leaves userInfo and the names untouched, and data is asserted non-null
                // here.
                repository.getCardDetail().onSuccess { response ->
                    if (response.exp == SUCCESSFUL) {
                        userInfo.value = response.data!!
                        // Both names are derived from the new card, so they must run after
                        // userInfo is assigned.
                        getLanguageName()
                        getCountryName()
                    }
                }
            }
        }
    }

    fun updateUserInfo() {
        val validateMsg = validateUserInfo()
        if (validateMsg != null) {
            sendEvent(validateMsg)
            return
        }

        // The id is sent as a string and nick is sent under nick_name; every other key mirrors a
        // card field.
        val payload = mapOf(
            "name" to userInfo.value.name,
            "language" to userInfo.value.language,
            "company" to userInfo.value.company,
            "email" to userInfo.value.email,
            "id" to userInfo.value.id.toString(),
            "country" to userInfo.value.country,
            "nick_name" to userInfo.value.nick,
            "pic1" to userInfo.value.pic,
            "position" to userInfo.value.position,
            "mobile" to userInfo.value.mobile,
            "tel" to userInfo.value.tel,
            "address" to userInfo.value.address,
            "url" to userInfo.value.url
        )
        viewModelScope.launch {
            repository.updateCard(payload).onSuccess {
                sendEvent(ViewEvent.UpdateUserInfoSuccess)
            }.onFailure {
                // Only ToocleChatException failures reach the screen, as OtherError carrying its
                // code; other failures emit no event.
                if (it is ToocleChatException) {
                    sendEvent(ViewEvent.OtherError(it.code))
                }
            }
        }
    }

    fun uploadPic(picBase: String?, extension: String?) {
        // Missing image data or extension ends the call silently, with no event.
        if (picBase == null || extension == null) {
            return
        }
        if (login.isEmpty() || token.isEmpty()) {
            sendEvent(BaseViewEvent.UnLogin)
        } else {
            viewModelScope.launch {
                picRepository.uploadPic(picBase,extension).onSuccess { response ->
                    val pic = response.pic
                    // Success needs both the SUCCESSFUL exp and a non-empty pic path; otherwise
                    // the server's exp is passed on as the error.
                    if (response.exp == SUCCESSFUL && pic != null && pic.isNotEmpty()) {
                        // copy keeps every other field, so unsaved edits survive; the new pic
                        // reaches the updateCard payload as pic1 on the next updateUserInfo.
                        userInfo.value = userInfo.value.copy(pic = pic)
                        sendEvent(ViewEvent.UploadPicSuccess)
                    } else {
                        sendEvent(BaseViewEvent.OnError(response.exp))
                    }
                }.onFailure {
                    if (it is ToocleChatException) {
                        sendEvent(ViewEvent.OtherError(it.code))
                    }
                }
            }
        }
    }
}
