/*
 * Serializable record of plain string fields with no defaults, so decoding requires every key,
 * times and ids included.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GlobalItem(
    val id: String,
    val name: String,
    val keyword: String,
    val state: String,
    val rank: String,
    val url: String,
    val remark: String,
    val poster_id: String,
    val post_ip: String,
    val ctime: String,
    val post_time: String,
)
