/*
 * Builds a PushRepository around a PushApi: create() keeps the API source, and get() queries it
 * and constructs a fresh repository on every call.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.api.PushApi;

public final class PushRepository_Factory implements Factory<PushRepository> {
  private final Provider<PushApi> apiProvider;

  private PushRepository_Factory(Provider<PushApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PushRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PushRepository_Factory create(Provider<PushApi> apiProvider) {
    return new PushRepository_Factory(apiProvider);
  }

  public static PushRepository newInstance(PushApi api) {
    return new PushRepository(api);
  }
}
