/*
 * Builds the screen where the user chooses where a chat attachment comes from: a title bar, a row
 * of tabs, and a content area picked by the integer state selected. Recently received files are
 * loaded through onLoadReceived and shown as a single-choice list, and the one chosen file goes to
 * onSend from a bottom bar. The other entries only forward to onPickFromAlbum or onPickFromPhone.
 * The chosen file and the preview state live in FileSourceScreen and reach the panes as values and
 * callbacks, so rows and bars keep no state of their own.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.background as themeBackground
import com.beldalia.tooclechat.ui.theme.colorDivider
import com.beldalia.tooclechat.ui.theme.colorIconSoft
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurfaceVariant
import com.beldalia.tooclechat.utils.AttachmentStore
import com.beldalia.tooclechat.utils.NetworkUtils
import com.beldalia.tooclechat.viewmodel.ReceivedFile
import com.beldalia.tooclechat.widget.Dimens
import com.beldalia.tooclechat.widget.RowDivider
import com.beldalia.tooclechat.widget.ScreenTitleBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 文件来源选择页：标题栏下方为分组页签，按页签内部状态切换内容；"最近接收"中单选文件后发送回聊天。
 */
@Composable
fun FileSourceScreen(
    onPickFromPhone: () -> Unit,
    onPickFromAlbum: () -> Unit,
    onCancel: () -> Unit,
    receivedFiles: List<ReceivedFile> = emptyList(),
    loading: Boolean = false,
    /** 切到"最近接收"页签时触发加载 */
    onLoadReceived: () -> Unit = {},
    /** 发送勾选的那一个文件 */
    onSend: (ReceivedFile) -> Unit = {}
) {
    // Starts on the first tab. Taps set 0, 1 or 2, and the when maps each to its pane in tab order.
    var selected by remember { mutableIntStateOf(0) }
    val tabs = listOf(
        stringResource(R.string.file_source_chat),
        stringResource(R.string.file_source_album),
        stringResource(R.string.file_source_phone)
    )

    // 最近接收：在切换到对应页签时加载一次
    LaunchedEffect(selected) {
        // The effect restarts on every change of selected. onLoadReceived therefore runs each time
        // the user comes back to tab 0, not only the first time, and other tabs trigger nothing.
        if (selected == 0) onLoadReceived()
    }

    val context = LocalContext.current
    // Kept as a MutableState object rather than a delegate, so its current value can be passed
    // into requestAttachmentPreview and replaced from that call's callback.
    val previewState = remember { mutableStateOf(AttachmentPreviewState()) }

    // 单选：记住当前勾选的那个文件（再次点击取消勾选）
    var selectedFile by remember { mutableStateOf<ReceivedFile?>(null) }

    // selectedFile is remembered here, not in the pane, so it survives tab switches and reloads of
    // receivedFiles. If a reload drops that URL, the bar still shows the stored name, and sending
    // still hands over the stored object.
    Column(
        modifier = Modifier.fillMaxSize().background(themeBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitleBar(title = stringResource(R.string.file_source_title), onBack = onCancel, rightText = stringResource(R.string.cancel))

        // 分组页签紧跟标题栏下方
        TabRow(
            selectedTabIndex = selected,
            modifier = Modifier.fillMaxWidth(),
            containerColor = themeBackground,
            contentColor = colorOnSurface
        ) {
            // The indices come from the three labels, so tapping sets selected to 0, 1 or 2.
            for (i in tabs.indices) {
                Tab(
                    selected = selected == i,
                    onClick = { selected = i },
                    text = { Text(tabs[i], fontSize = 15.sp, maxLines = 1) },
                    selectedContentColor = colorOnSurface,
                    unselectedContentColor = colorSecondaryText
                )
            }
        }

        // 各分组内容成为独立滚动单元，长列表不带着页签一起滚
        when (selected) {
            // Selection is matched by URL. Tapping the row whose URL equals the stored file clears
            // it, and tapping any other row replaces it, so at most one file is chosen. onSend
            // reads selectedFile at click time and does nothing when it is null. Each preview
            // calls AttachmentStore.clearFailure for that URL before requesting, and stores
            // whatever state the request callback passes back.
            0 -> ReceivedFilePane(
                files = receivedFiles,
                loading = loading,
                selectedFile = selectedFile,
                onSelect = { selectedFile = if (selectedFile?.url == it.url) null else it },
                onSend = { selectedFile?.let(onSend) },
                onPreview = { file ->
                    AttachmentStore.clearFailure(file.url)
                    requestAttachmentPreview(context, file.url, file.name, previewState.value) { previewState.value = it }
                }
            )
            // Index 1 shows the album placeholder and index 2 the phone one. Each button only
            // forwards to the caller's picker callback.
            1 -> SourcePlaceholder(
                text = stringResource(R.string.file_source_album_hint),
                buttonText = stringResource(R.string.file_source_pick),
                onClick = onPickFromAlbum
            )
            2 -> SourcePlaceholder(
                text = stringResource(R.string.file_source_phone_hint),
                buttonText = stringResource(R.string.file_source_pick),
                onClick = onPickFromPhone
            )
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Reached for any value not listed above.
                Text(stringResource(R.string.file_source_empty), color = colorSecondaryText, fontSize = 15.sp, textAlign = TextAlign.Center)
            }
        }
    }

    // Placed after the Column so it draws over the whole screen. Dismissing it replaces the state
    // with a fresh default AttachmentPreviewState.
    AttachmentPreviewHost(previewState.value) { previewState.value = AttachmentPreviewState() }
}

/** "最近接收"分组：单选列表（再点取消）+ 底部发送栏 */
@Composable
private fun ReceivedFilePane(
    files: List<ReceivedFile>,
    loading: Boolean,
    selectedFile: ReceivedFile?,
    onSelect: (ReceivedFile) -> Unit,
    onSend: () -> Unit,
    onPreview: (ReceivedFile) -> Unit
) {
    // Branch order matters. The spinner shows only while loading with nothing to show, so a reload
    // that already has files keeps the old list visible. An empty result that is not loading shows
    // the empty message.
    when {
        loading && files.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(28.dp), color = colorPrimary, strokeWidth = 2.dp)
        }
        files.isEmpty() -> Box(
            Modifier.fillMaxSize().padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(stringResource(R.string.file_source_chat_empty), color = colorSecondaryText, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
        else -> Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the list all the height left over after the send bar. The bar stays
            // pinned at the bottom, and only the list scrolls.
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Keys are URLs, which LazyColumn requires to be unique within the list. Selection
                // compares the same URL.
                items(files, key = { it.url }) { file ->
                    ReceivedFileRow(
                        file = file,
                        selected = selectedFile?.url == file.url,
                        onClick = { onSelect(file) },
                        onPreview = { onPreview(file) }
                    )
                }
            }
            ReceivedSendBar(selectedFile = selectedFile, onSend = onSend)
        }
    }
}

/**
 * Bottom bar for the received list: a 1dp divider, then the chosen file's name or a prompt, and a
 * send button that is enabled only while a file is chosen.
 */
@Composable
private fun ReceivedSendBar(selectedFile: ReceivedFile?, onSend: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().background(themeBackground)) {
        Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(colorDivider))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the name fill the space left of the button and ellipsize on one
            // line, so a long name never pushes the button off.
            Text(
                selectedFile?.name ?: stringResource(R.string.file_source_chat_pick),
                modifier = Modifier.weight(1f),
                color = if (selectedFile == null) colorSecondaryText else colorOnSurface,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Button(
                onClick = onSend,
                enabled = selectedFile != null,
                shape = RoundedCornerShape(Dimens.tileCorner),
                colors = ButtonDefaults.buttonColors(containerColor = colorPrimary, contentColor = colorOnAccent)
            ) {
                Text(stringResource(R.string.send), fontSize = 13.sp)
            }
        }
    }
}

/** 接收文件行：缩略图/文件图标 + 文件名 + 发送者 · 发送时间；可预览，选中时显示勾选 */
@Composable
private fun ReceivedFileRow(file: ReceivedFile, selected: Boolean, onClick: () -> Unit, onPreview: () -> Unit) {
    Column {
        // clickable comes before padding, so the whole row width, including the 16dp sides,
        // toggles selection. The 10% alpha tint marks the chosen row.
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(68.dp)
                .background(if (selected) colorPrimary.copy(alpha = 0.10f) else Color.Transparent)
                .clickable { onClick() }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The background is drawn with its own rounded shape, and clip then cuts the thumbnail
            // image to the same corners.
            Box(
                modifier = Modifier.size(40.dp).background(colorSurfaceVariant, RoundedCornerShape(Dimens.tileCorner)).clip(RoundedCornerShape(Dimens.tileCorner)),
                contentAlignment = Alignment.Center
            ) {
                if (file.isImage) {
                    val context = LocalContext.current
                    // The request is remembered per URL and context, so a recomposition such as a
                    // selection toggle does not build a new one.
                    val request = remember(file.url, context) { NetworkUtils.buildImageRequest(context, file.url) }
                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(40.dp)
                    )
                } else {
                    Icon(Icons.Filled.Description, contentDescription = null, tint = colorIconSoft, modifier = Modifier.size(22.dp))
                }
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(file.name, color = colorOnSurface, fontSize = 15.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                Row(modifier = Modifier.padding(top = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f, fill = false) lets a long sender name shrink and ellipsize while
                    // the time text keeps its width. A short name takes only its own width.
                    Text(
                        file.senderName,
                        color = colorSecondaryText,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1f, fill = false)
                    )
                    // The time is formatted during composition, so it is recomputed only when this
                    // row recomposes.
                    Text(" · ${receivedTimeText(file.timestamp)}", color = colorSecondaryText, fontSize = 12.sp, maxLines = 1, modifier = Modifier.padding(start = 2.dp))
                }
            }
            // 文件预览按钮
            IconButton(onClick = onPreview, modifier = Modifier.size(36.dp)) {
                // The IconButton takes its own clicks, so previewing does not toggle the row's
                // selection.
                Icon(Icons.Outlined.Visibility, contentDescription = stringResource(R.string.file_source_preview), tint = colorSecondaryText, modifier = Modifier.size(20.dp))
            }
            if (selected) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = colorPrimary, modifier = Modifier.size(18.dp))
            }
        }
        // 68dp equals the 16dp start padding plus the 40dp thumbnail plus the 12dp spacer.
        RowDivider(68.dp, 0.dp)
    }
}

/** 接收时间：当日显示 `HH:mm`，当年显示 `MM-dd`，往年显示 `yyyy-MM-dd`；非正值返回空串 */
private fun receivedTimeText(timestamp: Long): String {
    // Zero and negative timestamps count as missing and yield an empty string.
    if (timestamp <= 0L) return ""
    val date = Date(timestamp)
    val now = Date()
    val pattern = when {
        // Day and year are compared as formatted strings in the default time zone, so "today"
        // means the same calendar date on this device, not the last 24 hours. A timestamp from
        // late last night shows as MM-dd, or as yyyy-MM-dd when a new year has started.
        SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date) == SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(now) -> "HH:mm"
        SimpleDateFormat("yyyy", Locale.getDefault()).format(date) == SimpleDateFormat("yyyy", Locale.getDefault()).format(now) -> "MM-dd"
        else -> "yyyy-MM-dd"
    }
    // Every call builds new SimpleDateFormat instances, so no formatter is shared between calls. A
    // timestamp from earlier today yields a result such as 09:05.
    return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}

/** 传文件/传图片的占位页：说明文字 + 选取按钮 */
@Composable
private fun SourcePlaceholder(text: String, buttonText: String, onClick: () -> Unit) {
    // Centered column shared by both picker entries. The 32dp side padding keeps the hint text
    // from running edge to edge.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text, color = colorSecondaryText, fontSize = 15.sp, textAlign = TextAlign.Center)
        Button(
            onClick = onClick,
            modifier = Modifier.padding(top = 18.dp),
            shape = RoundedCornerShape(Dimens.tileCorner),
            colors = ButtonDefaults.buttonColors(containerColor = colorPrimary, contentColor = colorOnAccent)
        ) { Text(buttonText, fontSize = 15.sp) }
    }
}
