/*
 * Stand-in for the push SDK, which is not served by any registry: the push service with the
 * members the app calls. The stand-in's service is PushServiceFactory's; it registers a device id
 * and delivers nothing.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void setDebug(boolean debug);

    void setLogLevel(int level);

    void setNotificationSmallIcon(int iconId);

    void setPushIntentService(Class<? extends AliyunMessageIntentService> service);

    void addAlias(String alias, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void checkPushChannelStatus(CommonCallback callback);

    void clearNotifications();
}
