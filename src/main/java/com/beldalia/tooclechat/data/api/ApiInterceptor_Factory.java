/*
 * Builds ApiInterceptor objects on demand. get() takes a TokenManager from the stored
 * tokenManagerProvider and passes it to newInstance, which calls the constructor. create wraps a
 * provider, and callers that already hold a TokenManager can call newInstance directly.
 */
package com.beldalia.tooclechat.data.api;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.local.TokenManager;

public final class ApiInterceptor_Factory implements Factory<ApiInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  private ApiInterceptor_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ApiInterceptor get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static ApiInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new ApiInterceptor_Factory(tokenManagerProvider);
  }

  public static ApiInterceptor newInstance(TokenManager tokenManager) {
    return new ApiInterceptor(tokenManager);
  }
}
