/*
 * Catches up on messages a push announced. sync pulls the friend's new messages through
 * ChatRepository (leaving them unread) and stores them through InstantMessageRepository, as an
 * open chat does, then reloads the first conversation page so the unread badge follows. The
 * companion remembers, per notification title, the sender login a push carried, so that a tapped
 * notification whose intent lost the login can still be traced back to its sender.
 */
package com.beldalia.tooclechat.repository

import android.content.Context
import android.util.Log
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.toInstantMessage

class PushUnreadMessageSync(
    private val chatRepository: ChatRepository,
    private val instantMessageRepository: InstantMessageRepository,
    private val tokenManager: TokenManager
) {

    /** Returns the number of new messages stored; 0 when logged out or on failure. */
    suspend fun sync(friend: String): Int {
        val login = tokenManager.getLoginSync().orEmpty()
        if (login.isBlank() || friend.isBlank()) return 0
        val messages = chatRepository.getUnreadMessages(friend, markRead = false)
            .onFailure { Log.w(TAG, "sync($friend) failed: ${it.message}") }
            .getOrNull()?.msg.orEmpty()
            .mapNotNull { it.toInstantMessage(friend, login) }
        val saved = instantMessageRepository.saveMessagesToDb(messages, friend, login)
        chatRepository.loadMessages(1)
        return saved
    }

    companion object {
        private const val TAG = "PushUnreadMessageSync"
        private const val PREFS = "push_notification_logins"

        /** Records title → login; a blank title or login records nothing. */
        fun rememberNotificationLogin(context: Context, title: String?, login: String?) {
            val key = title?.trim().orEmpty()
            if (key.isEmpty() || login.isNullOrBlank()) return
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, login).apply()
        }

        /** The login last recorded under this title, or null. */
        fun recallNotificationLogin(context: Context, title: String): String? =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(title.trim(), null)
    }
}
