/*
 * Pairs a rendered page bitmap with that page's width-to-height ratio.
 */
package com.beldalia.tooclechat.ui

import android.graphics.Bitmap

class PdfPageBitmap(val bitmap: Bitmap, val aspect: Float)
