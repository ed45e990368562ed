/*
 * Serializable reply holding optional contact list data alongside a status code, message and exp
 * text.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GetContactListResponse(
    val exp: String,
    val code: Int? = null,
    val msg: String? = null,
    val data: ContactListData? = null
) {
    fun isSuccess(): Boolean {
        // Either test passes alone: code 200 with any exp, or exp "successful" with any code.
        return (code != null && code == 200) || exp == "successful"
    }
}
