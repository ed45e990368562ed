/*
 * Builds ChatDetailViewModel instances for Dagger from three providers. The create method stores
 * the providers, and get pulls one value from each and hands them to newInstance, which calls the
 * constructor. Dependencies are resolved on every get call, not when the factory is made.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.beldalia.tooclechat.database.AppDatabase;
import com.beldalia.tooclechat.repository.ChatRepository;
import com.beldalia.tooclechat.repository.FriendRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatDetailViewModel_Factory implements Factory<ChatDetailViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<AppDatabase> databaseProvider;

  // Private so that instances come only through create.
  private ChatDetailViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider, Provider<AppDatabase> databaseProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChatDetailViewModel get() {
    // The argument order must match the constructor: chat repository, friend repository, database.
    // Each call yields a new view model.
    return newInstance(chatRepositoryProvider.get(), friendRepositoryProvider.get(), databaseProvider.get());
  }

  public static ChatDetailViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<AppDatabase> databaseProvider) {
    return new ChatDetailViewModel_Factory(chatRepositoryProvider, friendRepositoryProvider, databaseProvider);
  }

  // Constructs the view model directly from dependencies already in hand, skipping the providers.
  public static ChatDetailViewModel newInstance(ChatRepository chatRepository,
      FriendRepository friendRepository, AppDatabase database) {
    return new ChatDetailViewModel(chatRepository, friendRepository, database);
  }
}
