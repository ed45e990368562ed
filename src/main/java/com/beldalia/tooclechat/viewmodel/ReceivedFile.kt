package com.beldalia.tooclechat.viewmodel

/**
 * 接收到的文件记录
 *
 * @property url 文件下载链接
 * @property name 文件名
 * @property timestamp 接收时间戳
 * @property sender 发送者账号
 * @property senderName 发送者姓名
 * @property isImage 是否为图片
 */
data class ReceivedFile(
    val url: String,
    val name: String,
    val timestamp: Long,
    val sender: String = "",
    val senderName: String = "",
    val isImage: Boolean = false
)
