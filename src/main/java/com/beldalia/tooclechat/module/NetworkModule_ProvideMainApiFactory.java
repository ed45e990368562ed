/*
 * Supplies MainApi built from an OkHttpClient. get() takes a client from okHttpClientProvider and
 * passes it to provideMainApi. That method has NetworkModule.INSTANCE build the API and runs the
 * result through checkNotNullFromProvides before returning it.
 */
package com.beldalia.tooclechat.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.MainApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideMainApiFactory implements Factory<MainApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideMainApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MainApi get() {
    // No result is cached in this factory, so each get() builds anew.
    return provideMainApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideMainApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideMainApiFactory(okHttpClientProvider);
  }

  public static MainApi provideMainApi(OkHttpClient okHttpClient) {
    MainApi api = NetworkModule.INSTANCE.provideMainApi(okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
