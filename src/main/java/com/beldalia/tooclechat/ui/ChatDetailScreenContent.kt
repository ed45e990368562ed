/*
 * Provides private slot contents for the chat detail screen: a chevron icon and the localized no
 * string in secondary text color, the latter callable only within a RowScope.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.widget.ChevronRight

@Composable
internal fun chevronRightContent(){
    ChevronRight()
}

@Composable
private fun RowScope.noTextButtonContent(){
    Text(stringResource(R.string.no), color = colorSecondaryText)
}
