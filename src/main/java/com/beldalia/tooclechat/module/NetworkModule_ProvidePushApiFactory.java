/*
 * Supplies PushApi from an OkHttpClient. get() fetches a client from okHttpClientProvider and
 * hands it to providePushApi. That method asks NetworkModule.INSTANCE for the API and passes it to
 * c_2.k before returning it.
 */
package com.beldalia.tooclechat.module;

import V5.c_2;

import Y5.d_2;

import com.beldalia.tooclechat.api.PushApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePushApiFactory implements d_2<PushApi> {
  private final d_2<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvidePushApiFactory(d_2<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PushApi get() {
    // The factory keeps only the provider, so every get() repeats the lookup and calls
    // providePushApi again.
    return providePushApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePushApiFactory create(
      d_2<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePushApiFactory(okHttpClientProvider);
  }

  public static PushApi providePushApi(OkHttpClient okHttpClient) {
    PushApi api = NetworkModule.INSTANCE.providePushApi(okHttpClient);
    c_2.k(api);
    return api;
  }
}
