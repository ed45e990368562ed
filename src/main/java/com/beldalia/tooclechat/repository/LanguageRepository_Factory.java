/*
 * Produces LanguageRepository objects from a MainApi and an AppDatabase; create() stores the two
 * Providers, and get() resolves them and forwards the results to newInstance.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.MainApi;
import com.beldalia.tooclechat.database.AppDatabase;

public final class LanguageRepository_Factory implements Factory<LanguageRepository> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private LanguageRepository_Factory(Provider<MainApi> apiProvider, Provider<AppDatabase> databaseProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LanguageRepository get() {
    return newInstance(apiProvider.get(), databaseProvider.get());
  }

  public static LanguageRepository_Factory create(Provider<MainApi> apiProvider,
      Provider<AppDatabase> databaseProvider) {
    return new LanguageRepository_Factory(apiProvider, databaseProvider);
  }

  /**
   * This method can be used without a factory when both dependencies are already at hand; it
   * performs no checks and simply calls the constructor.
   */
  public static LanguageRepository newInstance(MainApi api, AppDatabase database) {
    return new LanguageRepository(api, database);
  }
}
