/*
 * Dagger provider for AppUpdateViewModel that supplies an AppVersionRepository from an injected
 * provider.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Provider;

import com.beldalia.tooclechat.repository.AppVersionRepository;

public final class AppUpdateViewModel_Factory implements Provider<AppUpdateViewModel> {
  private final Provider<AppVersionRepository> repositoryProvider;

  private AppUpdateViewModel_Factory(Provider<AppVersionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    // Asks the repository provider again on each call and constructs a fresh view model every
    // time.
    return newInstance(repositoryProvider.get());
  }

  public static AppUpdateViewModel_Factory create(Provider<AppVersionRepository> repositoryProvider) {
    return new AppUpdateViewModel_Factory(repositoryProvider);
  }

  public static AppUpdateViewModel newInstance(AppVersionRepository repository) {
    // Static path for building the view model directly from a repository already in hand.
    return new AppUpdateViewModel(repository);
  }
}
