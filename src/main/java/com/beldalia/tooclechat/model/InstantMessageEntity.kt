/*
 * Flat form of a chat message that keeps type and state as integers; id defaults to 0.
 */
package com.beldalia.tooclechat.model

data class InstantMessageEntity(
    val id: Long = 0,
    val type: Int,
    val sender: String,
    val receiver: String,
    val content: String,
    val createTime: Long, // 时间戳
    val translate: String? = null,
    val state: Int = 0
)
