/*
 * Dagger provider that builds AiShopViewModel from three injected providers: a repository, a token
 * manager and an application Context. The factory keeps only these providers and resolves them
 * when get runs.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Provider;

import android.content.Context;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.repository.AiShopRepository;

public final class AiShopViewModel_Factory implements Provider<AiShopViewModel> {
  private final Provider<AiShopRepository> repositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<Context> appContextProvider;

  private AiShopViewModel_Factory(Provider<AiShopRepository> repositoryProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AiShopViewModel get() {
    // Fetches dependencies in the order repository, token manager, context and builds a new view
    // model on each call; the argument order must match the AiShopViewModel constructor.
    return newInstance(repositoryProvider.get(), tokenManagerProvider.get(), appContextProvider.get());
  }

  public static AiShopViewModel_Factory create(Provider<AiShopRepository> repositoryProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<Context> appContextProvider) {
    // Returns a new factory each time, holding the three providers unchanged; none of them is
    // called until get.
    return new AiShopViewModel_Factory(repositoryProvider, tokenManagerProvider, appContextProvider);
  }

  public static AiShopViewModel newInstance(AiShopRepository repository, TokenManager tokenManager,
      Context appContext) {
    return new AiShopViewModel(repository, tokenManager, appContext);
  }
}
