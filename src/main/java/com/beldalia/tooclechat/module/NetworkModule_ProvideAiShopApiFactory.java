/*
 * Supplies AiShopApi on top of an OkHttpClient. get() fetches a client from okHttpClientProvider
 * and calls provideAiShopApi, which has NetworkModule.INSTANCE build the API and passes the result
 * to checkNotNullFromProvides before returning it.
 */
package com.beldalia.tooclechat.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.api.AiShopApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAiShopApiFactory implements Factory<AiShopApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideAiShopApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AiShopApi get() {
    // This factory caches nothing, so each get() asks the provider again and calls
    // provideAiShopApi again.
    return provideAiShopApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAiShopApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAiShopApiFactory(okHttpClientProvider);
  }

  public static AiShopApi provideAiShopApi(OkHttpClient okHttpClient) {
    AiShopApi api = NetworkModule.INSTANCE.provideAiShopApi(okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
