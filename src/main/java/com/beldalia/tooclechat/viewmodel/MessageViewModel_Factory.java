/*
 * Builds MessageViewModel objects from a ChatRepository and a TokenManager. Both are held as Provider
 * values that create() stores. They are resolved on each get() and handed to newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.repository.ChatRepository;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  @Override
  public MessageViewModel get() {
    // No instance is kept: every call resolves both dependencies again and constructs a new
    // MessageViewModel, chat repository first and token manager second.
    return newInstance(chatRepositoryProvider.get(), tokenManagerProvider.get());
  }

  private MessageViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MessageViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new MessageViewModel_Factory(chatRepositoryProvider, tokenManagerProvider);
  }

  /**
   * Direct construction path for callers that already have a ChatRepository and a TokenManager,
   * with no Provider involved.
   */
  public static MessageViewModel newInstance(ChatRepository chatRepository,
      TokenManager tokenManager) {
    return new MessageViewModel(chatRepository, tokenManager);
  }
}
