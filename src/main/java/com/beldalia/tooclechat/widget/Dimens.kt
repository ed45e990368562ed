/*
 * Collects the fixed dp sizes for widget layouts in one object, so that bars, rows, tiles, corners
 * and padding stay consistent across screens.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    // heights and sizes
    val TitleBar: Dp = 44.dp
    val SearchBar: Dp = 36.dp
    val RowHeight: Dp = 60.dp
    val SettingRowHeight: Dp = 55.dp
    val Tile: Dp = 40.dp

    // corner radius for tile shape
    val tileCorner: Dp = 6.dp

    // divider inset
    val DividerInset: Dp = 80.dp

    // screen padding
    val ScreenPadding: Dp = 10.dp

    val actionBar: Dp = 54.dp
    val bottomBar: Dp = 54.dp
}
