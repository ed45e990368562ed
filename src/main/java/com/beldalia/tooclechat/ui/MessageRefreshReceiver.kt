/*
 * Broadcast receiver that logs each broadcast and asks the message view model to refresh, whatever
 * the intent carries.
 */
package com.beldalia.tooclechat.ui

import android.util.Log

class MessageRefreshReceiver(
    private val vm: com.beldalia.tooclechat.viewmodel.MessageViewModel,
) : android.content.BroadcastReceiver() {
    override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {
        Log.i("MessageListView", "Received notification broadcast, refreshing messages")
        vm.refreshMessages()
    }
}
