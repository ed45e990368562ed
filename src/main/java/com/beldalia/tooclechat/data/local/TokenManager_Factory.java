/*
 * Builds a TokenManager from a Context. Each get() asks contextProvider for a Context and passes
 * it to newInstance, which constructs a new TokenManager every time. create is the only way to get
 * a factory, because the constructor is private.
 */
package com.beldalia.tooclechat.data.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class TokenManager_Factory implements Factory<TokenManager> {
  private final Provider<Context> contextProvider;

  private TokenManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenManager get() {
    return newInstance(contextProvider.get());
  }

  public static TokenManager_Factory create(Provider<Context> contextProvider) {
    return new TokenManager_Factory(contextProvider);
  }

  public static TokenManager newInstance(Context context) {
    return new TokenManager(context);
  }
}
