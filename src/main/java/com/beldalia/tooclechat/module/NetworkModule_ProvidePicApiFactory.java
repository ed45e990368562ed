/*
 * Supplies PicApi built from an OkHttpClient. get() takes a client from okHttpClientProvider and
 * calls providePicApi. That method has NetworkModule.INSTANCE build the API and passes it through
 * c_2.k before returning it.
 */
package com.beldalia.tooclechat.module;

import V5.c_2;

import Y5.d_2;

import com.beldalia.tooclechat.api.PicApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePicApiFactory implements d_2<PicApi> {
  private final d_2<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvidePicApiFactory(d_2<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PicApi get() {
    // Nothing is held between calls, so each get() rebuilds through providePicApi.
    return providePicApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePicApiFactory create(
      d_2<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePicApiFactory(okHttpClientProvider);
  }

  public static PicApi providePicApi(OkHttpClient okHttpClient) {
    PicApi api = NetworkModule.INSTANCE.providePicApi(okHttpClient);
    c_2.k(api);
    return api;
  }
}
