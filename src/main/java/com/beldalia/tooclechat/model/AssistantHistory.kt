/*
 * A plain record of one assistant exchange: the login, the question, the answer and the time.
 */
package com.beldalia.tooclechat.model

data class AssistantHistory(
    val login: String,
    val ask: String,
    val answer: String,
    val time: Long
)
