/*
 * Converts chat messages between the stored entity and the in-memory InstantMessage, with both
 * enums stored as ordinal integers.
 */
package com.beldalia.tooclechat.model

import androidx.compose.runtime.mutableStateOf

/**
 * Stored ordinals index entries directly, so enum order must stay fixed once rows exist.
 */
fun InstantMessageEntity.toInstantMessage(): InstantMessage {
    return InstantMessage(
        MessageType.entries[type],
        sender,
        receiver,
        createTime,
        content,
        id.toString(),
        translate,
        mutableStateOf(MessageState.entries[state])
    )
}

// The entity's id keeps its default value
fun InstantMessage.toInstantMessageEntity(): InstantMessageEntity {
    return InstantMessageEntity(
        type = type.ordinal,
        sender = sender,
        receiver = receiver,
        content = content,
        createTime = timestamp,
        translate = translate,
        state = state.value.ordinal
    )
}
