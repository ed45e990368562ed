/*
 * Builds ApiInterceptor objects on demand. get() takes a TokenManager from the stored
 * tokenManagerProvider and passes it to newInstance, which calls the constructor. create wraps a
 * provider, and callers that already hold a TokenManager can call newInstance directly.
 */
package com.beldalia.tooclechat.data.api;

import Y5.d_2;

import com.beldalia.tooclechat.data.local.TokenManager;

public final class ApiInterceptor_Factory implements d_2<ApiInterceptor> {
  private final d_2<TokenManager> tokenManagerProvider;

  private ApiInterceptor_Factory(d_2<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ApiInterceptor get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static ApiInterceptor_Factory create(d_2<TokenManager> tokenManagerProvider) {
    return new ApiInterceptor_Factory(tokenManagerProvider);
  }

  public static ApiInterceptor newInstance(TokenManager tokenManager) {
    return new ApiInterceptor(tokenManager);
  }
}
