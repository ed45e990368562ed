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
        timestamp = raw * 1000   , // millis
        content = this.body,
        translate = this.translate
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
        timestamp = t?.times(1000) ?: 0L, // Convert seconds from server to milliseconds
        content = this.body,
        translate = null,
        state = mutableStateOf(MessageState.SENT)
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
        content = this.body,
        translate = this.translate,
        createTime = t?.times(1000) ?: 0L, // Convert seconds from server to milliseconds
        state = MessageState.SENT.ordinal
    )
}
