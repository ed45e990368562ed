/*
 * Renders the About page: logo, app name, version, slogan, and rows for the user agreement,
 * privacy policy and an update check. All update state comes from one AppUpdateViewModel. Its
 * update field opens AppUpdateDialog, its manualCheckResult picks a latest-version or check-failed
 * dialog, and its checking and hasNewVersion flags set the update row's trailing indicator and
 * whether the row can be tapped. A badge check runs once when the screen enters composition.
 * Accepting an update goes through openUpdateUrl, which tries to open the address and then always
 * dismisses the update through the model.
 */
package com.beldalia.tooclechat.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.BuildConfig
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorError
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.AppUpdateViewModel
import com.beldalia.tooclechat.widget.AppUpdateDialog
import com.beldalia.tooclechat.widget.AppCheckFailedDialog
import com.beldalia.tooclechat.widget.AppLatestVersionDialog
import com.beldalia.tooclechat.widget.ChevronRight
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.widget.SettingRow

@Composable
fun AboutScreen(navCtrl: NavHostController) {
    // Prefer the activity as the store owner so the view model is shared across screens
    val activity = LocalActivity.current
    // When the current activity is not a ViewModelStoreOwner, hiltViewModel falls back to its
    // default owner taken from the composition.
    val model: AppUpdateViewModel = if (activity is ViewModelStoreOwner) {
        hiltViewModel(activity)
    } else {
        hiltViewModel()
    }
    val context = LocalContext.current

    // The Unit key runs the check once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.checkForBadge() }

    // Held in a local, so the onUpdate lambda keeps this exact UpdateInfo even if model.update
    // changes later.
    val update = model.update
    if (update != null) {
        AppUpdateDialog(version = update.version, onUpdate = {
            openUpdateUrl(update, model, context)
        }, onDismiss = { model.dismiss() })
    }

    // A null result means there is no manual check outcome to show. Both dialogs hand their
    // dismissal back to clearManualCheckResult.
    when (model.manualCheckResult) {
        AppUpdateViewModel.ManualCheckResult.Latest -> {
            // The same version is also passed to about_version in the header below.
            AppLatestVersionDialog(
                version = BuildConfig.VERSION_NAME,
                onDismiss = { model.clearManualCheckResult() },
            )
        }
        AppUpdateViewModel.ManualCheckResult.Failed -> {
            AppCheckFailedDialog(onDismiss = { model.clearManualCheckResult() })
        }
        null -> Unit
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenTitleBar(
            title = stringResource(R.string.about_title),
            onBack = { navigateBack(navCtrl) },
        )

        // ---------- Logo / 署名 ----------
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 40.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo takes 55% of the column width, and Fit keeps its aspect ratio.
            Image(
                painter = painterResource(R.drawable.logo),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.55f),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.app_name),
                color = colorOnSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = stringResource(R.string.about_version, BuildConfig.VERSION_NAME),
                color = colorSecondaryText,
                fontSize = 13.sp,
            )
        }

        Spacer(Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.slogan),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            color = colorSecondaryText,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp,
        )

        Spacer(Modifier.height(28.dp))

        // ---------- 链接列表 ----------
        SettingRow(stringResource(R.string.user_aggreement)) { navigateToUserAgreement(navCtrl) }
        SettingRow(stringResource(R.string.privacy_policy)) { navigateToPrivacyPolicy(navCtrl) }
        SettingRow(
            title = stringResource(R.string.about_check_update),
            // No click handling while a check is running
            onClick = if (model.checking) null else model::requestUpdateOnClick,
            trailing = { renderUpdateIndicator(model) },
        )

        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Shows the red dot and chevron when a new version is known, the "checking" text while a check
 * runs, and otherwise just the chevron. A new version takes priority, so the dot still shows
 * during a check.
 */
@Composable
private fun renderUpdateIndicator(model: AppUpdateViewModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // hasNewVersion is compared with true, so both null and false fall through to the other
        // branches.
        if (model.hasNewVersion == true) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(colorError, CircleShape)
            )
            Spacer(Modifier.width(6.dp))
            ChevronRight()
        } else if (model.checking) {
            Text(
                text = stringResource(R.string.about_checking),
                color = colorSecondaryText.copy(alpha = 0.6f),
                fontSize = 13.sp
            )
        } else {
            ChevronRight()
        }
    }
}

private fun openUpdateUrl(info: AppUpdateViewModel.UpdateInfo, model: AppUpdateViewModel, context: Context) {
    if (info.url.isNotBlank()) {
        val url = if (info.url.startsWith("http://") || info.url.startsWith("https://")) {
            info.url
        } else {
            "https://${info.url}"
        }
        // A failed launch, such as when no app can handle the view intent, is only logged. The
        // update is dismissed either way.
        runCatching {
            // NEW_TASK is added because the context comes from LocalContext and may not be an
            // activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure { Log.w("AboutScreen", "打开更新地址失败: $url ${it.message}") }
    }
    model.dismiss()
}

private fun navigateBack(controller: NavHostController) {
    // The Boolean result of popBackStack is ignored, so nothing happens if the back stack has
    // nothing to pop.
    controller.popBackStack()
}

private fun navigateToUserAgreement(controller: NavHostController) {
    // The route is passed as a plain string through RouteUtils.navTo.
    RouteUtils.navTo(controller, "user_agreement")
}

private fun navigateToPrivacyPolicy(controller: NavHostController) {
    RouteUtils.navTo(controller, "privacy_policy")
}
