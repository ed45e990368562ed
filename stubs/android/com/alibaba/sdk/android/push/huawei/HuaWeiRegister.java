/*
 * Stand-in for the push SDK, which is not served by any registry: the Huawei vendor channel.
 * Registering does nothing here.
 */
package com.alibaba.sdk.android.push.huawei;

import android.content.Context;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
