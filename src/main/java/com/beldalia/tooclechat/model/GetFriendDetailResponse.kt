/*
 * Serializable response holding an optional FriendDetail payload and a success check.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GetFriendDetailResponse(
    val exp: String,
    val code: Int? = null,
    val msg: String? = null,
    val data: FriendDetail? = null,
) {
    /**
     * True if code is 200 or exp is "successful"; either alone is enough, so a null code can still
     * succeed.
     */
    val isSuccess: Boolean
        get() = (code == 200) || (exp == "successful")
}
