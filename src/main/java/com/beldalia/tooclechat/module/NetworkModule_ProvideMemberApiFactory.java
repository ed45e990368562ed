/*
 * Supplies MemberApi from an OkHttpClient. get() pulls a client from okHttpClientProvider and
 * calls provideMemberApi. That method asks NetworkModule.INSTANCE for the API and passes it to
 * c_2.k before returning it.
 */
package com.beldalia.tooclechat.module;

import V5.c_2;

import Y5.d_2;

import com.beldalia.tooclechat.data.api.MemberApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideMemberApiFactory implements d_2<MemberApi> {
  private final d_2<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideMemberApiFactory(d_2<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MemberApi get() {
    // The factory stores nothing but the provider, so every get() repeats both the lookup and the
    // build.
    return provideMemberApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideMemberApiFactory create(
      d_2<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideMemberApiFactory(okHttpClientProvider);
  }

  public static MemberApi provideMemberApi(OkHttpClient okHttpClient) {
    MemberApi api = NetworkModule.INSTANCE.provideMemberApi(okHttpClient);
    c_2.k(api);
    return api;
  }
}
