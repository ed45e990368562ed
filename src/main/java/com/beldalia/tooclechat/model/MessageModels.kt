/*
 * Converts server message records into InstantMessage for display or InstantMessageEntity for
 * storage, turning second timestamps into milliseconds by multiplying by 1000.
 */
package com.beldalia.tooclechat.model

import androidx.compose.runtime.mutableStateOf

/**
 * Returns null so the record can be skipped when the body is blank or time is not numeric; for
 * example, time "1700" gives timeInMillis 1700000.
 */
fun UnReadMessage.toInstantMessage(friend: String, login: String): InstantMessage? {
    if (this.body.isBlank()) return null
    val raw = this.time.toLongOrNull()
    if (raw == null) return null
    return InstantMessage(
        type = MessageType.TEXT,
        sender = friend,
        receiver = login,
        timeInMillis = raw * 1000   , // millis
        body = this.body,
        translatedBody = this.translate
    )
}

/**
 * An unparsable sendTime gives 0L instead of null, and translatedBody stays null here, unlike the
 * entity mapping below.
 */
fun HistoryMessageItem.toInstantMessage(): InstantMessage {
    val t = this.sendTime.toLongOrNull()
    return InstantMessage(
        type = MessageType.TEXT,
        sender = this.sender,
        receiver = this.receiver,
        timeInMillis = t?.times(1000) ?: 0L, // Convert seconds from server to milliseconds
        body = this.body,
        translatedBody = null,
        localState = mutableStateOf(MessageState.SENT)
    )
}

/**
 * Type and state are stored as ordinals, so reordering MessageType or MessageState changes how
 * saved rows decode.
 */
fun HistoryMessageItem.toInstantMessageEntity(): InstantMessageEntity {
    val t = this.sendTime.toLongOrNull()
    return InstantMessageEntity(
        type = MessageType.TEXT.ordinal,
        sender = this.sender,
        receiver = this.receiver,
        body = this.body,
        translatedBody = this.translate,
        timeInMillis = t?.times(1000) ?: 0L, // Convert seconds from server to milliseconds
        localState = MessageState.SENT.ordinal
    )
}
