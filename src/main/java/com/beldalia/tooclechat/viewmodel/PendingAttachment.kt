package com.beldalia.tooclechat.viewmodel

import android.net.Uri

/**
 * 待发送的附件草稿（选中但尚未发送）
 *
 * @property uri 用户选中的内容 Uri
 * @property isImage true=图片；false=普通文件
 * @property name 展示用文件名
 */
data class PendingAttachment(
    val uri: Uri,
    val isImage: Boolean,
    val name: String
)
