package com.beldalia.tooclechat.ui

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.FileProvider
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.ui.theme.colorSurfaceVariant
import com.beldalia.tooclechat.utils.AttachmentStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pixel width each PDF page is rendered at; the bitmap is then scaled to the list width with
 * ContentScale.FillWidth, so this sets sharpness, not on-screen size.
 */
const val PDF_RENDER_WIDTH_PX = 1080

/** 全屏预览对话框：顶部文件名与关闭按钮，下方按附件类型显示内容。 */
@Composable
fun AttachmentPreviewDialog(file: File, onDismiss: () -> Unit) {
    // Keyed on file, so the kind is worked out once per file rather than on every recomposition.
    val kind = remember(file) { AttachmentStore.kindOf(file.name) }
    // usePlatformDefaultWidth = false lets the dialog fill the screen, and decorFitsSystemWindows
    // = false draws it behind the system bars, which is why the column adds statusBarsPadding and
    // ends with a navigation-bar spacer.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        Column(
            Modifier.fillMaxSize().background(colorSurface).statusBarsPadding(),
        ) {
            Row(
                Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = file.name,
                    modifier = Modifier.weight(1f),
                    color = colorOnSurface,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                IconButton(onClick = onDismiss) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.cancel),
                        tint = colorSecondaryText,
                        modifier = Modifier.size(22.dp),
                    )
                }
            }
            Box(Modifier.fillMaxWidth().height(1.dp).background(colorBorder))
            Box(Modifier.weight(1f)) {
                when (kind) {
                    AttachmentStore.Kind.Text -> TextAttachmentPreview(file)
                    AttachmentStore.Kind.Pdf -> PdfAttachmentPreview(file)
                    AttachmentStore.Kind.Image -> AsyncImage(
                        model = file,
                        contentDescription = file.name,
                        modifier = Modifier.fillMaxSize().padding(8.dp),
                        contentScale = ContentScale.Fit,
                    )
                    AttachmentStore.Kind.Unsupported -> PreviewUnavailableHint(file)
                }
            }
            // Takes the height of the navigation bar inset so the bottom of the content is not
            // drawn under the bar.
            Spacer(Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Each non-null field opens its own dialog, so both can be open at once; either dialog calls the
 * same onClear when dismissed.
 */
@Composable
fun AttachmentPreviewHost(state: AttachmentPreviewState, onClear: () -> Unit) {
    state.previewFile?.let { AttachmentPreviewDialog(it, onClear) }
    state.unsupportedFile?.let { UnsupportedAttachmentDialog(it, onClear) }
}

@Composable
fun PdfAttachmentPreview(file: File) {
    // The renderer is built once per file; if construction throws, the error is logged and null
    // makes the view fall back to the open-with-other-app hint.
    val renderer = remember(file) {
        runCatching { PdfPageRenderer(file) }
            .onFailure { Log.e("Chat", "打开 PDF 失败：${file.absolutePath}", it) }
            .getOrNull()
    }
    // Keyed on the renderer, so it is closed when this leaves composition or when a new file
    // creates a new renderer; it is registered before the early return, and with a null renderer
    // the dispose does nothing.
    DisposableEffect(renderer) {
        onDispose { renderer?.close() }
    }
    if (renderer == null) {
        PreviewUnavailableHint(file)
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(colorSurfaceVariant),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Lazy items mean a page is composed, and so rendered, only when it scrolls near the
        // screen; a page count of zero gives an empty list.
        items(renderer.pageCount) { index ->
            PdfPageItem(renderer, index, modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp))
        }
    }
}

/**
 * Shows a fixed-height spinner until its page bitmap is ready, then the bitmap at the page's own
 * proportions.
 */
@Composable
fun PdfPageItem(renderer: PdfPageRenderer, index: Int, modifier: Modifier) {
    // Starts at null and is restarted when renderer or index changes, so a reused list slot
    // renders its new page instead of keeping the old bitmap.
    val page = produceState<PdfPageBitmap?>(null, renderer, index) {
        value = renderer.render(index, PDF_RENDER_WIDTH_PX)
    }.value
    if (page == null) {
        // The 420dp placeholder gives unrendered pages a height before their real size is known.
        Box(modifier.height(420.dp).background(colorSurface), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colorPrimary, strokeWidth = 2.dp)
        }
    } else {
        // aspectRatio treats page.aspect as width over height; for example 0.75 at 360dp wide
        // gives a 480dp-tall image.
        Image(
            bitmap = page.bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = modifier.aspectRatio(page.aspect),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Used both for the Unsupported kind and when a PDF cannot be opened; unlike
 * UnsupportedAttachmentDialog, its button leaves the preview dialog open.
 */
@Composable
fun PreviewUnavailableHint(file: File) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.attachment_preview_unavailable),
            color = colorSecondaryText,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = { openWithOtherApp(context, file) },
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorPrimary),
        ) {
            Text(stringResource(R.string.attachment_open_other), fontSize = 14.sp)
        }
    }
}

@Composable
fun TextAttachmentPreview(file: File) {
    // The file is read on Dispatchers.IO; until that finishes the value stays null and a spinner
    // is shown.
    val preview = produceState<AttachmentStore.TextPreview?>(null, file) {
        value = withContext(Dispatchers.IO) { AttachmentStore.readText(file) }
    }.value
    if (preview == null) {
        CenteredLoading()
        return
    }
    // Only a blank, untruncated read counts as an empty file; a truncated read that is blank so
    // far still goes to the text view with its ellipsis marker.
    if (preview.text.isBlank() && !preview.truncated) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.attachment_empty_file), color = colorSecondaryText, fontSize = 14.sp)
        }
        return
    }
    // SelectionContainer lets the user select and copy the text; verticalScroll comes before
    // padding, so the padding scrolls with the content.
    SelectionContainer {
        Text(
            text = if (preview.truncated) preview.text + "\n…" else preview.text,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            color = colorOnSurface,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontFamily = FontFamily.Monospace,
        )
    }
}

@Composable
fun CenteredLoading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = colorPrimary)
    }
}

/**
 * "其他格式"附件的提示框：BasicAlertDialog（模态），可用其他应用打开或取消。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnsupportedAttachmentDialog(file: File, onDismiss: () -> Unit) {
    val context = LocalContext.current
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Column(
            Modifier
                .background(colorSurface, RoundedCornerShape(12.dp))
                .padding(20.dp),
        ) {
            Text(
                text = file.name,
                color = colorOnSurface,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.attachment_preview_unavailable),
                color = colorSecondaryText,
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
            Spacer(Modifier.height(18.dp))
            // The modal is dismissed first, and the chooser is then started in a new task.
            Button(
                onClick = {
                    onDismiss()
                    openWithOtherApp(context, file)
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorPrimary),
            ) {
                Text(
                    text = stringResource(R.string.attachment_open_other),
                    modifier = Modifier.padding(vertical = 2.dp),
                    fontSize = 14.sp,
                )
            }
            Spacer(Modifier.height(6.dp))
            // A clickable Text acts as the cancel control; clip comes before clickable so the
            // ripple keeps the rounded shape.
            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onDismiss)
                    .padding(vertical = 10.dp),
                color = colorSecondaryText,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Any failure, such as a file outside the provider's configured paths or no app to handle it, is
 * caught and only logged, so the user gets no message.
 */
fun openWithOtherApp(context: Context, file: File) {
    runCatching {
        // 自家 FileProvider 取 content:// URI，交给系统选择器挑能打开的应用。
        // FLAG_GRANT_READ_URI_PERMISSION 与 ClipData 把读权限传递给目标应用。
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, AttachmentStore.mimeOf(file.name))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            clipData = ClipData.newRawUri(file.name, uri)
        }
        // The chooser itself also needs FLAG_ACTIVITY_NEW_TASK, because the context may not be an
        // Activity.
        context.startActivity(Intent.createChooser(viewIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }.onFailure {
        Log.e("Chat", "用其他应用打开失败：${file.absolutePath}", it)
    }
}

/** 下载完成后按类型决定弹"预览"还是"其他格式"。 */
fun requestAttachmentPreview(
    context: Context,
    url: String,
    name: String,
    current: AttachmentPreviewState,
    onState: (AttachmentPreviewState) -> Unit,
) {
    // The kind comes from the name of the returned file, not from the name passed in, and exactly
    // one field is set per call; the other field keeps the value it had in the current that was
    // passed in.
    AttachmentStore.request(context, url, name) { file ->
        when (AttachmentStore.kindOf(file.name)) {
            AttachmentStore.Kind.Unsupported -> onState(current.copy(unsupportedFile = file))
            else -> onState(current.copy(previewFile = file))
        }
    }
}
