/*
 * Produces LanguageRepository objects from a MainApi and an AppDatabase; create() stores the two
 * d_2 sources, and get() resolves them and forwards the results to newInstance.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import com.beldalia.tooclechat.data.api.MainApi;
import com.beldalia.tooclechat.database.AppDatabase;

public final class LanguageRepository_Factory implements d_2<LanguageRepository> {
  private final d_2<MainApi> apiProvider;

  private final d_2<AppDatabase> databaseProvider;

  private LanguageRepository_Factory(d_2<MainApi> apiProvider, d_2<AppDatabase> databaseProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LanguageRepository get() {
    return newInstance(apiProvider.get(), databaseProvider.get());
  }

  public static LanguageRepository_Factory create(d_2<MainApi> apiProvider,
      d_2<AppDatabase> databaseProvider) {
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
