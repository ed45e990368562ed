/*
 * Builds MessageViewModel objects from a ChatRepository and a TokenManager. Both are held as d_2
 * values that create() stores. They are resolved on each get() and handed to newInstance.
 */
package com.beldalia.tooclechat.viewmodel;

import Y5.d_2;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.repository.ChatRepository;

public final class MessageViewModel_Factory implements d_2<MessageViewModel> {
  private final d_2<ChatRepository> chatRepositoryProvider;

  private final d_2<TokenManager> tokenManagerProvider;

  @Override
  public MessageViewModel get() {
    // No instance is kept: every call resolves both dependencies again and constructs a new
    // MessageViewModel, chat repository first and token manager second.
    return newInstance(chatRepositoryProvider.get(), tokenManagerProvider.get());
  }

  private MessageViewModel_Factory(d_2<ChatRepository> chatRepositoryProvider,
      d_2<TokenManager> tokenManagerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MessageViewModel_Factory create(d_2<ChatRepository> chatRepositoryProvider,
      d_2<TokenManager> tokenManagerProvider) {
    return new MessageViewModel_Factory(chatRepositoryProvider, tokenManagerProvider);
  }

  /**
   * Direct construction path for callers that already have a ChatRepository and a TokenManager,
   * with no d_2 involved.
   */
  public static MessageViewModel newInstance(ChatRepository chatRepository,
      TokenManager tokenManager) {
    return new MessageViewModel(chatRepository, tokenManager);
  }
}
