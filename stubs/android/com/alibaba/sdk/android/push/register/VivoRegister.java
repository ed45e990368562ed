/*
 * Stand-in for the push SDK, which is not served by any registry: the vivo vendor channel.
 * Registering does nothing here.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void registerAsync(Context context) {
    }
}
