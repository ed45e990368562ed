/*
 * Holds one page of a serialized company list. Every field has a default, so missing JSON keys
 * give an empty list, page 0 and an empty product.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompanyList(
    @SerialName("company_list")
    val companyList: List<Company> = emptyList(),
    
    @SerialName("curr_page")
    val currPage: Int = 0,
    
    @SerialName("page_total")
    val pageTotal: Int = 0,
    
    val product: String = ""
)
