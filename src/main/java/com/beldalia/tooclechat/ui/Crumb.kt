/*
 * Pairs a document id with a display name, compared by value.
 */
package com.beldalia.tooclechat.ui

data class Crumb(
    val docId: String,
    val name: String,
)
