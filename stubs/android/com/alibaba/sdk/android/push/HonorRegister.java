/*
 * Stand-in for the push SDK, which is not served by any registry: the Honor vendor channel.
 * Registering does nothing here.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public final class HonorRegister {
    private HonorRegister() {
    }

    public static void register(Context context) {
    }
}
