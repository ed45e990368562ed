/*
 * Builds LanguageListViewModel objects from the single LanguageRepository dependency. That
 * dependency comes from a stored d_2, which is queried each time get() runs.
 */
package com.beldalia.tooclechat.viewmodel;

import Y5.d_2;

import com.beldalia.tooclechat.repository.LanguageRepository;

public final class LanguageListViewModel_Factory implements d_2<LanguageListViewModel> {
  private final d_2<LanguageRepository> repositoryProvider;

  @Override
  public LanguageListViewModel get() {
    // Each call fetches the repository again and constructs a new view model, so two calls give
    // two separate instances.
    return newInstance(repositoryProvider.get());
  }

  private LanguageListViewModel_Factory(d_2<LanguageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static LanguageListViewModel_Factory create(d_2<LanguageRepository> repositoryProvider) {
    return new LanguageListViewModel_Factory(repositoryProvider);
  }

  public static LanguageListViewModel newInstance(LanguageRepository repository) {
    return new LanguageListViewModel(repository);
  }
}
