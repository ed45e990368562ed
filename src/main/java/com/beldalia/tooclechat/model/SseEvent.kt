/*
 * Typed events from a server-sent stream; each subtype passes one of its own fields up as the
 * shared data string.
 */
package com.beldalia.tooclechat.model

sealed class SseEvent(val data: String) {
    data class AiContent(val text: String) : SseEvent(text)
    /**
     * For CompanyList, data holds the product name rather than anything from the company list or
     * paging numbers.
     */
    data class CompanyList(val companies: List<Company>, val currPage: Int, val pageTotal: Int, val product: String) : SseEvent(product)
    data class CompanyNoList(val message: String) : SseEvent(message)
    data class Error(val message: String) : SseEvent(message)
    data object Complete : SseEvent("complete")
    data class ProductOnly(val productName: String) : SseEvent(productName)
}
