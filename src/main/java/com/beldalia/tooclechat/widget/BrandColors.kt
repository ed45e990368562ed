/*
 * Holds fixed brand colours as ARGB constants: two tile tints and five icon tints. Each is
 * read-only: the tile tints and the pink icon tint directly, the other icon tints through getters.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.ui.graphics.Color

object BrandColors {
    // 瓦片色
    val TileOrange = Color(0xFFFF934B)
    val TileGreen = Color(0xFF5CB133)

    // 图标色
    private val IconGreen = Color(0xFF2FA84F)
    private val IconGold = Color(0xFFE0A33E)
    val IconPink = Color(0xFFE0457B)
    private val IconBlue = Color(0xFF2778FF)
    private val IconPurple = Color(0xFF8C52FF)

    /**
     * Each getter returns the same Color built once when the object initialises.
     */
    val iconGreen: Color get() = IconGreen

    val iconGold: Color get() = IconGold

    val iconBlue: Color get() = IconBlue

    val iconPurple: Color get() = IconPurple

}
