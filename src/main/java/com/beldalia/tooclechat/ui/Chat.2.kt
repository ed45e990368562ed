/*
 * Thin accessors read and write Compose state flags and counters shared by a chat screen's panels:
 * search, picker, attachment menu, sheet, dialog, voice, camera, mute and preview. Callback
 * helpers built on them open or close those panels and forward the chosen action to ChatViewModel,
 * so each callback changes a flag and triggers a model call in one step. Message rows are added to
 * a LazyListScope keyed by each message's stable key, API error codes map to display strings, and
 * an image composable reports its intrinsic size while drawing it fitted.
 */
package com.beldalia.tooclechat.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.ChatViewModel
import com.beldalia.tooclechat.viewmodel.ReceivedFile

/**
 * The getters and setters below only read or assign value (or intValue) on the state passed in;
 * assigning a MutableState value makes composables that read it recompose, so panel changes show
 * on the next frame.
 */
private fun isSearchOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setSearchOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isPickerOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setPickerOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isAttachMenuOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setAttachMenuOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun currentIndex(state: MutableIntState): Int {
    return state.intValue
}

private fun isSheetExpanded(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setSheetExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isDialogOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setDialogOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isVoiceOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setVoiceOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isCameraOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setCameraOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Takes a read-only State, so there is no paired setter here; the value is written by whoever owns
 * that State.
 */
private fun elapsedMillis(state: State<Long>): Long {
    return state.value
}

private fun scrollOffset(state: MutableState<Long>): Long {
    return state.value
}

private fun setScrollOffset(state: MutableState<Long>, value: Long) {
    state.value = value
}

private fun lastTapTime(state: MutableState<Long>): Long {
    return state.value
}

private fun setLastTapTime(state: MutableState<Long>, value: Long) {
    state.value = value
}

private fun elapsedTotal(state: MutableState<Long>): Long {
    return state.value
}

private fun setElapsedTotal(state: MutableState<Long>, value: Long) {
    state.value = value
}

private fun isMuted(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setMuted(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isPreviewShown(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setPreviewShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Order matters: leaveChat and loadHistoryMessage run before popBackStack. The snackbar currently
 * shown, if any, is dismissed last; with none showing, the ?. call does nothing.
 */
private fun leaveChatAndExit(
    model: ChatViewModel,
    friendId: String,
    context: Context,
    controller: NavHostController,
    state: BottomSheetScaffoldState
) {
    model.leaveChat(friendId)
    model.loadHistoryMessage(context, friendId)
    controller.popBackStack()
    state.snackbarHostState.currentSnackbarData?.dismiss()
}

/**
 * A resend reuses the message's content and messageId and passes true as the second argument,
 * whereas sendTypedBody passes false and no id.
 */
private fun resendMessage(model: ChatViewModel, m: InstantMessage) {
    model.sendMessage(m.content, true, m.messageId)
}

private fun closeAttachMenuLambda(state: MutableState<Boolean>) {
    setAttachMenuOpen(state, false)
}

/**
 * Closes the attachment menu before opening the picker, so both are not open at once.
 */
private fun openPickerFromMenu(state: MutableState<Boolean>, state1: MutableState<Boolean>) {
    setAttachMenuOpen(state, false)
    setPickerOpen(state1, true)
}

private fun dismissPicker(state: MutableState<Boolean>) {
    setPickerOpen(state, false)
}

/**
 * The picker flag is cleared before the uri is staged, so the picker closes even while the model
 * handles the uri.
 */
private fun onAttachmentPicked(model: ChatViewModel, state: MutableState<Boolean>, uri: Uri) {
    setPickerOpen(state, false)
    model.stageAttachment(uri)
}

private fun cancelPicker(state: MutableState<Boolean>) {
    setPickerOpen(state, false)
}

private fun sendPickedAttachment(model: ChatViewModel, state: MutableState<Boolean>, uri: Uri) {
    setPickerOpen(state, false)
    model.sendAttachmentNow(uri)
}

/**
 * Same sequence as leaveChatAndExit, except that leaveChat receives model.friend while history is
 * reloaded for the friendId argument.
 */
private fun leaveChatFromSettings(
    model: ChatViewModel,
    context: Context,
    friendId: String,
    controller: NavHostController,
    state: BottomSheetScaffoldState
) {
    model.leaveChat(model.friend)
    model.loadHistoryMessage(context, friendId)
    controller.popBackStack()
    state.snackbarHostState.currentSnackbarData?.dismiss()
}

private fun openChatDetail(controller: NavHostController, friendId: String) {
    RouteUtils.navTo(controller, RouteUtils.buildChatDetail(friendId))
}

private fun clearAttachmentLambda(model: ChatViewModel) {
    model.clearPendingAttachment()
}

/**
 * Both exits clear the voice flag before navigating, so the flag is already false when the
 * destination is shown.
 */
private fun dismissAndPop(controller: NavHostController, state: MutableState<Boolean>) {
    setVoiceOpen(state, false)
    controller.popBackStack()
}

private fun dismissAndGoLogin(controller: NavHostController, state: MutableState<Boolean>) {
    setVoiceOpen(state, false)
    RouteUtils.navTo(controller, "login")
}

private fun lazyMessageList(
    messages: List<InstantMessage>,
    model: ChatViewModel,
    friendId: String,
    myName: String,
    peerName: String,
    action: (InstantMessage) -> Unit,
    lazyColumn: LazyListScope
) {
    // An empty list adds no items. Compose requires item keys to be unique within a lazy list, so
    // two messages with the same stableKey would fail at layout.
    if (messages.isNotEmpty()) {
        lazyColumn.itemsIndexed(messages, key = ::messageKey) { _, message ->
            MessageItem(message, model, friendId, myName, peerName, action)
        }
    }
}

/**
 * The index is ignored, so a row keeps its key, and any state remembered under it, when messages
 * are inserted above it.
 */
private fun messageKey(index: Int, item: InstantMessage): Any {
    return item.stableKey
}

/**
 * A blank or whitespace-only body sends no text, but sendPendingAttachment is always called. For
 * example, a body of "  " with a staged file sends only the file.
 */
private fun sendTypedBody(model: ChatViewModel, body: String) {
    if (body.isNotBlank()) {
        model.sendMessage(body, false)
    }
    model.sendPendingAttachment()
}

/**
 * The focus flag z1 becomes the preview flag directly: gaining focus shows the preview and losing
 * focus hides it.
 */
private fun onInputFocusChanged(state: MutableState<Boolean>, z1: Boolean) {
    setPreviewShown(state, z1)
}

private fun openSearch(state: MutableState<Boolean>) {
    setSearchOpen(state, true)
}

private fun openAttachMenu(state: MutableState<Boolean>) {
    setAttachMenuOpen(state, true)
}

/**
 * Menu closes first, then the search panel opens, so only one of them is open afterward.
 */
private fun closeMenuOpenSearch(state: MutableState<Boolean>, state1: MutableState<Boolean>) {
    setAttachMenuOpen(state, false)
    setSearchOpen(state1, true)
}

private fun closeAttachMenuOnly(state: MutableState<Boolean>) {
    setAttachMenuOpen(state, false)
}

private fun reloadReceivedFiles(model: ChatViewModel) {
    model.loadReceivedFiles()
}

/**
 * The chosen received file is resent through the model before the attachment menu is closed.
 */
private fun chatScreenFileHandler(model: ChatViewModel, state: MutableState<Boolean>, file: ReceivedFile) {
    model.resendReceivedFile(file)
    setAttachMenuOpen(state, false)
}

private fun closeSearchPanel(state: MutableState<Boolean>) {
    setSearchOpen(state, false)
}

/**
 * Closes the search panel and stages the uri, the search-side counterpart of onAttachmentPicked.
 */
private fun stageAttachmentFromPicker(model: ChatViewModel, state: MutableState<Boolean>, uri: Uri) {
    setSearchOpen(state, false)
    model.stageAttachment(uri)
}

private fun dismissSearchLambda(state: MutableState<Boolean>) {
    setSearchOpen(state, false)
}

/**
 * Closes the search panel and sends the uri at once instead of staging it.
 */
private fun sendPickedAttachmentNow(model: ChatViewModel, state: MutableState<Boolean>, uri: Uri) {
    setSearchOpen(state, false)
    model.sendAttachmentNow(uri)
}

// Picks the message for an API error code, falling back to the last one.
private fun verifyApiError(
    unauthorizedMessage: String,
    msg1301: String,
    msg1302: String,
    msg1303: String,
    msg1304: String,
    msg1305: String,
    msg1306: String,
    msg1401: String,
    msg1402: String,
    msg1403: String,
    msg1404: String,
    fallbackMessage: String,
    code: Int
): String = when (code) {
    // Codes are matched exactly; for example, 1307, 0 or a negative code all return
    // fallbackMessage.
    401 -> unauthorizedMessage
    1301 -> msg1301
    1302 -> msg1302
    1303 -> msg1303
    1304 -> msg1304
    1305 -> msg1305
    1306 -> msg1306
    1401 -> msg1401
    1402 -> msg1402
    1403 -> msg1403
    1404 -> msg1404
    else -> fallbackMessage
}

// Reports the painter's intrinsic size (when known) and draws it fitted to the available space.
@Composable
private fun EqualRatioImage(painter: Painter, onSize: (Int, Int) -> Unit) {
    // Painters without a size report an unspecified (NaN) intrinsic size, and NaN.toInt() is 0, so
    // the guard below skips the callback; fractional sizes truncate, for example 1920.6 becomes
    // 1920.
    val width = painter.intrinsicSize.width.toInt()
    val height = painter.intrinsicSize.height.toInt()
    // onSize runs on every composition while both sizes are positive, so the callback receives
    // repeated identical calls.
    if (width > 0 && height > 0) {
        onSize(width, height)
    }
    // ContentScale.Fit keeps the aspect ratio and fits the whole image inside the fillMaxSize
    // bounds. For example, a 2000x1000 image in a 500x500 box draws at 500x250, leaving bands
    // above and below it.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit
    )
}
