/*
 * Dagger provider that builds SendMessageUseCase from a Context taken from an injected provider.
 */
package com.beldalia.tooclechat.usecase;

import dagger.internal.Provider;

import android.content.Context;

public final class SendMessageUseCase_Factory implements Provider<SendMessageUseCase> {
  private final Provider<Context> contextProvider;

  private SendMessageUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // Queries the Context provider on every call and constructs a new use case each time.
    return newInstance(contextProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared instance, because each factory keeps
   * its own provider.
   */
  public static SendMessageUseCase_Factory create(Provider<Context> contextProvider) {
    return new SendMessageUseCase_Factory(contextProvider);
  }

  public static SendMessageUseCase newInstance(Context context) {
    return new SendMessageUseCase(context);
  }
}
