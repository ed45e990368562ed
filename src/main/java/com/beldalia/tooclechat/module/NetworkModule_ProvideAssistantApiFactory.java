/*
 * Supplies AssistantApi built from an OkHttpClient. get() takes a client from okHttpClientProvider
 * and calls provideAssistantApi. That method asks NetworkModule.INSTANCE for the API and passes it
 * to c_2.k before returning it.
 */
package com.beldalia.tooclechat.module;

import V5.c_2;

import Y5.d_2;

import com.beldalia.tooclechat.api.AssistantApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAssistantApiFactory implements d_2<AssistantApi> {
  private final d_2<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideAssistantApiFactory(d_2<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AssistantApi get() {
    // The factory keeps no instance, so every get() fetches a client and calls provideAssistantApi
    // afresh.
    return provideAssistantApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAssistantApiFactory create(
      d_2<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAssistantApiFactory(okHttpClientProvider);
  }

  public static AssistantApi provideAssistantApi(OkHttpClient okHttpClient) {
    AssistantApi api = NetworkModule.INSTANCE.provideAssistantApi(okHttpClient);
    c_2.k(api);
    return api;
  }
}
