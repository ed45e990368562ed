/*
 * Pairs the enqueued work's id, which may be null, with the locally built message.
 */
package com.beldalia.tooclechat.usecase

import com.beldalia.tooclechat.model.InstantMessage
import java.util.UUID

data class SendMessageResult(
    val workId: UUID?,
    val localMessage: InstantMessage,
)
