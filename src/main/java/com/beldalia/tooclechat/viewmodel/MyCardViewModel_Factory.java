/*
 * Builds MyCardViewModel objects from a ProfileRepository, an AiShopRepository and a TokenManager.
 * Each dependency is held as a d_2 that create() stores. On every get(), the three values are
 * resolved and passed to newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import Y5.d_2;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.repository.AiShopRepository;
import com.beldalia.tooclechat.repository.ProfileRepository;

public final class MyCardViewModel_Factory implements d_2<MyCardViewModel> {
  /**
   * Despite its generic name, this field yields the ProfileRepository, which becomes the view
   * model's first constructor argument.
   */
  private final d_2<ProfileRepository> repositoryProvider;

  private final d_2<AiShopRepository> aiShopRepositoryProvider;

  private final d_2<TokenManager> tokenManagerProvider;

  @Override
  public MyCardViewModel get() {
    // Asks all three d_2 values again on every call and returns a new MyCardViewModel. The
    // arguments go in the order profile repository, AI shop repository, token manager.
    return newInstance(repositoryProvider.get(), aiShopRepositoryProvider.get(), tokenManagerProvider.get());
  }

  private MyCardViewModel_Factory(d_2<ProfileRepository> repositoryProvider,
      d_2<AiShopRepository> aiShopRepositoryProvider, d_2<TokenManager> tokenManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.aiShopRepositoryProvider = aiShopRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MyCardViewModel_Factory create(d_2<ProfileRepository> repositoryProvider,
      d_2<AiShopRepository> aiShopRepositoryProvider, d_2<TokenManager> tokenManagerProvider) {
    return new MyCardViewModel_Factory(repositoryProvider, aiShopRepositoryProvider, tokenManagerProvider);
  }

  /**
   * Static path straight to the constructor for callers that already hold the three dependencies.
   * The parameter order mirrors the constructor, so the profile repository comes first.
   */
  public static MyCardViewModel newInstance(ProfileRepository repository,
      AiShopRepository aiShopRepository, TokenManager tokenManager) {
    return new MyCardViewModel(repository, aiShopRepository, tokenManager);
  }
}
