/*
 * Supplies the TLS pieces for outgoing connections: one shared hostname verifier, and a socket
 * factory whose trust manager is loaded from a key store file in the app's assets.
 */
package com.huawei.hms.framework.network.grs.h.g;

import verifier.TypedHostnameVerifier;

import trust.CustomSslSocketFactory;
import trust.CustomX509TrustManager;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a_2 {
    private static final HostnameVerifier a = new TypedHostnameVerifier(1);

    public static HostnameVerifier a() {
        return a;
    }

    /**
     * Each call opens a new stream and builds a new trust manager and factory. Any I/O or crypto
     * setup failure becomes an AssertionError, so callers never receive null.
     */
    public static SSLSocketFactory a(Context context) {
        try {
            // Trust store shipped in the assets, under the brand's path
            InputStream openInputStream = context.getAssets().open(new StringBuilder().append(GrsApp.getInstance().getBrand("/")).append("grs_sp.bks").toString());
            CustomX509TrustManager customX509TrustManager = new CustomX509TrustManager(openInputStream);
            return new CustomSslSocketFactory(customX509TrustManager);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException exception) {
            throw new AssertionError(exception);
        }
    }
}
