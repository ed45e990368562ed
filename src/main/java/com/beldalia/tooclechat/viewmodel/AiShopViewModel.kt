/*
 * Backs an AI shop screen: it loads a task list with company info, one task's detail and a
 * translation detail, submits changes and translation languages, and uploads a PDF. Every action
 * follows the same path: skip if its busy flag is set, read login and token from TokenManager
 * (sending a 401 event if either is missing), set the flag, call the repository, fold the Result
 * into Compose state or a one-shot event, then clear the flag in finally. State lives in private
 * mutableStateOf fields and is exposed as read-only derivedStateOf views. submit and submitTrans
 * share one busy flag.
 */
package com.beldalia.tooclechat.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.AiShopCompany
import com.beldalia.tooclechat.model.AiShopDetail
import com.beldalia.tooclechat.model.AiShopTask
import com.beldalia.tooclechat.model.AiShopTransDetailResponse
import com.beldalia.tooclechat.repository.AiShopRepository
import com.beldalia.tooclechat.utils.AttachmentStore
import com.beldalia.tooclechat.utils.DebugSwitches
import com.beldalia.tooclechat.utils.ToocleChatException
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The application context is injected rather than an activity context, so the file copy made after
 * an upload does not hold on to a screen.
 */
@HiltViewModel
class AiShopViewModel @Inject constructor(
    private val repository: AiShopRepository,
    private val tokenManager: TokenManager,
    @ApplicationContext private val appContext: Context
) : BaseViewModel() {

    /**
     * One-shot outcomes for the UI, sent through sendEvent; 401 failures go out as
     * BaseViewEvent.OtherError(401) instead of these.
     */
    sealed class ViewEvent : BaseViewEvent() {
        object ListLoadFailed : ViewEvent()
        object DetailLoadFailed : ViewEvent()
        object TransLoadFailed : ViewEvent()
        object SubmitSuccess : ViewEvent()
        object TransSubmitSuccess : ViewEvent()
        /**
         * Carries the file and name fields of the backend's upload response unchanged.
         */
        data class PdfUploaded(val file: String, val name: String) : ViewEvent()
    }

    /**
     * Only replaced when a list response includes a company, so a response without one keeps the
     * previous value.
     */
    private var _company by mutableStateOf(AiShopCompany())
    /**
     * Every public property below uses this pattern: the UI reads a derived view, and only this
     * class writes the private field.
     */
    val company: AiShopCompany by derivedStateOf { _company }

    private var _list by mutableStateOf<List<AiShopTask>>(emptyList())
    val list: List<AiShopTask> by derivedStateOf { _list }

    private var _loading by mutableStateOf(false)
    val loading: Boolean by derivedStateOf { _loading }

    /**
     * Set only on success and never reset, so it stays true after a later reload fails.
     */
    private var _loaded by mutableStateOf(false)
    val loaded: Boolean by derivedStateOf { _loaded }

    /**
     * Not cleared when a new id is requested or a load fails, so the previous task's detail stays
     * visible until a new success replaces it.
     */
    private var _detail by mutableStateOf<AiShopDetail?>(null)
    val detail: AiShopDetail? by derivedStateOf { _detail }

    private var _detailLoading by mutableStateOf(false)
    val detailLoading: Boolean by derivedStateOf { _detailLoading }

    private var _detailLoaded by mutableStateOf(false)
    val detailLoaded: Boolean by derivedStateOf { _detailLoaded }

    /** detail 拉取失败时为 true */
    private var _detailLoadFailed by mutableStateOf(false)
    /**
     * Reset at the start of each loadDetail call and set on any failure, 401 included.
     */
    val detailLoadFailed: Boolean by derivedStateOf { _detailLoadFailed }

    private var _submitting by mutableStateOf(false)
    val submitting: Boolean by derivedStateOf { _submitting }

    // ── trans detail ──

    private var _transDetail by mutableStateOf<AiShopTransDetailResponse?>(null)
    val transDetail: AiShopTransDetailResponse? by derivedStateOf { _transDetail }

    private var _transLoading by mutableStateOf(false)
    val transLoading: Boolean by derivedStateOf { _transLoading }

    private var _transLoaded by mutableStateOf(false)
    val transLoaded: Boolean by derivedStateOf { _transLoaded }

    /**
     * Unlike the detail flag, this one is not set when the failure is a 401.
     */
    private var _transLoadFailed by mutableStateOf(false)
    val transLoadFailed: Boolean by derivedStateOf { _transLoadFailed }

    /** 标记"当前无有效店铺"。 */
    private var _noActiveShop by mutableStateOf(false)
    /**
     * True when the server answered successfully but reported no active shop; reset at the start
     * of each loadTransDetail.
     */
    val noActiveShop: Boolean by derivedStateOf { _noActiveShop }

    private var _uploading by mutableStateOf(false)
    val uploading: Boolean by derivedStateOf { _uploading }

    /**
     * 上传成功后把文件物化到本地，拿到的 File 通过这里暴露给 UI。
     * 文件名 = 后端返回的 name。
     */
    private var _uploadedLocalFile by mutableStateOf<File?>(null)
    /**
     * Null while an upload is running, after a failed upload, or when the local copy could not be
     * made.
     */
    val uploadedLocalFile: File? by derivedStateOf { _uploadedLocalFile }

    // ── load ──

    fun load() {
        // A second call made while a list load is in flight is ignored rather than queued.
        if (_loading) return
        viewModelScope.launch {
            // A missing login or token ends the coroutine before any loading flag is set, so no
            // state changes.
            val login = tokenManager.getLoginSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            val token = tokenManager.getTokenSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            _loading = true
            try {
                repository.getList(login, token).fold(
                    onSuccess = { data ->
                        data.company?.let { _company = it }
                        _list = data.list
                        _loaded = true
                    },
                    onFailure = { e ->
                        if (e is ToocleChatException && e.code == 401) {
                            // A 401 goes to the shared handler instead of ListLoadFailed, and the
                            // list state is left untouched.
                            sendEvent(BaseViewEvent.OtherError(401))
                        } else {
                            sendEvent(ViewEvent.ListLoadFailed)
                        }
                    }
                )
            } finally {
                // Runs on success, failure and cancellation alike, so the guard at the top never
                // stays closed.
                _loading = false
            }
        }
    }

    // ── detail ──

    fun loadDetail(id: Int) {
        if (_detailLoading) return
        viewModelScope.launch {
            val login = tokenManager.getLoginSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            val token = tokenManager.getTokenSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            _detailLoading = true
            // Cleared before the request so an error from an earlier id does not linger while this
            // one loads.
            _detailLoadFailed = false
            try {
                repository.getDetail(login, token, id).fold(
                    onSuccess = {
                        _detail = it
                        _detailLoaded = true
                    },
                    onFailure = { e ->
                        _detailLoadFailed = true
                        if (e is ToocleChatException && e.code == 401) {
                            sendEvent(BaseViewEvent.OtherError(401))
                        } else {
                            sendEvent(ViewEvent.DetailLoadFailed)
                        }
                    }
                )
            } finally {
                _detailLoading = false
            }
        }
    }

    // ── transDetail ──

    fun loadTransDetail() {
        if (_transLoading) return
        viewModelScope.launch {
            val login = tokenManager.getLoginSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            val token = tokenManager.getTokenSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            _transLoading = true
            _transLoadFailed = false
            // Reset with the other flags so a no-shop result from an earlier call is not shown
            // after this one.
            _noActiveShop = false
            try {
                repository.transDetail(login, token).fold(
                    onSuccess = {
                        if (it.isNoActiveShop) {
                            // 无有效店铺
                            _noActiveShop = true
                            // The old detail is dropped and transLoaded is left unchanged, so the
                            // UI can tell the no-shop case apart from a loaded one.
                            _transDetail = null
                        } else {
                            // DebugSwitches.forceEmptyApplyList 打开时，强制把申请列表清空，用于看空态 UI
                            _transDetail = if (DebugSwitches.forceEmptyApplyList) {
                                // copy keeps every other field and empties only the apply list.
                                it.copy(applyList = emptyList())
                            } else it
                            _transLoaded = true
                        }
                    },
                    onFailure = { e ->
                        if (e is ToocleChatException && e.code == 401) {
                            sendEvent(BaseViewEvent.OtherError(401))
                        } else {
                            // The failure flag is set only for non-401 errors, so a 401 leaves the
                            // screen in its non-failed state.
                            _transLoadFailed = true
                            sendEvent(ViewEvent.TransLoadFailed)
                        }
                    }
                )
            } finally {
                _transLoading = false
            }
        }
    }

    // ── submit ──

    fun submit(url: String, file: String, id: Int? = null) {
        // Shares _submitting with submitTrans, so one kind of submit blocks the other until it
        // finishes.
        if (_submitting) return
        viewModelScope.launch {
            val login = tokenManager.getLoginSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            val token = tokenManager.getTokenSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            _submitting = true
            try {
                repository.change(login, token, id, url, file).fold(
                    onSuccess = { sendEvent(ViewEvent.SubmitSuccess) },
                    onFailure = { e ->
                        if (e is ToocleChatException) {
                            // Any ToocleChatException is forwarded with its own code, not only a
                            // 401.
                            sendEvent(BaseViewEvent.OtherError(e.code))
                        } else {
                            // Errors of other types surface their message, or a fixed text when
                            // the message is null.
                            sendEvent(BaseViewEvent.OnError(e.message ?: "Unknown error"))
                        }
                    }
                )
            } finally {
                _submitting = false
            }
        }
    }

    // ── submit trans change ──

    fun submitTrans(langs: List<String>, id: Int? = null) {
        if (_submitting) return
        // 去掉空白项后用逗号连接
        val lanStr = langs.filter { it.isBlank().not() }.joinToString(",")
        // When every entry is blank, the call returns without a request, a flag change or an
        // event.
        if (lanStr.isBlank()) return
        viewModelScope.launch {
            val login = tokenManager.getLoginSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            val token = tokenManager.getTokenSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            _submitting = true
            try {
                // Here the language string comes before id, whereas change takes id before url and
                // file.
                repository.transChange(login, token, lanStr, id).fold(
                    onSuccess = { sendEvent(ViewEvent.TransSubmitSuccess) },
                    onFailure = { e ->
                        if (e is ToocleChatException) {
                            sendEvent(BaseViewEvent.OtherError(e.code))
                        } else {
                            sendEvent(BaseViewEvent.OnError(e.message ?: "Unknown error"))
                        }
                    }
                )
            } finally {
                _submitting = false
            }
        }
    }

    // ── PDF upload ──

    /**
     * 上传 PDF。
     * 成功发 [ViewEvent.PdfUploaded]，失败时报告后端错误。
     */
    fun uploadPdf(resolver: ContentResolver, uri: android.net.Uri) {
        // Skips while an upload is running, before the previous local file is cleared, so a
        // running upload's result is not wiped.
        if (_uploading) return
        // 清掉上一次的本地文件
        _uploadedLocalFile = null
        viewModelScope.launch {
            val login = tokenManager.getLoginSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            val token = tokenManager.getTokenSync() ?: run {
                sendEvent(BaseViewEvent.OtherError(401)); return@launch
            }
            _uploading = true
            try {
                // The repository reads the PDF content through the resolver and uri it is given.
                repository.uploadPdf(login, token, resolver, uri).fold(
                    onSuccess = { resp ->
                        // 上传成功 → 把文件物化到本地，文件名 = 后端返回的 name。
                        val local = kotlin.runCatching {
                            // The copy runs on the IO dispatcher, and any exception from it
                            // becomes null through runCatching, so a failed copy never blocks the
                            // success event.
                            withContext(Dispatchers.IO) {
                                // The same uri is read a second time, and the local file takes the
                                // name the backend returned rather than the picked file's name.
                                AttachmentStore.materializeUri(appContext, uri, resp.name)
                            }
                        }.getOrNull()
                        _uploadedLocalFile = local
                        sendEvent(ViewEvent.PdfUploaded(file = resp.file, name = resp.name))
                    },
                    onFailure = { e ->
                        if (e is ToocleChatException) {
                            sendEvent(BaseViewEvent.OtherError(e.code))
                        } else {
                            sendEvent(BaseViewEvent.OnError(e.message ?: "Unknown error"))
                        }
                    }
                )
            } finally {
                // Cleared in finally, so the upload guard reopens even when the copy fails or the
                // coroutine is cancelled.
                _uploading = false
            }
        }
    }
}
