/*
 * Reads the attachments received by the given user from the message DAO, passing the FAILED
 * state's ordinal along. Any exception is logged, and the caller gets an empty list.
 */
package com.beldalia.tooclechat.viewmodel

import android.util.Log
import com.beldalia.tooclechat.model.InstantMessageEntity
import com.beldalia.tooclechat.model.MessageState

internal class ReceivedFilesLoader(
    private val viewModel: ChatViewModel,
    private val me: String
) {
    suspend operator fun invoke(): List<InstantMessageEntity> {
        return runCatching {
            viewModel.database.instantMessageDao().allReceivedAttachments(me, MessageState.FAILED.ordinal)
        }.getOrElse { e ->
            Log.e("ChatViewModel", "载入收到的附件失败", e)
            emptyList()
        }
    }
}
