/*
 * Schedules and cancels ChatHistoryLoadWorker jobs, with one unique job per friend. Enqueueing
 * packs login, token and friend under the worker's own keys. It tags the request twice: with the
 * per-friend name, used for single-friend cancel, and with the shared WORK_NAME, used for
 * cancel-all. No call order is required; a cancel with nothing enqueued finds no work to cancel.
 */
package com.beldalia.tooclechat.work

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

/**
 * Helper class to manage WorkManager tasks for chat history loading
 */
object ChatHistoryWorkerManager {

    const val TAG = "ChatHistoryWorkerManager"

    /**
     * Enqueue a work request to load chat history for a friend
     */
    fun enqueueChatHistoryLoad(
        context: Context,
        login: String,
        token: String,
        friend: String
    ) {
        Log.d(TAG, "Enqueue chat history load for friend: $friend")

        // NOT_REQUIRED lets the job start with no network at all, so connection problems appear as
        // exceptions in the worker and count against its retry limit.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        // Retries of this request wait an exponentially growing delay that starts from 5 seconds.
        val workRequest = OneTimeWorkRequestBuilder<ChatHistoryLoadWorker>()
            .setInputData(workDataOf(
                ChatHistoryLoadWorker.KEY_LOGIN to login,
                ChatHistoryLoadWorker.KEY_TOKEN to token,
                ChatHistoryLoadWorker.KEY_FRIEND to friend
            ))
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                5, TimeUnit.SECONDS
            )
            .addTag(uniqueWorkName(friend))
            .addTag(ChatHistoryLoadWorker.WORK_NAME)
            .build()

        // With KEEP, a second enqueue for the same friend is dropped while the first job is still
        // pending or running, so a call carrying a newer token does not replace it.
        WorkManager.getInstance(context).enqueueUniqueWork(
            uniqueWorkName(friend),
            ExistingWorkPolicy.KEEP, // Keep existing work if it exists
            workRequest
        )

        Log.d(TAG, "Work enqueued successfully")
    }

    /**
     * Cancel all chat history loading work
     */
    fun cancelAllChatHistoryLoads(context: Context) {
        Log.d(TAG, "Cancel all chat history loads")
        WorkManager.getInstance(context).cancelAllWorkByTag(ChatHistoryLoadWorker.WORK_NAME)
    }

    /**
     * Cancel chat history loading work for specific friend
     */
    fun cancelChatHistoryLoad(context: Context, friend: String) {
        Log.d(TAG, "Cancel chat history load for friend: $friend")
        // The per-friend tag equals the unique work name; for example, friend "42" gives
        // chat_history_load_worker_42.
        WorkManager.getInstance(context).cancelAllWorkByTag(uniqueWorkName(friend))
    }

    private fun uniqueWorkName(friend: String) =
        "${ChatHistoryLoadWorker.WORK_NAME}_$friend"
}
