/*
 * Supplies MemberApi from an OkHttpClient. get() pulls a client from okHttpClientProvider and
 * calls provideMemberApi. That method asks NetworkModule.INSTANCE for the API and passes it to
 * checkNotNullFromProvides before returning it.
 */
package com.beldalia.tooclechat.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.MemberApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideMemberApiFactory implements Factory<MemberApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideMemberApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MemberApi get() {
    // The factory stores nothing but the provider, so every get() repeats both the lookup and the
    // build.
    return provideMemberApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideMemberApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideMemberApiFactory(okHttpClientProvider);
  }

  public static MemberApi provideMemberApi(OkHttpClient okHttpClient) {
    MemberApi api = NetworkModule.INSTANCE.provideMemberApi(okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
