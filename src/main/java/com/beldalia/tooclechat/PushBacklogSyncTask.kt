/*
 * Suspend task that runs pushUnreadMessageSync for one friend, logging only after sync returns.
 */
package com.beldalia.tooclechat

import android.util.Log

private class PushBacklogSyncTask(private val activity: MainActivity, private val friend: String) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.pushUnreadMessageSync.sync(friend)
        Log.w("MyMessageIntentService", "【自测】推送补拉结束")
    }
}
