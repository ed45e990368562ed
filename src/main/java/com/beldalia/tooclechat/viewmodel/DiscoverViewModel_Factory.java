/*
 * Produces DiscoverViewModel instances for Dagger from a repository provider and a history store
 * provider. The create method stores both, and get resolves them on each call and passes them to
 * newInstance, which invokes the constructor.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.beldalia.tooclechat.repository.DiscoverHistoryStore;
import com.beldalia.tooclechat.repository.DiscoverRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  private final Provider<DiscoverRepository> repositoryProvider;

  private final Provider<DiscoverHistoryStore> historyProvider;

  private DiscoverViewModel_Factory(Provider<DiscoverRepository> repositoryProvider,
      Provider<DiscoverHistoryStore> historyProvider) {
    this.repositoryProvider = repositoryProvider;
    this.historyProvider = historyProvider;
  }

  @Override
  public DiscoverViewModel get() {
    // Repository first, then history store, matching the constructor. Every call builds a separate
    // view model.
    return newInstance(repositoryProvider.get(), historyProvider.get());
  }

  public static DiscoverViewModel_Factory create(Provider<DiscoverRepository> repositoryProvider,
      Provider<DiscoverHistoryStore> historyProvider) {
    return new DiscoverViewModel_Factory(repositoryProvider, historyProvider);
  }

  // Skips the providers when both dependencies are already available.
  public static DiscoverViewModel newInstance(DiscoverRepository repository,
      DiscoverHistoryStore history) {
    return new DiscoverViewModel(repository, history);
  }
}
