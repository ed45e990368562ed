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
