/*
 * Builds a Coil image request for a URL with fixed Accept and User-Agent headers and an optional
 * Referer, so every image load sends the same headers. The headers are collected in a map and then
 * copied into Coil's NetworkHeaders. The URL goes through BackendUrl, so the tooclechat.backend
 * setting reaches every picture.
 */
package com.beldalia.tooclechat.utils

import android.content.Context
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest

/**
 * 网络请求工具类
 */
object NetworkUtils {

    /**
     * 为 Coil ImageRequest 添加标准的请求头
     */
    fun buildImageRequest(
        context: Context,
        url: String,
        referenceUrl: String? = null
    ): ImageRequest {
        val headersMap = mutableMapOf<String, String>().apply {
            put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7")
            put("User-Agent", "examplechat")
            // A null or empty referenceUrl leaves the Referer header out entirely.
            referenceUrl?.takeIf { it.isNotEmpty() }?.let { put("Referer", it) }
        }

        val networkHeaders = NetworkHeaders.Builder().apply {
            // set replaces any earlier value for the same key.
            headersMap.forEach { (key, value) -> set(key, value) }
        }.build()

        return ImageRequest.Builder(context)
            .data(BackendUrl.of(url))
            .httpHeaders(networkHeaders)
            .build()
    }

}
