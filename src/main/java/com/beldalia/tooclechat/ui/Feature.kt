/*
 * Holds one feature entry: an icon with a title and description text.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.ui.graphics.vector.ImageVector

internal data class Feature(val icon: ImageVector, val title: String, val desc: String)
