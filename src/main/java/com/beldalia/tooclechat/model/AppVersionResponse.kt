/*
 * Wraps a version-check reply: a status code, a status text and an optional version record.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionResponse(
    @Serializable(with = LenientNullableIntSerializer::class)
    val code: Int? = null,
    @Serializable(with = LenientNullableStringSerializer::class)
    val exp: String? = null,
    val data: AppVersionData? = null
) {
    /**
     * Any one signal is enough: code 500 with exp "success" returns true, while a null code with
     * exp "Success" returns false because the comparison is case-sensitive.
     */
    val isSuccess: Boolean get() {
        return (code != null && code == 200) || exp == "success" || exp == "successful"
    }
}
