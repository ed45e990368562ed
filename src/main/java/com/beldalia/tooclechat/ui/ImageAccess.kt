/*
 * Three levels of image access: none, partial or full.
 */
package com.beldalia.tooclechat.ui

internal enum class ImageAccess {
    NONE,
    PARTIAL,
    FULL,
}
