/*
 * Builds a local outgoing message in SENDING state and hands the actual send to
 * SendMessageWorkerManager as background work, returning both wrapped in a Result. The whole call
 * runs on Dispatchers.IO. The caller's time is reused for the local message and the queued work,
 * so both carry the same ctime.
 */
package com.beldalia.tooclechat.usecase

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.model.MessageState
import com.beldalia.tooclechat.model.MessageType
import com.beldalia.tooclechat.work.SendMessageWorkerManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发送消息 UseCase
 * 
 * 职责：
 * 1. 通过 SendMessageWorkerManager 将消息入队
 * 2. 返回本地消息对象（状态为 SENDING）
 * 
 * 错误处理：
 * - 入队失败时返回 Result.failure
 */
open class SendMessageUseCase(
    @ApplicationContext private val context: Context,
) {
    suspend operator fun invoke(
        login: String,
        token: String,
        friend: String,
        content: String,
        time: Long,
        retry: Boolean = false,
        messageId: String = "",
        type: MessageType = MessageType.TEXT
    ): Result<SendMessageResult> = withContext(Dispatchers.IO) {
        try {
            // 仅重试时由原消息 ID 得到会话家族 ID
            val sessionFamily = if (retry) messageId.toLongOrNull() else null
            
            // 本地消息使用调用方传入的时间
            val localMessage = InstantMessage(
                type = type,
                sender = login,
                receiver = friend,
                timestamp = time,  // 使用前端传入的时间，不自己生成
                content = content,
                messageId = messageId,
                state = mutableStateOf(MessageState.SENDING)
            )

            // The type is passed as its enum ordinal, so reordering MessageType entries changes
            // the value the worker receives.
            val workId = SendMessageWorkerManager.enqueueSendMessage(
                context = context,
                myAccount = login,
                deviceSn = token,
                receiver = friend,
                content = content,
                ctime = time,  // 传递给 WorkManager
                isRetry = retry,
                sessionFamily = sessionFamily,
                messageType = type.ordinal
            )

            Result.success(SendMessageResult(workId = workId, localMessage = localMessage))
        } catch (e: Exception) {
            // Any exception while building or enqueuing becomes a failure result instead of
            // propagating to the caller.
            Result.failure(e)
        }
    }
}
