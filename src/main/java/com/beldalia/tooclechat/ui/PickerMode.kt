/*
 * Two picker modes, RECENT and BROWSE; the enum holds no data.
 */
package com.beldalia.tooclechat.ui

internal enum class PickerMode { RECENT, BROWSE }
