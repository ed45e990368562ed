/*
 * Builds PushUnreadMessageSync from two repositories, ChatRepository and InstantMessageRepository,
 * plus a TokenManager, each taken from its own Provider when get() runs. Unlike the other
 * factories here, it depends on repositories rather than directly on API or database objects.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.local.TokenManager;

public final class PushUnreadMessageSync_Factory implements Factory<PushUnreadMessageSync> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<InstantMessageRepository> instantMessageRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private PushUnreadMessageSync_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<InstantMessageRepository> instantMessageRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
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

  public static PushUnreadMessageSync_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<InstantMessageRepository> instantMessageRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new PushUnreadMessageSync_Factory(chatRepositoryProvider, instantMessageRepositoryProvider, tokenManagerProvider);
  }

  public static PushUnreadMessageSync newInstance(ChatRepository chatRepository,
      InstantMessageRepository instantMessageRepository, TokenManager tokenManager) {
    return new PushUnreadMessageSync(chatRepository, instantMessageRepository, tokenManager);
  }
}
