/*
 * Groups an uploaded file's url, name, image flag and MessageType.
 */
package com.beldalia.tooclechat.model

data class UploadedAsset(
    val url: String,
    val name: String,
    val isImage: Boolean,
    val type: MessageType,
)
