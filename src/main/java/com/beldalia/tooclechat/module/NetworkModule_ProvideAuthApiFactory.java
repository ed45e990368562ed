/*
 * Supplies AuthApi from an OkHttpClient. get() fetches a client from okHttpClientProvider and
 * hands it to provideAuthApi. That method has NetworkModule.INSTANCE build the API and passes it
 * to c_2.k before returning it.
 */
package com.beldalia.tooclechat.module;

import V5.c_2;

import Y5.d_2;

import com.beldalia.tooclechat.data.api.AuthApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthApiFactory implements d_2<AuthApi> {
  private final d_2<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideAuthApiFactory(d_2<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthApi get() {
    // Nothing is cached here, so each call repeats the provider lookup and the build.
    return provideAuthApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAuthApiFactory create(
      d_2<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAuthApiFactory(okHttpClientProvider);
  }

  public static AuthApi provideAuthApi(OkHttpClient okHttpClient) {
    AuthApi api = NetworkModule.INSTANCE.provideAuthApi(okHttpClient);
    c_2.k(api);
    return api;
  }
}
