/*
 * Private, stateless composables that supply the Mine screen's button labels, confirmation
 * messages, row icons and trailing chevrons. Each one reads a string or vector drawable from
 * AppResources and draws it with a fixed theme or brand color. Since none of them holds state,
 * callers can place them in any order.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.beldalia.tooclechat.AppResources
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.widget.BrandColors
import com.beldalia.tooclechat.widget.ChevronRight
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.MainActivity
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.AppThemeState
import com.beldalia.tooclechat.ui.theme.ColorBackground
import com.beldalia.tooclechat.ui.theme.ColorError
import com.beldalia.tooclechat.ui.theme.ColorOnAccent
import com.beldalia.tooclechat.ui.theme.ColorOnSurface
import com.beldalia.tooclechat.ui.theme.ColorSecondaryText
import com.beldalia.tooclechat.ui.theme.ColorSurface
import com.beldalia.tooclechat.ui.theme.Purple80
import com.beldalia.tooclechat.utils.NetworkUtils
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.MineViewModel
import com.beldalia.tooclechat.widget.Dimens
import com.beldalia.tooclechat.widget.GroupGap
import com.beldalia.tooclechat.widget.SettingRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

// 我的（Mine）

@Composable
private fun confirmButtonText(scope: RowScope) {
    // stringResource resolves the text for the current configuration, so the label follows the
    // device language and updates on recomposition after a configuration change.
    Text(
        stringResource(AppResources.string.confirm),
        color = colorOnAccent
    )
}

@Composable
private fun logoutIcon() {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
        ImageVector.vectorResource(AppResources.drawable.ic_logout),
        contentDescription = null,
        tint = BrandColors.iconBlue
    )
}

@Composable
private fun aboutIcon() {
    // The tint replaces the drawable's own colors with colorSecondaryText, while the other icons
    // here use BrandColors tints.
    Icon(
        ImageVector.vectorResource(AppResources.drawable.ic_about),
        contentDescription = null,
        tint = colorSecondaryText
    )
}

@Composable
private fun deleteAccountMessageText() {
    // The explicit color takes precedence over any color that the bodyMedium style carries, so
    // only the style's font settings apply.
    Text(
        stringResource(AppResources.string.delete_account_confirm_message),
        color = colorOnSurface,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun chevronRightAtLogout() {
    // Each chevron wrapper calls ChevronRight with no arguments, so they all render the same. To
    // change one row's chevron, edit that row's wrapper.
    ChevronRight()
}

@Composable
private fun chevronRightAtCard() {
    ChevronRight()
}

@Composable
private fun chevronRightAtEdit() {
    ChevronRight()
}

@Composable
private fun chevronRightAtAbout() {
    ChevronRight()
}

@Composable
private fun chevronRightAtPassword() {
    ChevronRight()
}

@Composable
private fun confirmButtonLabel(scope: RowScope) {
    Text(
        stringResource(AppResources.string.confirm),
        color = colorOnAccent
    )
}

@Composable
private fun cancelButtonLabel(scope: RowScope) {
    // Cancel uses colorSecondaryText while the confirm labels use colorOnAccent, so the two dialog
    // buttons stay visually distinct.
    Text(
        stringResource(AppResources.string.cancel),
        color = colorSecondaryText
    )
}

@Composable
private fun aiCreateIcon() {
    Icon(
        ImageVector.vectorResource(AppResources.drawable.ic_ai_create),
        contentDescription = null,
        tint = BrandColors.iconPurple
    )
}

@Composable
private fun cancelDialogLabel(scope: RowScope) {
    Text(
        stringResource(AppResources.string.cancel),
        color = colorSecondaryText
    )
}

@Composable
private fun logoutConfirmMessageText() {
    Text(
        stringResource(AppResources.string.logout_confirm_message),
        color = colorOnSurface,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun changePasswordIcon() {
    Icon(
        ImageVector.vectorResource(AppResources.drawable.ic_change_password),
        contentDescription = null,
        tint = BrandColors.iconGreen
    )
}

@Composable
private fun globalIcon() {
    Icon(
        ImageVector.vectorResource(AppResources.drawable.global),
        contentDescription = null,
        tint = BrandColors.iconBlue
    )
}

@Composable
private fun resetPasswordLoginText() {
    // This uses the same color and typography as the dialog messages above.
    Text(
        stringResource(AppResources.string.reset_password_login),
        color = colorOnSurface,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun cardIcon() {
    Icon(
        ImageVector.vectorResource(AppResources.drawable.ic_card),
        contentDescription = null,
        tint = BrandColors.iconGold
    )
}

/*
 * Builds the profile and settings screen and reacts to results that come back to it. On first
 * composition it dispatches Init to MineViewModel and starts collecting its one-shot view events,
 * which appear as toasts, snackbars or a full-screen token error. It also watches the "page" key
 * in its own back stack entry's saved state, so child pages can ask it to show a login-again
 * dialog or restart the activity. Each row routes through RouteUtils via small private helpers.
 * Which dialog is showing is held in remembered boolean flags that live only while this composable
 * is in composition.
 */

/**
 * A modal with only a confirm button. The empty onDismissRequest means a back press or an outside
 * tap does nothing, so confirming is the only way out. The caller decides what confirming does.
 */
@Composable
private fun LoginAgainDialog(onClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            Button(
                onClick = { onClick() },
                colors = ButtonDefaults.buttonColors(containerColor = Purple80)
            ) { Text(stringResource(R.string.confirm)) }
        },
        text = { Text(stringResource(R.string.reset_password_login), color = ColorOnSurface) },
        containerColor = ColorSurface,
        tonalElevation = 8.dp,
    )
}

/**
 * Gives the screen a fresh nav controller and scaffold state so it can render on its own.
 */
@Composable
@Preview
fun MineViewPreview() {
    MineView(rememberNavController(), rememberBottomSheetScaffoldState())
}

/**
 * Renders the screen from view-model state and remembered dialog flags. When tokenErrorDialog is
 * true, the whole settings column is replaced by TokenErrorScreen.
 */
@Composable
fun MineView(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState) {
    val vm: MineViewModel = hiltViewModel()
    val lang = vm.lang
    // Keyed on the language code, so the effect restarts each time lang.value changes. For
    // example, a change from "en" to "fr" cancels the old lookup and runs getLanguageName("fr").
    LaunchedEffect(lang.value) {
        vm.getLanguageName(lang.value)
    }
    val scope = rememberCoroutineScope()
    // Read during composition; the theme row's icon and its "dark"/"light" label both come from
    // this value.
    val isDarkMode = AppThemeState.isDark

    // Once set, this flag is never cleared here; leaving the token-error screen happens only by
    // navigating to login.
    val tokenErrorDialog = remember { mutableStateOf(false) }
    val showDeleteAccountDialog = remember { mutableStateOf(false) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    // Set when the change-password page reports back. The dialog it opens then logs the user out.
    val loginAgainDialog = remember { mutableStateOf(false) }
    // Controls whether the delete dialog's confirm button is enabled. Every way of closing that
    // dialog resets it to false, so the dialog always reopens disabled.
    val deleteConfirmEnabled = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The strings are resolved here, during composition, because stringResource is composable.
    // verifyCode and the Success branch run inside a coroutine, where composable calls are not
    // allowed.
    val apiErrorOther = stringResource(R.string.api_error_other)
    val apiError401 = stringResource(R.string.api_error_401)
    val apiError1000 = stringResource(R.string.api_error_1000)
    val apiError1001 = stringResource(R.string.api_error_1001)
    val apiError1002 = stringResource(R.string.api_error_1002)
    val apiError1008 = stringResource(R.string.api_error_1008)
    val successText = stringResource(R.string.success)

    // Maps an API error code to its localized message
    fun verifyCode(code: Int): String {
        // Codes with no entry fall through to the generic message. For example, 1001 gives
        // apiError1001, while 500 gives apiErrorOther.
        return when (code) {
            401 -> apiError401
            1000 -> apiError1000
            1001 -> apiError1001
            1002 -> apiError1002
            1008 -> apiError1008
            else -> apiErrorOther
        }
    }

    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        vm.dispatch(MineViewModel.MineAction.Init)
    }

    // Result handed back by a child page through the saved state handle
    val backStackEntry = remember { navCtrl.currentBackStackEntry }
    // This is null when there is no back stack entry; otherwise it tracks the LiveData's latest
    // value.
    val result = backStackEntry?.savedStateHandle?.getLiveData<String>("page")?.observeAsState()
    LaunchedEffect(result?.value) {
        // The key is removed before acting, so the same result is not handled twice. Removing it
        // also makes the LiveData value null, which the let then skips.
        result?.value?.let { page ->
            backStackEntry?.savedStateHandle?.remove<String>("page")
            if (page == "change_password") {
                loginAgainDialog.value = true
            } else if (page == "change_language") {
                // CLEAR_TASK only takes effect together with NEW_TASK. Together they finish the
                // existing task and start MainActivity fresh, rebuilding the whole UI. Page values
                // other than these two are dropped without action.
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }
        }
    }

    LaunchedEffect(vm.viewEvent) {
        // collect suspends on each showSnackbar until the snackbar leaves, so events are handled
        // strictly one at a time. On Success, navigation to login waits until the success snackbar
        // is gone. A 401 error shows the full-screen token error instead of a snackbar. Event
        // types not listed here are ignored.
        vm.viewEvent.collect { event ->
            when (event) {
                is BaseViewEvent.OnError -> Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                MineViewModel.ViewEvent.DeleteLoginSuccess -> {
                    scaffoldState.snackbarHostState.showSnackbar(successText)
                    navToLogin(navCtrl)
                }
                is BaseViewEvent.OtherError -> {
                    if (event.code == 401) {
                        tokenErrorDialog.value = true
                    } else {
                        scaffoldState.snackbarHostState.showSnackbar(verifyCode(event.code))
                    }
                }
                is MineViewModel.ViewEvent.DeleteLoginFailed ->
                    scaffoldState.snackbarHostState.showSnackbar(verifyCode(event.code))
                BaseViewEvent.TokenError, BaseViewEvent.UnLogin -> tokenErrorDialog.value = true
                // A language the server holds for the account differs from the local one: the
                // app restarts in it, as after a change on the language page.
                MineViewModel.ViewEvent.UpdateLanguageSuccess -> {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                }
                else -> {}
            }
        }
    }

    if (tokenErrorDialog.value) {
        // The only exit offered from this state is navigating to the login route.
        TokenErrorScreen(Modifier.fillMaxSize()) {
            navToLogin(navCtrl)
        }
    } else {
        Column(
            modifier = Modifier.fillMaxSize().background(ColorBackground).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping the header goes to the same destination as the edit-business-card row below
            // it.
            ProfileHeader(name = vm.userInfo.value.name, company = vm.userInfo.value.company, pic = vm.userInfo.value.pic) {
                navToEditBusinessCard(navCtrl)
            }
            GroupGap()
            SettingRow(
                title = stringResource(R.string.change_password_title),
                leading = { Icon(Icons.Default.Lock, null, tint = BrandColors.IconPink) },
                trailing = { ChevronRight() },
            ) {
                navToChangePassword(navCtrl)
            }
            SettingRow(
                title = stringResource(R.string.edit_business_card_title),
                leading = { Icon(Icons.Default.Badge, null, tint = BrandColors.IconPink) },
                trailing = { ChevronRight() },
            ) {
                navToEditBusinessCard(navCtrl)
            }
            SettingRow(
                title = stringResource(R.string.ai_shop_title),
                leading = { Icon(Icons.Default.ShoppingCart, null, tint = BrandColors.IconPink) },
                trailing = { ChevronRight() },
            ) {
                navToAiShop(navCtrl)
            }
            SettingRow(
                title = stringResource(R.string.display_mode),
                leading = {
                    Icon(
                        if (isDarkMode) Icons.Default.DarkMode else Icons.Default.LightMode,
                        null,
                        tint = BrandColors.IconPink
                    )
                },
                trailing = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            stringResource(if (isDarkMode) R.string.mode_dark else R.string.mode_light),
                            color = ColorSecondaryText,
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        ChevronRight()
                    }
                },
            ) {
                // The label and icon above change only after AppThemeState reports the new value.
                toggleTheme(scope)
            }
            SettingRow(
                title = stringResource(R.string.language),
                leading = { Icon(Icons.Default.Language, null, tint = BrandColors.IconPink) },
                trailing = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Shows the code in upper case until the view model has a readable name,
                        // for example "en" becomes "EN". Locale.ROOT keeps the casing from
                        // depending on the device locale.
                        Text(
                            vm.langName.value.ifBlank { lang.value.uppercase(Locale.ROOT) },
                            color = ColorSecondaryText,
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        ChevronRight()
                    }
                },
                showDivider = false,
            ) {
                // Sends the language code as it is at the moment of the click.
                navToChangeLanguage(navCtrl, lang)
            }
            GroupGap()
            SettingRow(
                title = stringResource(R.string.about_title),
                leading = { Icon(Icons.Default.Info, null, tint = BrandColors.IconPink) },
                trailing = { ChevronRight() },
                showDivider = false,
            ) {
                navToAbout(navCtrl)
            }
            GroupGap()
            SettingRow(
                title = stringResource(R.string.logout),
                leading = { Icon(Icons.AutoMirrored.Filled.ExitToApp, null, tint = BrandColors.IconPink) },
                trailing = { ChevronRight() },
                showDivider = false,
            ) {
                // This row only opens the confirm dialog; logging out happens in the dialog's
                // confirm handler.
                showLogoutDialog.value = true
            }
            GroupGap()
            // Like logout, this row only opens its confirm dialog below.
            SettingRow(
                title = stringResource(R.string.delete_login),
                leading = { logoutIcon() },
                trailing = { chevronRightAtLogout() },
                showDivider = false,
            ) {
                showDeleteAccountDialog.value = true
            }
            Spacer(modifier = Modifier.weight(1f).fillMaxWidth())
            // Adds Dimens.bottomBar to a 6dp gap at the end of the scrolling content.
            Spacer(modifier = Modifier.height(6.dp + Dimens.bottomBar))

            // AlertDialog draws in its own window, so placing the dialogs inside this Column does
            // not affect how they are laid out.
            if (loginAgainDialog.value) {
                LoginAgainDialog {
                    // Reuses the logout flow. Passing this dialog's own flag means that flag is
                    // the one cleared.
                    onLogoutConfirm(vm, scope, loginAgainDialog, navCtrl)
                }
            }

            // Back, an outside tap and cancel all just clear the flag; only confirm logs the user
            // out.
            if (showLogoutDialog.value) {
                AlertDialog(
                    onDismissRequest = { showLogoutDialog.value = false },
                    confirmButton = {
                        Button(
                            onClick = { onLogoutConfirm(vm, scope, showLogoutDialog, navCtrl) },
                            colors = ButtonDefaults.buttonColors(containerColor = ColorError)
                        ) { Text(stringResource(R.string.confirm)) }
                    },
                    dismissButton = {
                        Button(
                            onClick = { showLogoutDialog.value = false },
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                        ) { Text(stringResource(R.string.cancel), color = ColorSecondaryText) }
                    },
                    title = {
                        Text(
                            stringResource(R.string.logout),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = ColorOnSurface,
                            style = MaterialTheme.typography.titleLarge
                        )
                    },
                    text = { Text(stringResource(R.string.logout_confirm_message), color = ColorSecondaryText) },
                    containerColor = ColorSurface,
                    tonalElevation = 8.dp,
                )
            }

            if (showDeleteAccountDialog.value) {
                // The confirm button is enabled a moment after the dialog opens, so the tap that
                // opened it cannot also confirm.
                LaunchedEffect(Unit) {
                    delay(1000.milliseconds)
                    deleteConfirmEnabled.value = true
                }
                // Confirm clears both flags before calling deleteAccount, so the dialog closes
                // right away. Any outcome is reported through viewEvent.
                AlertDialog(
                    onDismissRequest = {
                        showDeleteAccountDialog.value = false
                        deleteConfirmEnabled.value = false
                    },
                    confirmButton = {
                        Button(
                            onClick = {
                                deleteConfirmEnabled.value = false
                                showDeleteAccountDialog.value = false
                                vm.deleteAccount()
                            },
                            enabled = deleteConfirmEnabled.value,
                            colors = ButtonDefaults.buttonColors(containerColor = ColorError)
                        ) {
                            // The label's color follows the enabled state, matching the dimmed
                            // look of a disabled button.
                            Text(
                                stringResource(R.string.confirm),
                                color = if (deleteConfirmEnabled.value) ColorOnAccent else ColorSecondaryText
                            )
                        }
                    },
                    dismissButton = {
                        Button(
                            onClick = {
                                deleteConfirmEnabled.value = false
                                showDeleteAccountDialog.value = false
                            },
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                        ) { Text(stringResource(R.string.cancel), color = ColorSecondaryText) }
                    },
                    title = {
                        Text(
                            stringResource(R.string.delete_login),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = ColorOnSurface,
                            style = MaterialTheme.typography.titleLarge
                        )
                    },
                    text = { Text(stringResource(R.string.delete_account_confirm_message), color = ColorSecondaryText) },
                    containerColor = ColorSurface,
                    tonalElevation = 8.dp,
                )
            }
        }
    }
}

/**
 * The whole row is one click target. Name and company are each limited to one line and cut off
 * with an ellipsis.
 */
@Composable
private fun ProfileHeader(name: String, company: String, pic: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(130.dp).background(ColorSurface).clickable { onClick() }.padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // An empty pic falls back to the bundled avatar drawable. Otherwise an image request is
        // built from a fixed base address plus pic. The value is typed Any because AsyncImage
        // accepts either kind of model.
        val imageModel: Any = if (pic.isNotEmpty()) {
            NetworkUtils.buildImageRequest(LocalContext.current, "https://images.example/0-0/" + pic)
        } else {
            R.drawable.ic_avatar
        }
        AsyncImage(
            model = imageModel,
            contentDescription = "Profile",
            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) takes the width left over after the image and spacer, which keeps the chevron
        // at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(name, color = ColorOnSurface, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Spacer(modifier = Modifier.height(6.dp))
            Text(company, color = ColorSecondaryText, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        ChevronRight()
    }
}

/**
 * Serves both the logout dialog and the login-again dialog; it clears whichever flag it is given.
 * The call to logout is made first, and navigation to login is then launched without waiting for
 * any result from logout.
 */
private fun onLogoutConfirm(model: MineViewModel, scope: CoroutineScope, showLogoutDialog: MutableState<Boolean>, navCtrl: NavHostController) {
    showLogoutDialog.value = false
    model.logout()
    scope.launch {
        navToLoginAfterDelay(navCtrl)
    }
}

/**
 * The in-memory theme flips at once, so the UI updates right away. Saving the new value runs
 * afterwards in the given scope.
 */
private fun toggleTheme(scope: CoroutineScope) {
    val dark = AppThemeState.toggle()
    scope.launch {
        saveDarkMode(dark)
    }
}

/**
 * Each helper passes a fixed route string. The string must match a destination that RouteUtils can
 * reach.
 */
private fun navToEditBusinessCard(navCtrl: NavHostController) {
    RouteUtils.navTo(navCtrl, "edit_business_card")
}

private fun navToChangePassword(navCtrl: NavHostController) {
    RouteUtils.navTo(navCtrl, "change_password")
}

private fun navToAiShop(navCtrl: NavHostController) {
    RouteUtils.navTo(navCtrl, "ai_shop")
}

private fun navToAbout(navCtrl: NavHostController) {
    RouteUtils.navTo(navCtrl, "about")
}

/**
 * Used after a successful event, from the token error screen and after logout.
 */
private fun navToLogin(navCtrl: NavHostController) {
    RouteUtils.navTo(navCtrl, "login")
}

/**
 * The current language code is built into the route, so the change-language page receives the code
 * selected at the time of the click.
 */
private fun navToChangeLanguage(navCtrl: NavHostController, lang: MutableState<String>) {
    RouteUtils.navTo(navCtrl, RouteUtils.buildChangeLanguage(lang.value))
}
