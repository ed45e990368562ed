/*
 * Supplies AssistantApi built from an OkHttpClient. get() takes a client from okHttpClientProvider
 * and calls provideAssistantApi. That method asks NetworkModule.INSTANCE for the API and passes it
 * to checkNotNullFromProvides before returning it.
 */
package com.beldalia.tooclechat.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.api.AssistantApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAssistantApiFactory implements Factory<AssistantApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideAssistantApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AssistantApi get() {
    // The factory keeps no instance, so every get() fetches a client and calls provideAssistantApi
    // afresh.
    return provideAssistantApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAssistantApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAssistantApiFactory(okHttpClientProvider);
  }

  public static AssistantApi provideAssistantApi(OkHttpClient okHttpClient) {
    AssistantApi api = NetworkModule.INSTANCE.provideAssistantApi(okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
