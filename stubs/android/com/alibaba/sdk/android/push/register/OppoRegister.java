/*
 * Stand-in for the push SDK, which is not served by any registry: the OPPO vendor channel.
 * Registering does nothing here.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void registerAsync(Context context, String appKey, String appSecret) {
    }
}
