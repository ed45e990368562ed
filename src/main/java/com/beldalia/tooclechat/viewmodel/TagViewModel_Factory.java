/*
 * Builds a new TagViewModel on each get() call. It casts one held d_2 value to FriendRepository
 * and the other to TokenManager, then passes both to newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import Y5.d_2;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.repository.FriendRepository;

public final class TagViewModel_Factory implements d_2 {
  private final d_2 repositoryProvider;

  private final d_2 tokenManagerProvider;

  private TagViewModel_Factory(d_2 repositoryProvider,
      d_2 tokenManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public TagViewModel get() {
    // The repository is fetched before the token manager. A d_2 yielding the wrong type makes this
    // line throw ClassCastException, so create() must receive the arguments in repository,
    // token-manager order.
    return newInstance((FriendRepository) repositoryProvider.get(), (TokenManager) tokenManagerProvider.get());
  }

  public static TagViewModel_Factory create(d_2 repositoryProvider,
      d_2 tokenManagerProvider) {
    return new TagViewModel_Factory(repositoryProvider, tokenManagerProvider);
  }

  public static TagViewModel newInstance(FriendRepository repository, TokenManager tokenManager) {
    return new TagViewModel(repository, tokenManager);
  }
}
