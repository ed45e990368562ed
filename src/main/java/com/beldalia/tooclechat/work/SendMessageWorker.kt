/*
 * Sends one chat message in the background as a coroutine WorkManager job on the IO dispatcher. It
 * first polls connectivity once per second until an internet-capable network is active. Then it
 * reads the required login, token, friend and content, plus the optional time, retry flag, msgId
 * and message type, from the input data. From these it builds an InstantMessage in SENDING state
 * and passes it to the repository's sendMessage with success and failure callbacks. Those
 * callbacks write a local result, which doWork returns once sendMessage returns.
 */
package com.beldalia.tooclechat.work

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.model.MessageState
import com.beldalia.tooclechat.model.MessageType
import com.beldalia.tooclechat.repository.InstantMessageRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Worker class responsible for sending chat messages in the background using Hilt.
 * This worker leverages the InstantMessageRepository to handle the actual message sending.
 * It is ensured to only send messages when network connectivity is available.
 */
@HiltWorker
class SendMessageWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val repository: InstantMessageRepository
) : CoroutineWorker(context, params) {

    @AssistedFactory
    interface Factory {
        fun create(
            context: Context,
            params: WorkerParameters
        ): SendMessageWorker
    }

    companion object {
        private const val TAG = "SendMessageWorker"
    }

    /**
     * Returns true only when an active network exists and declares NET_CAPABILITY_INTERNET; a null
     * network or null capabilities gives false. This checks the declared capability, not whether
     * traffic actually gets through.
     */
    private fun checkNetworkConnection(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * The wait loop has no time limit. It ends only when the network check passes or the worker is
     * stopped, and a stop returns failure, not retry.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Wait until network is available
        while (!checkNetworkConnection(applicationContext)) {
            // If worker is stopped, return failure
            if (isStopped) return@withContext Result.failure()
            // Wait for 1 second before retrying
            delay(1.seconds)
        }

        // Get basic parameters
        val login = inputData.getString("login") ?: return@withContext Result.failure()
        // If any of the four required keys is absent, the result is immediate failure. An empty
        // string still passes these checks.
        val token = inputData.getString("token") ?: return@withContext Result.failure()
        val friend = inputData.getString("friend") ?: return@withContext Result.failure()
        val content = inputData.getString("content") ?: return@withContext Result.failure()

        // Optional parameters
        val time = inputData.getLong("time", System.currentTimeMillis())
        // A missing time is filled with the clock at the moment this run reads it, which is after
        // any wait for the network.
        val isRetry = inputData.getBoolean("retry", false)
        // msgId is read only for retries. A retry with no stored msgId passes -1, while a first
        // send passes null.
        val msgId = if (isRetry) inputData.getLong("msgId", -1L) else null
        // An ordinal outside MessageType.entries falls back to TEXT instead of throwing; for
        // example, 99 gives TEXT.
        val messageType =
            MessageType.entries.getOrElse(
                inputData.getInt(
                    "messageType",
                    MessageType.TEXT.ordinal
                )
            ) { MessageType.TEXT }

        // Construct InstantMessage
        val message = InstantMessage(
            type = messageType,
            sender = login,
            receiver = friend,
            timestamp = time,
            content = content,
            state = mutableStateOf(MessageState.SENDING)
        )

        // Send message using repository
        var completion: Result = Result.success()

        // completion starts as success, and only the catch callback sets it to failure. A callback
        // that runs after sendMessage has returned cannot change the value doWork returns, and an
        // error never produces retry.
        repository.sendMessage(
            existingId = msgId,
            sender = login,
            receiver = friend,
            message = message,
            onSuccess = {
                // Success callback
                completion = Result.success()
            },
            onFailure = { exception ->
                // Error callback
                completion = Result.failure()
            })

        completion
    }
}
