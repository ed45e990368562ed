/*
 * Serializable reply holding an optional friend card alongside a status code, message and exp
 * text.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GetFriendCardResponse(
    val code: Int? = null,
    val exp: String? = null,
    val msg: String? = null,
    val data: FriendCard? = null
) {
    val isSuccess: Boolean get() {
        // Only exp decides success; code is ignored, and a null exp yields false.
        return exp == "success" || exp == "successful"
    }
}
