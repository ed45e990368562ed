/*
 * Stand-in for the push SDK, which is not served by any registry: the base of the service that
 * receives push callbacks. The stand-in never calls these methods by itself.
 */
package com.alibaba.sdk.android.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String content,
            Map<String, String> extra);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title,
            String content, String extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String content,
            String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String content,
            Map<String, String> extra, int openType, String activity, String customContent);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
