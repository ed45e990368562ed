/*
 * Assembles InstantMessageRepository from a MemberApi and an AppDatabase, the same pair
 * ChatRepository_Factory uses, fetching both from their Providers at each get().
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.MemberApi;
import com.beldalia.tooclechat.database.AppDatabase;

public final class InstantMessageRepository_Factory implements Factory<InstantMessageRepository> {
  private final Provider<MemberApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private InstantMessageRepository_Factory(Provider<MemberApi> apiProvider,
      Provider<AppDatabase> databaseProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InstantMessageRepository get() {
    // Following Java's left-to-right argument order, the API source is asked first and then the
    // database source. If either fails, the exception propagates out of get() and no repository is
    // built.
    return newInstance(apiProvider.get(), databaseProvider.get());
  }

  public static InstantMessageRepository_Factory create(Provider<MemberApi> apiProvider,
      Provider<AppDatabase> databaseProvider) {
    return new InstantMessageRepository_Factory(apiProvider, databaseProvider);
  }

  public static InstantMessageRepository newInstance(MemberApi api, AppDatabase database) {
    return new InstantMessageRepository(api, database);
  }
}
