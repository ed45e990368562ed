/*
 * Supplies AiShopApi on top of an OkHttpClient. get() fetches a client from okHttpClientProvider
 * and calls provideAiShopApi, which has NetworkModule.INSTANCE build the API and passes the result
 * to c_2.k before returning it.
 */
package com.beldalia.tooclechat.module;

import V5.c_2;

import Y5.d_2;

import com.beldalia.tooclechat.api.AiShopApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAiShopApiFactory implements d_2<AiShopApi> {
  private final d_2<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideAiShopApiFactory(d_2<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AiShopApi get() {
    // This factory caches nothing, so each get() asks the provider again and calls
    // provideAiShopApi again.
    return provideAiShopApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAiShopApiFactory create(
      d_2<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAiShopApiFactory(okHttpClientProvider);
  }

  public static AiShopApi provideAiShopApi(OkHttpClient okHttpClient) {
    AiShopApi api = NetworkModule.INSTANCE.provideAiShopApi(okHttpClient);
    c_2.k(api);
    return api;
  }
}
