/*
 * Stand-in for the push SDK, which is not served by any registry: the Meizu vendor channel.
 * Registering does nothing here.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class MeizuRegister {
    private MeizuRegister() {
    }

    public static void registerAsync(Context context, String appId, String appKey) {
    }
}
