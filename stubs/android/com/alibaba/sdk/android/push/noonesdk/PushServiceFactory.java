/*
 * Stand-in for the push SDK, which is not served by any registry. init does nothing; the service
 * it hands out registers a device id, a random UUID kept per install in the app's preferences,
 * and answers every other call with success. No message ever arrives through it.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Calls on the one shared service that take a callback run its onSuccess on the caller's thread
 * before they return, whereas the SDK reports those results asynchronously, so code after such a
 * call here already sees the result.
 */
public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService() {
        private volatile String deviceId;

        @Override
        public void register(Context context, CommonCallback callback) {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
            String id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
            deviceId = id;
            callback.onSuccess(id);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void setDebug(boolean debug) {
        }

        @Override
        public void setLogLevel(int level) {
        }

        @Override
        public void setNotificationSmallIcon(int iconId) {
        }

        @Override
        public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            callback.onSuccess(alias);
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            callback.onSuccess(account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            callback.onSuccess("");
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            callback.onSuccess("on");
        }

        @Override
        public void clearNotifications() {
        }
    };

    private PushServiceFactory() {
    }

    public static void init(Context context) {
    }

    public static void init(PushInitConfig config) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
