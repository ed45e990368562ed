/*
 * Builds LoginViewModel objects from an AuthRepository and a TokenManager. create() captures one
 * d_2 for each dependency. get() resolves both at call time and passes them to newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import Y5.d_2;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.repository.AuthRepository;

public final class LoginViewModel_Factory implements d_2<LoginViewModel> {
  private final d_2<AuthRepository> authRepositoryProvider;

  private final d_2<TokenManager> tokenManagerProvider;

  @Override
  public LoginViewModel get() {
    // A new LoginViewModel is made on every call; the auth repository is passed first and the
    // token manager second, matching the constructor's parameter order.
    return newInstance(authRepositoryProvider.get(), tokenManagerProvider.get());
  }

  private LoginViewModel_Factory(d_2<AuthRepository> authRepositoryProvider,
      d_2<TokenManager> tokenManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static LoginViewModel_Factory create(d_2<AuthRepository> authRepositoryProvider,
      d_2<TokenManager> tokenManagerProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, tokenManagerProvider);
  }

  /**
   * Static path to the constructor for callers that already hold both objects, bypassing the d_2
   * lookups.
   */
  public static LoginViewModel newInstance(AuthRepository authRepository,
      TokenManager tokenManager) {
    return new LoginViewModel(authRepository, tokenManager);
  }
}
