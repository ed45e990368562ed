/*
 * Constructs AuthRepository from three dependencies, an AuthApi, a TokenManager and a
 * ChatRepository, each drawn from its own Provider at the moment get() is called.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.AuthApi;
import com.beldalia.tooclechat.data.local.TokenManager;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private AuthRepository_Factory(Provider<AuthApi> authApiProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<ChatRepository> chatRepositoryProvider) {
    this.authApiProvider = authApiProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // The three sources are queried in argument order: auth API, then token manager, then chat
    // repository. None of them is touched before this point, because the constructor only assigns
    // fields, so creating the factory with create() has no effect on them.
    return newInstance(authApiProvider.get(), tokenManagerProvider.get(), chatRepositoryProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApi> authApiProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<ChatRepository> chatRepositoryProvider) {
    return new AuthRepository_Factory(authApiProvider, tokenManagerProvider, chatRepositoryProvider);
  }

  public static AuthRepository newInstance(AuthApi authApi, TokenManager tokenManager,
      ChatRepository chatRepository) {
    return new AuthRepository(authApi, tokenManager, chatRepository);
  }
}
