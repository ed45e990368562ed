/*
 * Builds the screen that edits the user's own business card. EditBusinessCardScreen shows a preview
 * of the card in the chosen template, the card's text fields, the country and language pickers and
 * the template choice, and saves through EditBusinessCardViewModel.updateUserInfo. The avatar is
 * taken with the camera (after the camera permission) or picked from the album, cropped with
 * AvatarCropScreen and uploaded by uploadCardAvatar. The view model's events go through
 * EditBusinessCardEventCollector, which goes back once the card is saved.
 */
package com.beldalia.tooclechat.ui

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.CardDetail
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.ui.theme.colorSurfaceVariant
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel
import com.beldalia.tooclechat.widget.BusinessCard
import com.beldalia.tooclechat.widget.CARD_TEMPLATE_COUNT
import com.beldalia.tooclechat.widget.ChevronRight
import com.beldalia.tooclechat.widget.CountryListView
import com.beldalia.tooclechat.widget.Dimens
import com.beldalia.tooclechat.widget.FormFieldRow
import com.beldalia.tooclechat.widget.GroupGap
import com.beldalia.tooclechat.widget.PermissionManager
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.widget.SettingRow
import com.beldalia.tooclechat.widget.ToocleChatTextButton
import com.beldalia.tooclechat.widget.cardBackgroundSmallRes
import com.beldalia.tooclechat.widget.rememberFormLabelWidth
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.launch

/**
 * Screen entry point for the "edit_business_card" route; the scaffold state's snackbar host shows
 * the validation and upload messages.
 */
@Composable
fun EditBusinessCardScreen(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState) {
    // userInfo holds the card being edited, and each field edit replaces the whole CardDetail with
    // a copy. country and lang hold the display names shown beside the pickers.
    val viewModel: EditBusinessCardViewModel = hiltViewModel()
    val context = LocalContext.current
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    // Read during composition, so each new userInfo value recomposes the screen with the new card.
    val card = viewModel.userInfo.value
    // 0 until the stored choice is loaded below. It uses plain remember, so after recreation it is
    // loaded again from TokenManager.
    var template by remember { mutableIntStateOf(0) }
    // These flags use plain remember, so a recreated activity comes back with the dialogs and
    // pickers closed.
    var showAvatarPicker by remember { mutableStateOf(false) }
    var showGallery by remember { mutableStateOf(false) }
    var showCountryPicker by remember { mutableStateOf(false) }
    var showLanguagePicker by remember { mutableStateOf(false) }
    // The photo to crop, from the camera or the album, and the file the camera writes into.
    var cropUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // rememberSaveable keeps both Uris across recreation, which can happen while the camera app is
    // in front. A Uri is Parcelable, so it can be saved in the bundle.
    var cameraUri by rememberSaveable { mutableStateOf<Uri?>(null) }

    // Resolved here because stringResource needs composition. The event collector and the
    // coroutines below run outside it.
    val tokenErrorText = stringResource(R.string.token_error)
    val nameErrorText = stringResource(R.string.name_empty)
    val languageErrorText = stringResource(R.string.language_empty)
    val countryErrorText = stringResource(R.string.country_empty)
    val companyErrorText = stringResource(R.string.company_empty)
    val emailEmptyText = stringResource(R.string.email_empty)
    val emailInvalidText = stringResource(R.string.email_invalid)
    val imageLoadFailedText = stringResource(R.string.image_load_failed)
    val permissionText = stringResource(R.string.permission_hint)

    // Keyed on Unit, so the stored template is read once per entry into the screen.
    LaunchedEffect(Unit) {
        // Same rule as MyCardScreen: only a known template slot is restored.
        TokenManager.instance.getAsync(TokenManager.cardTemplate)
            ?.takeIf { it in 0 until CARD_TEMPLATE_COUNT }?.let { template = it }
    }
    // Keyed on the flow itself, so collection starts once and restarts only if the view model
    // hands out another flow. The collector gets the snackbar host, the nav controller and every
    // message text it may show.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect(
            EditBusinessCardEventCollector(
                scaffoldState, tokenErrorText, navCtrl, nameErrorText, languageErrorText,
                countryErrorText, companyErrorText, emailEmptyText, emailInvalidText
            )
        )
    }

    // TakePicture writes into the given Uri and reports only success or failure. On success that
    // same Uri becomes the crop source; on cancel nothing changes.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) cropUri = cameraUri
    }
    // A local function, so it can reach cameraUri and the launcher. Each photo gets a new
    // timestamped file in the cache directory.
    fun takePhoto() {
        val file = File(context.cacheDir, "card_avatar_${System.currentTimeMillis()}.jpg")
        // The authority must match a FileProvider declared for this package, and getUriForFile
        // throws for a file outside its configured paths. The content Uri lets the camera app
        // write a file it could not otherwise reach.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        // Stored before launching, because the result callback only says true or false and needs
        // to know where the photo went.
        cameraUri = uri
        cameraLauncher.launch(uri)
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.isNotEmpty() && result.values.all { it }) {
            takePhoto()
        } else {
            // On refusal the permission hint appears in the snackbar, and no second request is
            // made.
            scope.launch { RouteUtils.showSnackbar(scaffoldState, permissionText) }
        }
    }

    // The crop, album and country pages take the whole screen while they are open.
    cropUri?.let { uri ->
        BackHandler { cropUri = null }
        // Once cropped, the crop page closes first and the upload runs in the screen's scope with
        // the cropped bitmap.
        AvatarCropScreen(
            sourceUri = uri,
            onCancel = { cropUri = null },
            onCropped = { bitmap ->
                cropUri = null
                scope.launch { uploadCardAvatar(bitmap, scaffoldState, imageLoadFailedText, viewModel) }
            }
        )
        // The early returns give the crop page priority over the album and the country list. Each
        // of the three replaces the form entirely, and each has its own BackHandler.
        return
    }
    if (showGallery) {
        BackHandler { showGallery = false }
        // A picked photo closes the album and opens the crop page on that Uri.
        AlbumPickerScreen(
            onPhotoPicked = { uri ->
                showGallery = false
                cropUri = uri
            },
            onBack = { showGallery = false },
        )
        return
    }
    if (showCountryPicker) {
        BackHandler { showCountryPicker = false }
        // Selecting a country stores only its code in the card. The view model is then asked to
        // refresh the display name kept in country.
        CountryListView(
            selected = card.country,
            countries = card.countryArray,
            onItemSelect = { country ->
                viewModel.userInfo.value = viewModel.userInfo.value.copy(country = country.code)
                viewModel.getCountryName()
                showCountryPicker = false
            },
            onDismiss = { showCountryPicker = false }
        )
        return
    }

    // Lets each field row pass only the changed property. It reads the view model's value at the
    // time of the edit, not the card captured during composition.
    fun update(change: CardDetail.() -> CardDetail) {
        viewModel.userInfo.value = viewModel.userInfo.value.change()
    }
    // rememberFormLabelWidth measures these labels so every row shares one label column width. The
    // index order here must match the FormFieldRow calls below.
    val labels = listOf(
        stringResource(R.string.name), stringResource(R.string.nick), stringResource(R.string.company),
        stringResource(R.string.position), stringResource(R.string.phone), stringResource(R.string.tel),
        stringResource(R.string.email), stringResource(R.string.address), stringResource(R.string.url)
    )
    val labelWidth = rememberFormLabelWidth(labels)

    Column(modifier = Modifier.fillMaxSize().background(background)) {
        ScreenTitleBar(title = stringResource(R.string.edit_business_card_title), onBack = { navCtrl.popBackStack() })
        Column(modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
            // Reads the card fields and the current template, so the preview follows every
            // keystroke. It is given the country's display name, not its code.
            BusinessCard(
                company = card.company,
                name = card.name,
                position = card.position,
                country = viewModel.country.value,
                address = card.address,
                mobile = card.mobile,
                email = card.email,
                template = template,
                avatar = card.pic
            )
            // The two template thumbnails; the choice is kept in TokenManager for MyCardScreen.
            Text(
                text = stringResource(R.string.select_template),
                modifier = Modifier.padding(horizontal = 14.dp),
                color = colorSecondaryText,
                fontSize = 14.sp
            )
            Row(modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
                // The selected slot gets a 2dp primary border and the others a transparent one of
                // the same width, so the thumbnails keep the same size.
                for (slot in 0 until CARD_TEMPLATE_COUNT) {
                    Image(
                        painter = painterResource(cardBackgroundSmallRes(slot)),
                        contentDescription = null,
                        modifier = Modifier
                            .size(width = 96.dp, height = 56.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .border(2.dp, if (slot == template) colorPrimary else Color.Transparent, RoundedCornerShape(6.dp))
                            .clickable {
                                // The new choice shows at once and is saved in the background. It
                                // does not wait for submit.
                                template = slot
                                scope.launch { saveCardTemplate(slot) }
                            }
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
            GroupGap()
            // Opens the camera or album dialog further down.
            SettingRow(
                title = stringResource(R.string.avatar),
                trailing = { ChevronRight() },
                onClick = { showAvatarPicker = true }
            )
            Column(modifier = Modifier.background(colorSurface)) {
                FormFieldRow(labels[0], card.name, { update { copy(name = it) } }, stringResource(R.string.enter_name_hint), labelWidth)
                FormFieldRow(labels[1], card.nick, { update { copy(nick = it) } }, stringResource(R.string.enter_nick_name_hint), labelWidth)
                FormFieldRow(labels[2], card.company, { update { copy(company = it) } }, stringResource(R.string.enter_company_hint), labelWidth)
                FormFieldRow(labels[3], card.position, { update { copy(position = it) } }, stringResource(R.string.enter_position_hint), labelWidth)
                FormFieldRow(labels[4], card.mobile, { update { copy(mobile = it) } }, stringResource(R.string.enter_phone_hint), labelWidth)
                FormFieldRow(labels[5], card.tel, { update { copy(tel = it) } }, stringResource(R.string.enter_tel_hint), labelWidth)
                FormFieldRow(labels[6], card.email, { update { copy(email = it) } }, stringResource(R.string.enter_email_hint), labelWidth)
                FormFieldRow(labels[7], card.address, { update { copy(address = it) } }, stringResource(R.string.enter_address_hint), labelWidth)
                FormFieldRow(labels[8], card.url, { update { copy(url = it) } }, stringResource(R.string.enter_url_hint), labelWidth)
            }
            // Opens the full-screen country list through the early return above.
            SettingRow(
                title = stringResource(R.string.country_region),
                trailing = { ValueText(viewModel.country.value) },
                onClick = { showCountryPicker = true }
            )
            // An empty lang shows a placeholder instead of a blank value.
            SettingRow(
                title = stringResource(R.string.language),
                trailing = { ValueText(viewModel.lang.value.ifEmpty { stringResource(R.string.language_placeholder) }) },
                onClick = { showLanguagePicker = true }
            )
            Spacer(modifier = Modifier.height(24.dp))
            // updateUserInfo validates and saves the card. Its outcome comes back as view events,
            // which EditBusinessCardEventCollector shows or acts on.
            ToocleChatTextButton(
                text = stringResource(R.string.submit),
                modifier = Modifier.padding(horizontal = Dimens.ScreenPadding),
                onClick = { viewModel.updateUserInfo() }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    if (showAvatarPicker) {
        // Camera, album or cancel; the camera asks for its permission first when it is missing.
        AlertDialog(
            onDismissRequest = { showAvatarPicker = false },
            text = {
                Column {
                    // With an activity and PermissionManager's check passing, the camera starts
                    // directly. Otherwise the camera permission is requested, and takePhoto runs
                    // from the permission result if it is granted.
                    TextButton(onClick = {
                        showAvatarPicker = false
                        if (activity != null && PermissionManager(activity).checkAllPermissions()) takePhoto()
                        else permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                    }) { Text(stringResource(R.string.take_photo), color = colorOnSurface) }
                    // Opens the full-screen album page; a photo picked there goes on to the crop
                    // page.
                    TextButton(onClick = {
                        showAvatarPicker = false
                        showGallery = true
                    }) { Text(stringResource(R.string.pick_photo), color = colorOnSurface) }
                }
            },
            confirmButton = {
                TextButton(onClick = { showAvatarPicker = false }) { Text(stringResource(R.string.cancel)) }
            },
            containerColor = colorSurfaceVariant
        )
    }
    // Choosing a language stores its code in the card and its name in lang, then closes the
    // dialog.
    if (showLanguagePicker) {
        AlertDialog(
            onDismissRequest = { showLanguagePicker = false },
            title = { Text(stringResource(R.string.choice_language), color = colorOnSurface) },
            text = {
                LazyColumn(modifier = Modifier.heightIn(max = 360.dp)) {
                    items(viewModel.languageList.size) { index ->
                        val item = viewModel.languageList[index]
                        // The tick compares each item's code with the card's language code, so it
                        // stays correct even before lang has been filled.
                        SettingRow(
                            title = item.name,
                            trailing = { if (item.code == card.language) Icon(Icons.Filled.Check, null, tint = colorPrimary) },
                            dividerIndent = 14.dp,
                            onClick = {
                                update { copy(language = item.code) }
                                viewModel.lang.value = item.name
                                showLanguagePicker = false
                            }
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { showLanguagePicker = false }) { Text(stringResource(R.string.cancel)) }
            },
            containerColor = colorSurfaceVariant
        )
    }
}

@Composable
private fun ValueText(text: String) {
    // Kept to a single line with an ellipsis, so a long country or language name cannot push the
    // row taller.
    Text(text, color = colorSecondaryText, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** JPEG at quality 90, Base64 without line breaks; null when the bitmap cannot be encoded. */
internal fun bitmapToJpegBase64(bitmap: Bitmap): String? {
    val out = ByteArrayOutputStream()
    // compress returns false when the encode fails, and the caller then gets null.
    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) return null
    // Example: a 300 KB JPEG becomes a string of about 400 KB, since Base64 turns every 3 bytes
    // into 4 characters. Both the bytes and the string are held in memory at once.
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}
