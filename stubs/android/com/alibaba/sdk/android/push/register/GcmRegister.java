/*
 * Stand-in for the push SDK, which is not served by any registry: the FCM vendor channel.
 * Registering does nothing here.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class GcmRegister {
    private GcmRegister() {
    }

    public static void register(Context context, String sendId, String applicationId, String projectId,
            String apiKey) {
    }
}
