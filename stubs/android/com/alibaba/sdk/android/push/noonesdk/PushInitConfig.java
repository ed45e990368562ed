/*
 * Stand-in for the push SDK, which is not served by any registry: the initialisation settings
 * built by the Application. The stand-in keeps none of them.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

public final class PushInitConfig {
    private PushInitConfig() {
    }

    public static final class Builder {
        public Builder application(Application application) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public PushInitConfig build() {
            return new PushInitConfig();
        }
    }
}
