/*
 * Runs one chat-history load as a blocking WorkManager job. It reads login, token and friend from
 * the input data, then blocks the worker thread on the repository's suspend load. A thrown
 * exception leads to a retry while fewer than three attempts have run, and to failure after that.
 * The companion-object keys are the same ones ChatHistoryWorkerManager writes, so renaming a key
 * on either side breaks the handoff.
 */
package com.beldalia.tooclechat.work

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.beldalia.tooclechat.repository.ChatRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.runBlocking

/**
 * WorkManager worker for loading chat history in background
 */
@HiltWorker
class ChatHistoryLoadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val chatRepository: ChatRepository
) : Worker(context, params) {

    @AssistedFactory
    interface Factory {
        fun create(context: Context, params: WorkerParameters): ChatHistoryLoadWorker
    }

    override fun doWork(): Result {
        val login = inputData.getString(KEY_LOGIN)
        val token = inputData.getString(KEY_TOKEN)
        val friend = inputData.getString(KEY_FRIEND)

        // Empty strings count as missing. This gives failure rather than retry, because a retried
        // run receives the same input data.
        if (login.isNullOrEmpty() || token.isNullOrEmpty() || friend.isNullOrEmpty()) {
            Log.e(TAG, "Missing required parameters")
            return Result.failure()
        }

        return try {
            Log.d(TAG, "Start loading chat history for friend: $friend")
            
            // Use runBlocking to call suspend function from background thread
            val messageCount = runBlocking {
                chatRepository.loadChatHistory(login, token, friend)
            }

            Log.d(TAG, "Successfully loaded $messageCount messages for friend: $friend")
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load chat history for friend: $friend", e)

            // Retry up to 3 times
            if (runAttemptCount < 3) {
                // runAttemptCount starts at 0, so runs with counts 0, 1 and 2 retry and the run
                // with count 3 fails for good: at most four runs in all.
                Log.d(TAG, "Retrying... attempt ${runAttemptCount + 1}")
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

    companion object {
        const val TAG = "ChatHistoryLoadWorker"
        const val KEY_LOGIN = "login"
        const val KEY_TOKEN = "token"
        const val KEY_FRIEND = "friend"
        /**
         * The tag shared by every chat-history job, and also the prefix of each per-friend unique
         * work name.
         */
        const val WORK_NAME = "chat_history_load_worker"
    }
}
