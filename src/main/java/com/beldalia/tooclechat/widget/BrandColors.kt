/*
 * Holds fixed brand colours as private ARGB constants: two tile tints and five icon tints. Each is
 * exposed through its own getter, so callers can read them but never reassign them.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.ui.graphics.Color

object BrandColors {
    // 瓦片色
    private val TileOrange = Color(0xFFFF934B)
    private val TileGreen = Color(0xFF5CB133)

    /**
     * Each getter returns the same Color built once when the object initialises.
     */
    fun getTileGreen(): Color = TileGreen

    fun getTileOrange(): Color = TileOrange

    // 图标色
    private val IconGreen = Color(0xFF2FA84F)
    private val IconGold = Color(0xFFE0A33E)
    private val IconPink = Color(0xFFE0457B)
    private val IconBlue = Color(0xFF2778FF)
    private val IconPurple = Color(0xFF8C52FF)

    fun getIconGreen(): Color = IconGreen

    fun getIconGold(): Color = IconGold

    fun getIconPink(): Color = IconPink

    fun getIconBlue(): Color = IconBlue

    fun getIconPurple(): Color = IconPurple

}
