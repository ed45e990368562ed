/*
 * Builds the OkHttpClient from an ApiInterceptor taken from apiInterceptorProvider.
 * provideOkHttpClient delegates to NetworkModule.INSTANCE and passes the client to
 * checkNotNullFromProvides. The API factories here take an OkHttpClient provider, so the chain
 * runs from TokenManager to ApiInterceptor to OkHttpClient to each API.
 */
package com.beldalia.tooclechat.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.ApiInterceptor;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ApiInterceptor> apiInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientFactory(
      Provider<ApiInterceptor> apiInterceptorProvider) {
    this.apiInterceptorProvider = apiInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call fetches the interceptor again and builds a new client through provideOkHttpClient.
    return provideOkHttpClient(apiInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<ApiInterceptor> apiInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(apiInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiInterceptor apiInterceptor) {
    OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(apiInterceptor);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
