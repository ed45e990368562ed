/*
 * Supplies AuthApi from an OkHttpClient. get() fetches a client from okHttpClientProvider and
 * hands it to provideAuthApi. That method has NetworkModule.INSTANCE build the API and passes it
 * to checkNotNullFromProvides before returning it.
 */
package com.beldalia.tooclechat.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.AuthApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideAuthApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthApi get() {
    // Nothing is cached here, so each call repeats the provider lookup and the build.
    return provideAuthApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAuthApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAuthApiFactory(okHttpClientProvider);
  }

  public static AuthApi provideAuthApi(OkHttpClient okHttpClient) {
    AuthApi api = NetworkModule.INSTANCE.provideAuthApi(okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
