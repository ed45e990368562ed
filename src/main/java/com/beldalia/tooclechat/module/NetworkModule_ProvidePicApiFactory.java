/*
 * Supplies PicApi built from an OkHttpClient. get() takes a client from okHttpClientProvider and
 * calls providePicApi. That method has NetworkModule.INSTANCE build the API and passes it through
 * checkNotNullFromProvides before returning it.
 */
package com.beldalia.tooclechat.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.api.PicApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePicApiFactory implements Factory<PicApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvidePicApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PicApi get() {
    // Nothing is held between calls, so each get() rebuilds through providePicApi.
    return providePicApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePicApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePicApiFactory(okHttpClientProvider);
  }

  public static PicApi providePicApi(OkHttpClient okHttpClient) {
    PicApi api = NetworkModule.INSTANCE.providePicApi(okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
