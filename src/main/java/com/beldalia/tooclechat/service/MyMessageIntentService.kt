/*
 * Receives push SDK callbacks for data messages and notifications and relays each one as a local
 * broadcast with MESSAGE_ACTION, marked by an "action" extra that names the callback. Each relay
 * also carries a friend login from the friendLoginFrom overloads. These search a key map or a JSON
 * string for the first non-blank value under FRIEND_LOGIN_KEYS. Opened notifications, clicks with
 * no action and in-app arrivals with a non-zero openType also start MainActivity with that login.
 * Shown and in-app notifications record it through PushUnreadMessageSync.
 */
package com.beldalia.tooclechat.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.sdk.android.push.AliyunMessageIntentService
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.beldalia.tooclechat.MainActivity
import com.beldalia.tooclechat.repository.PushUnreadMessageSync
import org.json.JSONObject

class MyMessageIntentService : AliyunMessageIntentService() {

    companion object {
        const val TAG = "MyMessageIntentService"
        const val MESSAGE_ACTION = "message_action"
        const val MESSAGE_TITLE = "message_title"
        const val MESSAGE_CONTENT = "message_content"
        const val MESSAGE_TRACE_INFO = "message_trace_info"
        const val MESSAGE_FRIEND_LOGIN = "push_friend_login"
        const val EXTRA_FROM_NOTIFICATION = "from_notification"
        const val EXTRA_NOTIFICATION_FRIEND = "notification_friend_login"

        /**
         * Keys are tried in this order and the first non-blank match wins, so when both "from" and
         * "login" are present, the value under "login" is used.
         */
        private val FRIEND_LOGIN_KEYS = listOf(
            "login",
            "friend_login",
            "from_login",
            "sender_login",
            "sender",
            "from",
            "login_from",
            "f_login"
        )
    }

    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "✅ Service onCreate called")
    }

    /**
     * Called when a DATA MESSAGE (透传消息, pass-through) is received.
     * Forwards it as a local broadcast without showing a notification.
     */
    override fun onMessage(context: Context?, message: CPushMessage?) {
        Log.i(TAG, "📨 onMessage (data message) called!")
        Log.i(TAG, "   Title: ${message?.title}")
        Log.i(TAG, "   Content: ${message?.content}")
        Log.i(TAG, "   MessageId: ${message?.messageId}")
        Log.i(TAG, "   TraceInfo: ${message?.traceInfo}")

        // Nothing is broadcast unless both the context and the message are non-null.
        context?.let { ctx ->
            message?.let { msg ->
                val broadcastIntent = Intent(MESSAGE_ACTION).apply {
                    putExtra(MESSAGE_TITLE, msg.title)
                    putExtra(MESSAGE_CONTENT, msg.content)
                    putExtra("messageId", msg.messageId)
                    putExtra(MESSAGE_TRACE_INFO, msg.traceInfo)
                    // traceInfo is parsed as a JSON object; if it is blank or not valid JSON, this
                    // extra is null.
                    putExtra(MESSAGE_FRIEND_LOGIN, friendLoginFrom(msg.traceInfo))
                    putExtra("action", "received")
                }
                LocalBroadcastManager.getInstance(ctx).sendBroadcast(broadcastIntent)
                Log.i(TAG, "📤 Broadcast sent for data message")
            }
        }
    }

    /**
     * Called when a NOTIFICATION is shown in the system tray.
     */
    override fun onNotification(
        context: Context?,
        title: String?,
        content: String?,
        extra: Map<String, String>?
    ) {
        Log.i(TAG, "🔔 onNotification (shown):")
        Log.i(TAG, "   Title: $title")
        Log.i(TAG, "   Content: $content")
        Log.i(TAG, "   Extra: ${extra?.toString()}")
        context?.let { ctx ->
            PushUnreadMessageSync.rememberNotificationLogin(ctx, title, friendLoginFrom(extra))
            val broadcastIntent = Intent(MESSAGE_ACTION).apply {
                putExtra(MESSAGE_TITLE, title ?: "")
                putExtra(MESSAGE_CONTENT, content ?: "")
                // The extras arrive here as a map, so its toString text is sent rather than JSON,
                // unlike onNotificationOpened, which passes its raw extra string.
                putExtra(MESSAGE_TRACE_INFO, extra?.toString() ?: "")
                putExtra(MESSAGE_FRIEND_LOGIN, friendLoginFrom(extra))
                putExtra("action", "shown")
            }
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(broadcastIntent)
            Log.i(TAG, "📤 Broadcast sent for notification shown")
        }
    }

    /**
     * Called when user taps on a notification but no custom action is defined.
     * Opens the app.
     */
    override fun onNotificationClickedWithNoAction(
        context: Context?,
        title: String?,
        content: String?,
        extraMap: String?
    ) {
        Log.i(TAG, "👆 onNotificationClickedWithNoAction:")
        Log.i(TAG, "   Title: $title")
        Log.i(TAG, "   Content: $content")
        // Only opens the app; unlike onNotificationOpened, no broadcast is sent.
        context?.let { launchFromNotification(it, friendLoginFrom(extraMap)) }
    }

    /**
     * Called when a notification is clicked/opened.
     * Opens the app and broadcasts the notification data.
     */
    override fun onNotificationOpened(
        context: Context?,
        title: String?,
        content: String?,
        extraMap: String?
    ) {
        Log.i(TAG, "📱 onNotificationOpened:")
        Log.i(TAG, "   Title: $title")
        Log.i(TAG, "   Content: $content")
        Log.i(TAG, "   Extra: $extraMap")
        context?.let { ctx ->
            launchFromNotification(ctx, friendLoginFrom(extraMap))
            val broadcastIntent = Intent(MESSAGE_ACTION).apply {
                putExtra(MESSAGE_TITLE, title ?: "")
                putExtra(MESSAGE_CONTENT, content ?: "")
                putExtra(MESSAGE_TRACE_INFO, extraMap ?: "")
                putExtra(MESSAGE_FRIEND_LOGIN, friendLoginFrom(extraMap))
                putExtra("action", "opened")
            }
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(broadcastIntent)
            Log.i(TAG, "📤 Broadcast sent for notification opened")
        }
    }

    /**
     * Called when a notification arrives and the app is in foreground.
     */
    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String?,
        content: String?,
        extra: Map<String, String>?,
        openType: Int,
        activity: String?,
        customContent: String?
    ) {
        Log.i(TAG, "📲 onNotificationReceivedInApp (app in foreground):")
        Log.i(TAG, "   Title: $title")
        Log.i(TAG, "   Content: $content")
        Log.i(TAG, "   OpenType: $openType")
        Log.i(TAG, "   Extra: ${extra?.toString()}")
        context?.let { ctx ->
            if (openType != 0) {
                launchFromNotification(ctx, friendLoginFrom(extra))
            }
            PushUnreadMessageSync.rememberNotificationLogin(ctx, title, friendLoginFrom(extra))
            val broadcastIntent = Intent(MESSAGE_ACTION).apply {
                putExtra(MESSAGE_TITLE, title ?: "")
                putExtra(MESSAGE_CONTENT, content ?: "")
                putExtra(MESSAGE_TRACE_INFO, extra?.toString() ?: "")
                putExtra(MESSAGE_FRIEND_LOGIN, friendLoginFrom(extra))
                putExtra("action", "received_in_app")
            }
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(broadcastIntent)
            Log.i(TAG, "📤 Broadcast sent for notification received in app")
        }
    }

    /**
     * Called when a notification is removed from the system tray.
     */
    override fun onNotificationRemoved(
        context: Context?,
        messageId: String?
    ) {
        // Only logged; nothing is broadcast or recorded.
        Log.i(TAG, "🗑️ onNotificationRemoved: messageId=$messageId")
    }

    /**
     * Checks the listed keys in the map itself first and, failing that, tries each value as a JSON
     * object. For example, {"ext":"{\"sender\":\"u1\"}"} has no listed key, so the "ext" value is
     * parsed and yields "u1". Values that are not JSON are passed over because the string overload
     * returns null for them.
     */
    private fun friendLoginFrom(extra: Map<String, String>?): String? {
        if (extra.isNullOrEmpty()) return null
        val direct = friendLoginFromKeys(extra)
        if (direct != null) return direct
        for (value in extra.values) {
            val fromValue = friendLoginFrom(value)
            if (fromValue != null) return fromValue
        }
        return null
    }

    private fun friendLoginFrom(json: String?): String? {
        if (json.isNullOrBlank()) return null
        // runCatching turns a parse failure, such as a string that is not a JSON object, into null
        // instead of an exception.
        return runCatching {
            val obj = JSONObject(json)
            friendLoginFromKeys(
                obj.keys().asSequence().associateWith { key -> obj.optString(key) }
            )
        }.getOrNull()
    }

    private fun friendLoginFromKeys(values: Map<String, String>): String? {
        for (key in FRIEND_LOGIN_KEYS) {
            val value = values[key]
            // Blank values and the text "null", which optString gives for a JSON null, are skipped
            // so the search moves on to the next key.
            if (!value.isNullOrBlank() && value != "null") return value
        }
        return null
    }

    private fun launchFromNotification(context: Context, friendLogin: String? = null) {
        // Posting to the main looper makes startActivity run on the main thread.
        Handler(Looper.getMainLooper()).post {
            val launchIntent = Intent(context, MainActivity::class.java).apply {
                // NEW_TASK is needed because the context here need not be an activity; CLEAR_TOP
                // reuses an existing MainActivity in the task and closes the activities above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_FROM_NOTIFICATION, true)
                // A missing login is sent as an empty string, so the extra is always present.
                putExtra(EXTRA_NOTIFICATION_FRIEND, friendLogin ?: "")
            }
            context.startActivity(launchIntent)
            Log.i(TAG, "🚀 Launched MainActivity from notification, friend=$friendLogin")
        }
    }
}
