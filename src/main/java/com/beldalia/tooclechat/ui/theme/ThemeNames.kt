/*
 * The theme getters of Color.kt under the other spellings that screens read: ColorXxx for colorXxx,
 * Background for background, purple80 for Purple80. They sit in their own file
 * because a getter of ColorXxx and one of colorXxx share a JVM name within one file class.
 */
package com.beldalia.tooclechat.ui.theme

import androidx.compose.ui.graphics.Color

val Background: Color get() = background
val ColorBackground: Color get() = background
val purple80: Color get() = Purple80
val ColorPrimary: Color get() = colorPrimary
val ColorAccent: Color get() = colorAccent
val ColorSurface: Color get() = colorSurface
val ColorSurfaceVariant: Color get() = colorSurfaceVariant
val ColorSecondaryText: Color get() = colorSecondaryText
val ColorBorder: Color get() = colorBorder
val ColorError: Color get() = colorError
val ColorDisabled: Color get() = colorDisabled
val ColorOnSurface: Color get() = colorOnSurface
val ColorOnSurfaceFaint: Color get() = colorOnSurfaceFaint
val ColorOnAccent: Color get() = colorOnAccent
val ColorIconSoft: Color get() = colorIconSoft
