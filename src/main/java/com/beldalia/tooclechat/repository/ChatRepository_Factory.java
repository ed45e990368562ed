/*
 * Produces ChatRepository objects by combining a MemberApi with an AppDatabase, both fetched from
 * stored d_2 sources on each get() and passed to newInstance.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import com.beldalia.tooclechat.data.api.MemberApi;
import com.beldalia.tooclechat.database.AppDatabase;

public final class ChatRepository_Factory implements d_2<ChatRepository> {
  private final d_2<MemberApi> apiProvider;

  private final d_2<AppDatabase> databaseProvider;

  private ChatRepository_Factory(d_2<MemberApi> apiProvider, d_2<AppDatabase> databaseProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(apiProvider.get(), databaseProvider.get());
  }

  public static ChatRepository_Factory create(d_2<MemberApi> apiProvider,
      d_2<AppDatabase> databaseProvider) {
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
