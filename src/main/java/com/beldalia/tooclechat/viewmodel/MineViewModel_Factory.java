/*
 * Builds MineViewModel objects from four dependencies: AuthRepository, ProfileRepository,
 * LanguageRepository and TokenManager. create() stores a Provider for each of them. get() resolves all
 * four at call time and forwards them to newInstance, which calls the constructor.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.repository.AuthRepository;
import com.beldalia.tooclechat.repository.LanguageRepository;
import com.beldalia.tooclechat.repository.ProfileRepository;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  @Override
  public MineViewModel get() {
    // Resolves the four Provider values left to right (auth, profile, language, token manager) and
    // builds a new MineViewModel each time. Reordering these arguments breaks compilation only
    // where the types differ; all four types are distinct here, so a mismatch cannot compile
    // silently.
    return newInstance(authRepositoryProvider.get(), profileRepositoryProvider.get(), languageRepositoryProvider.get(), tokenManagerProvider.get());
  }

  /**
   * Private, so instances come only from create(); the four fields are assigned once and never
   * change afterwards.
   */
  private MineViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MineViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new MineViewModel_Factory(authRepositoryProvider, profileRepositoryProvider, languageRepositoryProvider, tokenManagerProvider);
  }

  /**
   * Static constructor route for callers that already hold all four dependencies. The argument
   * order must match MineViewModel's constructor: auth, profile, language, then token manager.
   */
  public static MineViewModel newInstance(AuthRepository authRepository,
      ProfileRepository profileRepository, LanguageRepository languageRepository,
      TokenManager tokenManager) {
    return new MineViewModel(authRepository, profileRepository, languageRepository, tokenManager);
  }
}
