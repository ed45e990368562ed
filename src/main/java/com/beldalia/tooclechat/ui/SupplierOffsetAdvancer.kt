/*
 * Moves a supplier's product offset forward by four, wrapping at its product count, and stores it
 * in the shared per-supplier map.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.MutableState

import com.beldalia.tooclechat.viewmodel.DiscoverViewModel

internal class SupplierOffsetAdvancer(
    private val message: DiscoverViewModel.Message,
    private val supplierOffsets: MutableState<Map<String, Int>>
) : (String) -> Unit {
    override fun invoke(key: String) {
        val size = message.search?.suppliers?.firstOrNull {
            (it.url ?: it.name.orEmpty()) == key
        }?.products?.size ?: 0
        if (size > 0) {
            val cur = supplierOffsets.value[key] ?: 0
            // Suppliers are matched by url, or by name when the url is null. For example, with 10
            // products an offset of 8 becomes 12 % 10 = 2. A missing supplier or zero products
            // leaves the map unchanged.
            supplierOffsets.value =
                supplierOffsets.value + (key to ((cur + 4) % size))
        }
    }
}
