/*
 * Builds PushUnreadMessageSync from two repositories, ChatRepository and InstantMessageRepository,
 * plus a TokenManager, each taken from its own d_2 source when get() runs. Unlike the other
 * factories here, it depends on repositories rather than directly on API or database objects.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import com.beldalia.tooclechat.data.local.TokenManager;

public final class PushUnreadMessageSync_Factory implements d_2<PushUnreadMessageSync> {
  private final d_2<ChatRepository> chatRepositoryProvider;

  private final d_2<InstantMessageRepository> instantMessageRepositoryProvider;

  private final d_2<TokenManager> tokenManagerProvider;

  private PushUnreadMessageSync_Factory(d_2<ChatRepository> chatRepositoryProvider,
      d_2<InstantMessageRepository> instantMessageRepositoryProvider,
      d_2<TokenManager> tokenManagerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.instantMessageRepositoryProvider = instantMessageRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public PushUnreadMessageSync get() {
    // Sources are resolved in argument order: chat repository, then instant-message repository,
    // then token manager. If any of their get() calls throws, no sync object is built and the
    // exception leaves this method.
    return newInstance(chatRepositoryProvider.get(), instantMessageRepositoryProvider.get(), tokenManagerProvider.get());
  }

  public static PushUnreadMessageSync_Factory create(d_2<ChatRepository> chatRepositoryProvider,
      d_2<InstantMessageRepository> instantMessageRepositoryProvider,
      d_2<TokenManager> tokenManagerProvider) {
    return new PushUnreadMessageSync_Factory(chatRepositoryProvider, instantMessageRepositoryProvider, tokenManagerProvider);
  }

  public static PushUnreadMessageSync newInstance(ChatRepository chatRepository,
      InstantMessageRepository instantMessageRepository, TokenManager tokenManager) {
    return new PushUnreadMessageSync(chatRepository, instantMessageRepository, tokenManager);
  }
}
