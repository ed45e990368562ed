/*
 * Holds one page of discovery search results decoded with kotlinx.serialization, mapping the
 * snake_case paging keys onto Kotlin properties.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as page 1 of 1 with zero records and empty
 * lists.
 */
@Serializable
data class DiscoverSearchData(
    val type: String? = null,
    val product: String? = null,
    @Serializable(with = LenientIntSerializer::class)
    @SerialName("pw_curr_page") val currentPage: Int = 1,
    @Serializable(with = LenientIntSerializer::class)
    @SerialName("pw_rec_total") val recordTotal: Int = 0,
    @Serializable(with = LenientIntSerializer::class)
    @SerialName("pw_page_total") val pageTotal: Int = 1,
    val list: List<DiscoverProductItem> = emptyList(),
    val suppliers: List<DiscoverSupplier> = emptyList(),
    @SerialName("available_filters") val availableFilters: List<DiscoverFilterGroup> = emptyList()
)
