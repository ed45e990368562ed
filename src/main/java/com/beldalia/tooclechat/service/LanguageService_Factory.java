/*
 * Builds LanguageService objects on demand from two stored sources. get() asks the repository
 * source and then the database source for a value, casts each one, and passes both to newInstance.
 * newInstance constructs a fresh LanguageService on every call, so repeated get() calls never
 * share an instance.
 */
package com.beldalia.tooclechat.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.database.AppDatabase;
import com.beldalia.tooclechat.repository.LanguageRepository;

public final class LanguageService_Factory implements Factory {
  private final Provider repositoryProvider;

  private final Provider databaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private LanguageService_Factory(Provider repositoryProvider, Provider databaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LanguageService get() {
    // Java evaluates arguments left to right, so the repository is fetched before the database; a
    // value of the wrong type fails here with ClassCastException.
    return newInstance((LanguageRepository) repositoryProvider.get(), (AppDatabase) databaseProvider.get());
  }

  public static LanguageService_Factory create(Provider repositoryProvider, Provider databaseProvider) {
    return new LanguageService_Factory(repositoryProvider, databaseProvider);
  }

  public static LanguageService newInstance(LanguageRepository repository, AppDatabase database) {
    return new LanguageService(repository, database);
  }
}
