/*
 * Carries one page of discover search output: the product items, suppliers and filter groups, plus
 * the current page and totals for paging.
 */
package com.beldalia.tooclechat.repository

import com.beldalia.tooclechat.model.DiscoverFilterGroup
import com.beldalia.tooclechat.model.DiscoverProductItem
import com.beldalia.tooclechat.model.DiscoverSupplier

/**
 * As a data class, two results are equal only when all six fields match.
 */
data class DiscoverSearchResult(
    val items: List<DiscoverProductItem>,
    val suppliers: List<DiscoverSupplier>,
    val filters: List<DiscoverFilterGroup>,
    val currentPage: Int,
    val pageTotal: Int,
    val recordTotal: Int,
)
