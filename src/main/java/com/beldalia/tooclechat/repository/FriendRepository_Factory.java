/*
 * Supplies FriendRepository instances built from a MemberApi and a TokenManager; both come from
 * Providers held in final fields and are read only when get() runs.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.MemberApi;
import com.beldalia.tooclechat.data.local.TokenManager;

public final class FriendRepository_Factory implements Factory<FriendRepository> {
  private final Provider<MemberApi> memberApiProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private FriendRepository_Factory(Provider<MemberApi> memberApiProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.memberApiProvider = memberApiProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public FriendRepository get() {
    // Every call yields a distinct FriendRepository, since newInstance always invokes the
    // constructor; whether the underlying MemberApi or TokenManager is shared depends on what
    // their sources return.
    return newInstance(memberApiProvider.get(), tokenManagerProvider.get());
  }

  public static FriendRepository_Factory create(Provider<MemberApi> memberApiProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new FriendRepository_Factory(memberApiProvider, tokenManagerProvider);
  }

  public static FriendRepository newInstance(MemberApi memberApi, TokenManager tokenManager) {
    return new FriendRepository(memberApi, tokenManager);
  }
}
