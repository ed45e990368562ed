/*
 * Small composable slots for the about screen: three decorative icons tinted with the secondary
 * text color, and two wrappers that each draw ChevronRight with no arguments, so the two chevrons
 * always look the same.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.beldalia.tooclechat.AppResources
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.widget.ChevronRight

@Composable
internal fun userAgreementIconContent() {
    // A null content description makes accessibility services skip the icon, so the row's own text
    // must carry its meaning.
    Icon(ImageVector.vectorResource(AppResources.drawable.ic_user_agreement), null, tint = colorSecondaryText)
}

@Composable
internal fun chevronRightAboutRowContent() {
    ChevronRight()
}

@Composable
internal fun chevronRightAboutSettingsContent() {
    ChevronRight()
}

@Composable
internal fun updateIconContent() {
    Icon(ImageVector.vectorResource(AppResources.drawable.ic_update), null, tint = colorSecondaryText)
}

@Composable
internal fun pricyIconContent() {
    Icon(ImageVector.vectorResource(AppResources.drawable.ic_pricy), null, tint = colorSecondaryText)
}
