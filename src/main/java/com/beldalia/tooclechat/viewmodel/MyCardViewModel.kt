/*
 * Loads the user's card detail and a shop address for the card screen, and holds them as Compose
 * state. The UI reads this state through read-only derived properties. load() fetches the card
 * first, then the AiShop list, and clears loading only after both have finished. The shop address
 * starts from the card's url and is replaced by a non-blank company URL when one arrives.
 */
package com.beldalia.tooclechat.viewmodel

import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.CardDetail
import com.beldalia.tooclechat.repository.AiShopRepository
import com.beldalia.tooclechat.repository.ProfileRepository
import com.beldalia.tooclechat.utils.CardQrCode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MyCardViewModel @Inject constructor(
    private val repository: ProfileRepository,
    private val aiShopRepository: AiShopRepository,
    private val tokenManager: TokenManager
) : BaseViewModel() {

    companion object {
        private const val TAG = "MyCard"
    }

    private var _card by mutableStateOf<CardDetail?>(null)
    /**
     * Each public property mirrors its private state through derivedStateOf, so only this view
     * model writes it, while Compose readers still recompose when it changes.
     */
    val card: CardDetail? by derivedStateOf { _card }

    private var _loading by mutableStateOf(true)
    val loading: Boolean by derivedStateOf { _loading }

    private var _failed by mutableStateOf(false)
    val failed: Boolean by derivedStateOf { _failed }

    //供二维码名片上「访问小铺」使用
    private var _shopUrl by mutableStateOf("")
    val shopUrl: String by derivedStateOf { _shopUrl }

    fun load() {
        viewModelScope.launch {
            _loading = true
            _failed = false
            repository.getCardDetail().onSuccess { response ->
                _card = response.data
                _shopUrl = response.data?.url.orEmpty()
            }.onFailure {
                _failed = true
                // The card is cleared so that a card from an earlier successful load is not
                // encoded after a failure.
                _card = null
            }
            //另取 getList 里的 company.company_url 作为企业网址
            loadShopUrl()
            _loading = false
        }
    }

    //从 AiShop 的 getList 取 company.company_url 作为小铺网址
    private suspend fun loadShopUrl() {
        // With no stored login or token, the lookup is skipped and the card's own url is kept.
        val login = tokenManager.getLoginSync() ?: return
        val token = tokenManager.getTokenSync() ?: return
        aiShopRepository.getList(login, token).onSuccess { data ->
            //company_url 可能为空串，空串视为未取到，不覆盖已有值
            data.company?.companyUrl?.takeIf { it.isNotBlank() }?.let { _shopUrl = it }
        }.onFailure { Log.w(TAG, "旺铺网址未取到，二维码只带名片信息", it) }
    }

    /**
     * 生成二维码载荷。
     * 账号为空（未加载）时返回空串。
     */
    fun getQrPayload(): String {
        val c = _card
        val account = c?.account.orEmpty()
        // A null card or a blank account gives an empty payload, so callers can treat "" as not
        // ready.
        if (account.isBlank()) return ""
        return CardQrCode.encode(
            CardQrCode.Payload(
                login = account,
                name = c?.name.orEmpty(),
                url = _shopUrl
            )
        )
    }
}
