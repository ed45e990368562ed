/*
 * Serializable country entry holding zh and en strings and a code.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class CountryItem(val zh: String, val en: String, val code: String)
