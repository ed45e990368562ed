/*
 * Builds a new TagViewModel on each get() call. It casts one held Provider value to FriendRepository
 * and the other to TokenManager, then passes both to newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.repository.FriendRepository;

public final class TagViewModel_Factory implements Factory {
  private final Provider repositoryProvider;

  private final Provider tokenManagerProvider;

  private TagViewModel_Factory(Provider repositoryProvider,
      Provider tokenManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public TagViewModel get() {
    // The repository is fetched before the token manager. A Provider yielding the wrong type makes this
    // line throw ClassCastException, so create() must receive the arguments in repository,
    // token-manager order.
    return newInstance((FriendRepository) repositoryProvider.get(), (TokenManager) tokenManagerProvider.get());
  }

  public static TagViewModel_Factory create(Provider repositoryProvider,
      Provider tokenManagerProvider) {
    return new TagViewModel_Factory(repositoryProvider, tokenManagerProvider);
  }

  public static TagViewModel newInstance(FriendRepository repository, TokenManager tokenManager) {
    return new TagViewModel(repository, tokenManager);
  }
}
