package com.beldalia.tooclechat.ui

/** 小方格：图片 URL 及其位置与边长。 */
private data class FaceCell(val url: String, val left: Int, val top: Int, val side: Int)
