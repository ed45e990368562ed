/*
 * Builds LoginViewModel objects from an AuthRepository and a TokenManager. create() captures one
 * Provider for each dependency. get() resolves both at call time and passes them to newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.repository.AuthRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  @Override
  public LoginViewModel get() {
    // A new LoginViewModel is made on every call; the auth repository is passed first and the
    // token manager second, matching the constructor's parameter order.
    return newInstance(authRepositoryProvider.get(), tokenManagerProvider.get());
  }

  private LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, tokenManagerProvider);
  }

  /**
   * Static path to the constructor for callers that already hold both objects, bypassing the Provider
   * lookups.
   */
  public static LoginViewModel newInstance(AuthRepository authRepository,
      TokenManager tokenManager) {
    return new LoginViewModel(authRepository, tokenManager);
  }
}
