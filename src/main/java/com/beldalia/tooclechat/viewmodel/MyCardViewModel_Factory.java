/*
 * Builds MyCardViewModel objects from a ProfileRepository, an AiShopRepository and a TokenManager.
 * Each dependency is held as a Provider that create() stores. On every get(), the three values are
 * resolved and passed to newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.repository.AiShopRepository;
import com.beldalia.tooclechat.repository.ProfileRepository;

public final class MyCardViewModel_Factory implements Factory<MyCardViewModel> {
  /**
   * Despite its generic name, this field yields the ProfileRepository, which becomes the view
   * model's first constructor argument.
   */
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<AiShopRepository> aiShopRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  @Override
  public MyCardViewModel get() {
    // Asks all three Provider values again on every call and returns a new MyCardViewModel. The
    // arguments go in the order profile repository, AI shop repository, token manager.
    return newInstance(repositoryProvider.get(), aiShopRepositoryProvider.get(), tokenManagerProvider.get());
  }

  private MyCardViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<AiShopRepository> aiShopRepositoryProvider, Provider<TokenManager> tokenManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.aiShopRepositoryProvider = aiShopRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MyCardViewModel_Factory create(Provider<ProfileRepository> repositoryProvider,
      Provider<AiShopRepository> aiShopRepositoryProvider, Provider<TokenManager> tokenManagerProvider) {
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
