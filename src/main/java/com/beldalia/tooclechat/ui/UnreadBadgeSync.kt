/*
 * Keeps the bottom bar's unread badge in step with the server. MainActivity calls UnreadBadgeSync
 * on every composition with the current route. While it is composed, each return of the activity
 * to the foreground and each push relayed by MyMessageIntentService (local broadcast
 * "message_action") refresh the badge: a push that names its sender first pulls that friend's
 * backlog through PushUnreadMessageSync, which reloads the conversation page itself; otherwise
 * the first conversation page is reloaded through ChatRepository, whose unreadTotal the badge
 * shows. The reload runs only on the tab routes, where the badge is visible and a session exists.
 */
package com.beldalia.tooclechat.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.beldalia.tooclechat.repository.ChatRepository
import com.beldalia.tooclechat.repository.PushUnreadMessageSync
import com.beldalia.tooclechat.service.MyMessageIntentService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val badgeRoutes = setOf("message", "contact", "discover", "mine")

@Composable
fun UnreadBadgeSync(chatRepository: ChatRepository, pushUnreadMessageSync: PushUnreadMessageSync, currentRoute: String?) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val route = rememberUpdatedState(currentRoute)
    val onSynced = { syncUnreadBadge(route, scope, chatRepository) }
    DisposableEffect(lifecycleOwner) {
        startUnreadSync(context, lifecycleOwner, scope, onSynced, pushUnreadMessageSync)
    }
}

/** Reloads the first conversation page, which sets ChatRepository.unreadTotal. */
private fun syncUnreadBadge(route: State<String?>, scope: CoroutineScope, chatRepository: ChatRepository) {
    if (route.value !in badgeRoutes) return
    scope.launch { chatRepository.loadMessages(1) }
}

private fun DisposableEffectScope.startUnreadSync(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    scope: CoroutineScope,
    onSynced: () -> Unit,
    sync: PushUnreadMessageSync,
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) onSynced()
    }
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val friend = intent?.getStringExtra(MyMessageIntentService.MESSAGE_FRIEND_LOGIN)
            if (friend.isNullOrBlank()) onSynced() else scope.launch { sync.sync(friend) }
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    LocalBroadcastManager.getInstance(context)
        .registerReceiver(receiver, IntentFilter(MyMessageIntentService.MESSAGE_ACTION))
    return onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }
}
