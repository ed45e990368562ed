/*
 * Decodes one page of a friends list from JSON and works out from its page counters whether to
 * request another page, and which one.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactListData(
    @SerialName("pw_page_total") @Serializable(with = LenientIntSerializer::class) val pageTotal: Int = 0,
    @SerialName("pw_next") @Serializable(with = LenientIntSerializer::class) val pwNext: Int = 0,
    @SerialName("curr_page") @Serializable(with = LenientIntSerializer::class) val currPage: Int = 1,
    @SerialName("friends_list") val list: List<Friend>? = null
) {
    val hasMore: Boolean get() = nextPage > 0

    // Page to load next, or 0 when there is nothing more to load.
    val nextPage: Int
        get() {
            if (list.isNullOrEmpty()) return 0
            // Without a known total, pwNext counts only if it moves forward: currPage 2 and pwNext
            // 3 give 3, while pwNext 2 gives 0.
            if (pageTotal <= 0) return if (pwNext > currPage) pwNext else 0
            if (currPage >= pageTotal) return 0
            // A pwNext past the total falls back to currPage + 1.
            if (pwNext > currPage && pwNext <= pageTotal) return pwNext
            return currPage + 1
        }

}
