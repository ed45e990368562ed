/*
 * Holds one chat message of a session; optional fields carry a keyword, text or JSON company data,
 * and createTime defaults to the moment of construction.
 */
package com.beldalia.tooclechat.model

data class AssistantMessageEntity(
    val id: Long = 0,
    val sessionId: String,
    val sender: String,
    val type: Int,
    val keyword: String? = null,
    val companiesJson: String? = null,
    val message: String? = null,
    val companyJson: String? = null,
    val timestamp: Long,
    val createTime: Long = System.currentTimeMillis()
)
