/*
 * Produces ChatRepository objects by combining a MemberApi with an AppDatabase, both fetched from
 * stored Providers on each get() and passed to newInstance.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.MemberApi;
import com.beldalia.tooclechat.database.AppDatabase;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<MemberApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private ChatRepository_Factory(Provider<MemberApi> apiProvider, Provider<AppDatabase> databaseProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(apiProvider.get(), databaseProvider.get());
  }

  public static ChatRepository_Factory create(Provider<MemberApi> apiProvider,
      Provider<AppDatabase> databaseProvider) {
    return new ChatRepository_Factory(apiProvider, databaseProvider);
  }

  /**
   * This static entry point skips the sources entirely, so callers that already hold a MemberApi
   * and an AppDatabase can build the repository directly.
   */
  public static ChatRepository newInstance(MemberApi api, AppDatabase database) {
    return new ChatRepository(api, database);
  }
}
