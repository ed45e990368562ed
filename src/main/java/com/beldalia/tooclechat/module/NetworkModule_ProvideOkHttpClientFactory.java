/*
 * Builds the OkHttpClient from an ApiInterceptor taken from apiInterceptorProvider.
 * provideOkHttpClient delegates to NetworkModule.INSTANCE and passes the client to c_2.k. The API
 * factories here take an OkHttpClient provider, so the chain runs from TokenManager to
 * ApiInterceptor to OkHttpClient to each API.
 */
package com.beldalia.tooclechat.module;

import V5.c_2;

import Y5.d_2;

import com.beldalia.tooclechat.data.api.ApiInterceptor;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements d_2<OkHttpClient> {
  private final d_2<ApiInterceptor> apiInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientFactory(
      d_2<ApiInterceptor> apiInterceptorProvider) {
    this.apiInterceptorProvider = apiInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call fetches the interceptor again and builds a new client through provideOkHttpClient.
    return provideOkHttpClient(apiInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      d_2<ApiInterceptor> apiInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(apiInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiInterceptor apiInterceptor) {
    OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(apiInterceptor);
    c_2.k(client);
    return client;
  }
}
