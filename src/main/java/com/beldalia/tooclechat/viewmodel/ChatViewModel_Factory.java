/*
 * Builds ChatViewModel instances for Dagger from six providers. The create method wraps them in a
 * factory, and get resolves each provider once and passes the values to newInstance, which calls
 * the ChatViewModel constructor. The factory keeps no view model of its own, so every get yields a
 * fresh one.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.beldalia.tooclechat.database.AppDatabase;
import com.beldalia.tooclechat.repository.AlbumUploadRepository;
import com.beldalia.tooclechat.repository.ChatRepository;
import com.beldalia.tooclechat.repository.FriendRepository;
import com.beldalia.tooclechat.repository.InstantMessageRepository;
import com.beldalia.tooclechat.usecase.SendMessageUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  // Providers are stored in the same order as the constructor parameters, so keep the fields,
  // create, get and newInstance aligned when adding or removing a dependency.
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<AlbumUploadRepository> albumUploadRepositoryProvider;

  private final Provider<InstantMessageRepository> instantMessageRepositoryProvider;

  // Private, so instances come only through create.
  private ChatViewModel_Factory(Provider<AppDatabase> databaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<AlbumUploadRepository> albumUploadRepositoryProvider,
      Provider<InstantMessageRepository> instantMessageRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.albumUploadRepositoryProvider = albumUploadRepositoryProvider;
    this.instantMessageRepositoryProvider = instantMessageRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // Providers are called left to right, database first. Two get calls mean twelve provider calls
    // and two distinct view models, while whether the database or repositories are shared depends
    // on each provider's own scope.
    return newInstance(databaseProvider.get(), chatRepositoryProvider.get(), friendRepositoryProvider.get(), sendMessageUseCaseProvider.get(), albumUploadRepositoryProvider.get(), instantMessageRepositoryProvider.get());
  }

  // Allocates a new factory on each call; no provider is invoked until get.
  public static ChatViewModel_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<AlbumUploadRepository> albumUploadRepositoryProvider,
      Provider<InstantMessageRepository> instantMessageRepositoryProvider) {
    return new ChatViewModel_Factory(databaseProvider, chatRepositoryProvider, friendRepositoryProvider, sendMessageUseCaseProvider, albumUploadRepositoryProvider, instantMessageRepositoryProvider);
  }

  // Receives the send-message use case as smuc and builds the view model without providers, for
  // callers that already hold every dependency.
  public static ChatViewModel newInstance(AppDatabase database, ChatRepository chatRepository,
      FriendRepository friendRepository, SendMessageUseCase smuc,
      AlbumUploadRepository albumUploadRepository,
      InstantMessageRepository instantMessageRepository) {
    return new ChatViewModel(database, chatRepository, friendRepository, smuc, albumUploadRepository, instantMessageRepository);
  }
}
