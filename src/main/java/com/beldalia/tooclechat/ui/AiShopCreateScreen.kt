/*
 * The AI shop application form, for a new application or, with an id, for editing one. The user
 * picks a channel: a website address typed in, or a PDF chosen with the system document picker,
 * which AiShopViewModel uploads at once. In edit mode the loaded application fills the form.
 * Submit sends the chosen channel's value with the id; the view model's events come back through
 * AiShopCreateEventCollector, which leaves the screen on success, takes the uploaded file and
 * name, and shows the error texts. A tap on the uploaded PDF opens its local copy in the
 * attachment preview.
 */
package com.beldalia.tooclechat.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorActionBarDivider
import com.beldalia.tooclechat.ui.theme.colorBackground
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorChip
import com.beldalia.tooclechat.ui.theme.colorDisabled
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorOnSurfaceFaint
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.viewmodel.AiShopViewModel
import com.beldalia.tooclechat.widget.BarActionText
import com.beldalia.tooclechat.widget.BottomActionBar
import com.beldalia.tooclechat.widget.ScreenTitleBar
import kotlinx.coroutines.launch

@Composable
fun AiShopCreateScreen(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState, id: Int?) {
    val model: AiShopViewModel = hiltViewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val channel = rememberSaveable { mutableStateOf(AiShopChannel.Url) }
    val url = rememberSaveable { mutableStateOf("") }
    // The server's file path goes into the submit; the name is only shown.
    val pdfFile = remember { mutableStateOf<String?>(null) }
    val pdfName = remember { mutableStateOf<String?>(null) }
    val preview = remember { mutableStateOf(AttachmentPreviewState()) }
    val loadFailed = stringResource(R.string.api_error_404)
    val errFailed = stringResource(R.string.ai_shop_err_failed)
    val errEmpty = stringResource(R.string.ai_shop_err_empty)
    val errToocle = stringResource(R.string.ai_shop_err_toocle)
    val errExists = stringResource(R.string.ai_shop_err_exists)
    val pickPdf = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) model.uploadPdf(context.contentResolver, uri)
    }

    LaunchedEffect(id) { if (id != null) model.loadDetail(id) }
    // An application made from a file reopens on the PDF channel, any other on the website one.
    LaunchedEffect(model.detail) {
        val detail = model.detail ?: return@LaunchedEffect
        if (detail.url.isBlank() && detail.file.isNotBlank()) {
            channel.value = AiShopChannel.Pdf
            pdfFile.value = detail.file
            pdfName.value = detail.file.substringAfterLast('/')
        } else {
            url.value = detail.url
        }
    }
    LaunchedEffect(Unit) {
        model.viewEvent.collect(
            AiShopCreateEventCollector(
                navCtrl, scaffoldState, loadFailed, errFailed, pdfFile, pdfName, errEmpty, errToocle, errExists
            )
        )
    }

    Column(Modifier.fillMaxSize().background(colorBackground)) {
        ScreenTitleBar(
            title = stringResource(if (id == null) R.string.ai_shop_new_apply else R.string.edit),
            onBack = { navCtrl.popBackStack() },
        )
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(12.dp)) {
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(colorSurface).padding(16.dp)
            ) {
                Text(stringResource(R.string.ai_shop_channel), color = colorSecondaryText, fontSize = 13.sp)
                Row(Modifier.padding(top = 10.dp, bottom = 14.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    ChannelOption(stringResource(R.string.ai_shop_channel_url), channel.value == AiShopChannel.Url) {
                        channel.value = AiShopChannel.Url
                    }
                    ChannelOption(stringResource(R.string.ai_shop_channel_pdf), channel.value == AiShopChannel.Pdf) {
                        channel.value = AiShopChannel.Pdf
                    }
                }
                val field = Modifier.fillMaxWidth().clip(RoundedCornerShape(6.dp)).border(1.dp, colorBorder, RoundedCornerShape(6.dp))
                if (channel.value == AiShopChannel.Url) {
                    BasicTextField(
                        value = url.value,
                        onValueChange = { url.value = it },
                        modifier = field.padding(horizontal = 12.dp, vertical = 11.dp),
                        textStyle = TextStyle(color = colorOnSurface, fontSize = 14.sp),
                        cursorBrush = SolidColor(colorPrimary),
                        singleLine = true,
                        decorationBox = { inner ->
                            Box {
                                if (url.value.isEmpty()) {
                                    Text(stringResource(R.string.ai_shop_url_hint), color = colorOnSurfaceFaint, fontSize = 14.sp)
                                }
                                inner()
                            }
                        }
                    )
                } else {
                    val name = pdfName.value
                    Row(field.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Before a file is chosen the hint itself opens the picker; afterwards the name
                        // opens the preview, or says why there is none.
                        Text(
                            text = when {
                                model.uploading -> stringResource(R.string.ai_shop_uploading_pdf)
                                name != null -> name
                                else -> stringResource(R.string.ai_shop_pdf_hint)
                            },
                            color = if (name != null && !model.uploading) colorPrimary else colorOnSurfaceFaint,
                            fontSize = 14.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.weight(1f).clickable(enabled = !model.uploading) {
                                if (name == null) {
                                    pickPdf.launch(arrayOf("application/pdf"))
                                } else {
                                    val local = model.uploadedLocalFile
                                    if (local != null) preview.value = AttachmentPreviewState(previewFile = local)
                                    else scope.launch(block = AiShopCreateSnackbarLambda(scaffoldState, loadFailed))
                                }
                            }.padding(vertical = 11.dp)
                        )
                        BarActionText(
                            text = stringResource(R.string.pick_file),
                            color = if (model.uploading) colorDisabled else colorPrimary,
                            enabled = !model.uploading,
                        ) { pickPdf.launch(arrayOf("application/pdf")) }
                    }
                }
            }
            Text(
                stringResource(R.string.ai_shop_note),
                color = colorSecondaryText,
                fontSize = 13.sp,
                lineHeight = 19.sp,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 12.dp)
            )
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(colorActionBarDivider))
        BottomActionBar {
            Spacer(Modifier.weight(1f))
            val enabled = !model.submitting && !model.uploading
            BarActionText(
                text = stringResource(R.string.submit),
                color = if (enabled) colorPrimary else colorDisabled,
                enabled = enabled,
            ) {
                // Only the chosen channel's value is sent; an empty one is the server's to refuse.
                if (channel.value == AiShopChannel.Url) model.submit(url.value.trim(), "", id)
                else model.submit("", pdfFile.value.orEmpty(), id)
            }
        }
    }
    AttachmentPreviewHost(preview.value) { preview.value = AttachmentPreviewState() }
}

@Composable
private fun ChannelOption(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        color = if (selected) colorOnAccent else colorOnSurface,
        fontSize = 14.sp,
        maxLines = 1,
        modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(if (selected) colorPrimary else colorChip)
            .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 6.dp)
    )
}
