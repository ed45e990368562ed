/*
 * Builds FriendViewModel objects from a FriendRepository and an AppDatabase. create() stores one
 * Provider for each dependency. Each get() then draws a fresh value from both and passes them to
 * newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.database.AppDatabase;
import com.beldalia.tooclechat.repository.FriendRepository;

public final class FriendViewModel_Factory implements Factory<FriendViewModel> {
  private final Provider<FriendRepository> repositoryProvider;

  private final Provider<AppDatabase> databaseProvider;

  @Override
  public FriendViewModel get() {
    // Nothing is cached here: every call asks both Provider values again and returns a new
    // FriendViewModel, passing the repository first and the database second.
    return newInstance(repositoryProvider.get(), databaseProvider.get());
  }

  private FriendViewModel_Factory(Provider<FriendRepository> repositoryProvider,
      Provider<AppDatabase> databaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static FriendViewModel_Factory create(Provider<FriendRepository> repositoryProvider,
      Provider<AppDatabase> databaseProvider) {
    return new FriendViewModel_Factory(repositoryProvider, databaseProvider);
  }

  /**
   * Static route to the constructor, for callers that already hold both dependencies and need no
   * Provider.
   */
  public static FriendViewModel newInstance(FriendRepository repository, AppDatabase database) {
    return new FriendViewModel(repository, database);
  }
}
