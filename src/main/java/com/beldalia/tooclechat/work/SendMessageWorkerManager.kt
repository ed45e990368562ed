/*
 * Enqueues SendMessageWorker jobs. The input data uses the keys the worker reads: login, token,
 * friend, content, time, retry, messageType and, for a retry, msgId (the local row id of the
 * message being sent again). The worker itself waits for a network, so the request carries no
 * constraint.
 */
package com.beldalia.tooclechat.work

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.UUID

object SendMessageWorkerManager {

    const val TAG = "send_message_worker"

    /** Returns the id of the enqueued work. */
    fun enqueueSendMessage(
        context: Context,
        myAccount: String,
        deviceSn: String,
        receiver: String,
        content: String,
        ctime: Long,
        isRetry: Boolean,
        sessionFamily: Long?,
        messageType: Int
    ): UUID? {
        val input = workDataOf(
            "login" to myAccount,
            "token" to deviceSn,
            "friend" to receiver,
            "content" to content,
            "time" to ctime,
            "retry" to isRetry,
            "messageType" to messageType,
            *(if (sessionFamily != null) arrayOf("msgId" to sessionFamily) else emptyArray())
        )
        val request = OneTimeWorkRequestBuilder<SendMessageWorker>()
            .setInputData(input)
            .addTag(TAG)
            .build()
        WorkManager.getInstance(context).enqueue(request)
        return request.id
    }
}
