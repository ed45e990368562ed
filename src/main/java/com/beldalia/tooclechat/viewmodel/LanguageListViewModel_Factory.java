/*
 * Builds LanguageListViewModel objects from the single LanguageRepository dependency. That
 * dependency comes from a stored Provider, which is queried each time get() runs.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.repository.LanguageRepository;

public final class LanguageListViewModel_Factory implements Factory<LanguageListViewModel> {
  private final Provider<LanguageRepository> repositoryProvider;

  @Override
  public LanguageListViewModel get() {
    // Each call fetches the repository again and constructs a new view model, so two calls give
    // two separate instances.
    return newInstance(repositoryProvider.get());
  }

  private LanguageListViewModel_Factory(Provider<LanguageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static LanguageListViewModel_Factory create(Provider<LanguageRepository> repositoryProvider) {
    return new LanguageListViewModel_Factory(repositoryProvider);
  }

  public static LanguageListViewModel newInstance(LanguageRepository repository) {
    return new LanguageListViewModel(repository);
  }
}
