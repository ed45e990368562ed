/*
 * Builds a PushRepository around a PushApi: create() keeps the API source, and get() queries it
 * and constructs a fresh repository on every call.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import com.beldalia.tooclechat.api.PushApi;

public final class PushRepository_Factory implements d_2<PushRepository> {
  private final d_2<PushApi> apiProvider;

  private PushRepository_Factory(d_2<PushApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PushRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PushRepository_Factory create(d_2<PushApi> apiProvider) {
    return new PushRepository_Factory(apiProvider);
  }

  public static PushRepository newInstance(PushApi api) {
    return new PushRepository(api);
  }
}
