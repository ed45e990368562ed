/*
 * Carries a change-card detail reply as a code, an exp string and an optional message, decoded by
 * kotlinx.serialization.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * Since msg defaults to null, input that omits it still decodes, while code and exp must be
 * present.
 */
@Serializable
data class ChangeCardDetailResponse(val code: Int,val exp: String,val msg: String?=null)
