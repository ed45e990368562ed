/*
 * Supplies MainApi built from an OkHttpClient. get() takes a client from okHttpClientProvider and
 * passes it to provideMainApi. That method has NetworkModule.INSTANCE build the API and runs the
 * result through c_2.k before returning it.
 */
package com.beldalia.tooclechat.module;

import V5.c_2;

import Y5.d_2;

import com.beldalia.tooclechat.data.api.MainApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideMainApiFactory implements d_2<MainApi> {
  private final d_2<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideMainApiFactory(d_2<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MainApi get() {
    // No result is cached in this factory, so each get() builds anew.
    return provideMainApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideMainApiFactory create(
      d_2<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideMainApiFactory(okHttpClientProvider);
  }

  public static MainApi provideMainApi(OkHttpClient okHttpClient) {
    MainApi api = NetworkModule.INSTANCE.provideMainApi(okHttpClient);
    c_2.k(api);
    return api;
  }
}
