/*
 * Builds a new SplashViewModel each time get() is called. It draws a PushRepository, a
 * LanguageRepository and an AppDatabase from the three held Provider objects, in that order, and passes
 * them to newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.database.AppDatabase;
import com.beldalia.tooclechat.repository.LanguageRepository;
import com.beldalia.tooclechat.repository.PushRepository;

public final class SplashViewModel_Factory implements Factory {
  private final Provider repositoryProvider;

  private final Provider languageRepositoryProvider;

  private final Provider databaseProvider;

  private SplashViewModel_Factory(Provider repositoryProvider,
      Provider languageRepositoryProvider,
      Provider databaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // The casts fix each field's role: repositoryProvider must yield a PushRepository
    // specifically. Swapping the arguments to create() compiles, because all three share the type
    // Provider, but then fails here with ClassCastException.
    return newInstance((PushRepository) repositoryProvider.get(),
        (LanguageRepository) languageRepositoryProvider.get(), (AppDatabase) databaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider repositoryProvider,
      Provider languageRepositoryProvider,
      Provider databaseProvider) {
    return new SplashViewModel_Factory(repositoryProvider, languageRepositoryProvider, databaseProvider);
  }

  public static SplashViewModel newInstance(PushRepository repository,
      LanguageRepository languageRepository, AppDatabase database) {
    // This is also usable without a factory when the three dependencies are already at hand.
    return new SplashViewModel(repository, languageRepository, database);
  }
}
