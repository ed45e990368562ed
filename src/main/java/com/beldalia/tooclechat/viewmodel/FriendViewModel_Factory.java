/*
 * Builds FriendViewModel objects from a FriendRepository and an AppDatabase. create() stores one
 * d_2 for each dependency. Each get() then draws a fresh value from both and passes them to
 * newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import Y5.d_2;

import com.beldalia.tooclechat.database.AppDatabase;
import com.beldalia.tooclechat.repository.FriendRepository;

public final class FriendViewModel_Factory implements d_2<FriendViewModel> {
  private final d_2<FriendRepository> repositoryProvider;

  private final d_2<AppDatabase> databaseProvider;

  @Override
  public FriendViewModel get() {
    // Nothing is cached here: every call asks both d_2 values again and returns a new
    // FriendViewModel, passing the repository first and the database second.
    return newInstance(repositoryProvider.get(), databaseProvider.get());
  }

  private FriendViewModel_Factory(d_2<FriendRepository> repositoryProvider,
      d_2<AppDatabase> databaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static FriendViewModel_Factory create(d_2<FriendRepository> repositoryProvider,
      d_2<AppDatabase> databaseProvider) {
    return new FriendViewModel_Factory(repositoryProvider, databaseProvider);
  }

  /**
   * Static route to the constructor, for callers that already hold both dependencies and need no
   * d_2.
   */
  public static FriendViewModel newInstance(FriendRepository repository, AppDatabase database) {
    return new FriendViewModel(repository, database);
  }
}
