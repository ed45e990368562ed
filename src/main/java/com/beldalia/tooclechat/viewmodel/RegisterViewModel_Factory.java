/*
 * Builds a RegisterViewModel from two held Provider objects. get() takes each one's value, casts the
 * first to AuthRepository and the second to AppDatabase, and hands both to newInstance, so every
 * get() call yields a new view model.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.database.AppDatabase;
import com.beldalia.tooclechat.repository.AuthRepository;

public final class RegisterViewModel_Factory implements Factory {
  private final Provider authRepositoryProvider;

  private final Provider databaseProvider;

  private RegisterViewModel_Factory(Provider authRepositoryProvider,
      Provider databaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Java evaluates arguments left to right, so the repository is fetched before the database. A
    // value of the wrong type throws ClassCastException here, not in create().
    return newInstance((AuthRepository) authRepositoryProvider.get(), (AppDatabase) databaseProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider authRepositoryProvider, Provider databaseProvider) {
    return new RegisterViewModel_Factory(authRepositoryProvider, databaseProvider);
  }

  public static RegisterViewModel newInstance(AuthRepository authRepository,
      AppDatabase database) {
    return new RegisterViewModel(authRepository, database);
  }
}
