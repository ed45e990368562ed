package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 公司
 */
@Serializable
data class Company(
    val name    : String = "",
    val cid     : String = "",
    val login   : String = "",
    val type    : String = "",
    @SerialName("pro_str") val proStr: String = "",
    @SerialName("type_name") val typeName: String? = null
)
