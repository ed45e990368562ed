/*
 * Stand-in for the push SDK, which is not served by any registry: the callback of its asynchronous
 * calls.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
