/*
 * Pairs a tree Uri with a name; equality compares both fields.
 */
package com.beldalia.tooclechat.ui

import android.net.Uri

internal data class Place(val treeUri: Uri, val name: String)
