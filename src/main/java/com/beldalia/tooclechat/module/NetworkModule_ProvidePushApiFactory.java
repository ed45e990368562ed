/*
 * Supplies PushApi from an OkHttpClient. get() fetches a client from okHttpClientProvider and
 * hands it to providePushApi. That method asks NetworkModule.INSTANCE for the API and passes it to
 * checkNotNullFromProvides before returning it.
 */
package com.beldalia.tooclechat.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.api.PushApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePushApiFactory implements Factory<PushApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvidePushApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PushApi get() {
    // The factory keeps only the provider, so every get() repeats the lookup and calls
    // providePushApi again.
    return providePushApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePushApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePushApiFactory(okHttpClientProvider);
  }

  public static PushApi providePushApi(OkHttpClient okHttpClient) {
    PushApi api = NetworkModule.INSTANCE.providePushApi(okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
