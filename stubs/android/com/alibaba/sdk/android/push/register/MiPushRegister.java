/*
 * Stand-in for the push SDK, which is not served by any registry: the Xiaomi vendor channel.
 * Registering does nothing here.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class MiPushRegister {
    private MiPushRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
