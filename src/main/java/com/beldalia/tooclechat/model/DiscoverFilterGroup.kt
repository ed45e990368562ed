package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * 通用过滤维度组：一个过滤 key、它的显示标签以及可选的取值列表。
 */
@Serializable
data class DiscoverFilterGroup(
    val key: String? = null,
    val label: String? = null,
    val values: List<DiscoverFilterValue> = emptyList()
)
