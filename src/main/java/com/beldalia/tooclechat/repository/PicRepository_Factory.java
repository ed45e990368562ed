/*
 * Wraps a Provider of PicApi; each get() reads the API from it and returns a new PicRepository,
 * while newInstance offers the same construction to callers that already have a PicApi.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.api.PicApi;

public final class PicRepository_Factory implements Factory<PicRepository> {
  private final Provider<PicApi> apiProvider;

  private PicRepository_Factory(Provider<PicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PicRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PicRepository_Factory create(Provider<PicApi> apiProvider) {
    return new PicRepository_Factory(apiProvider);
  }

  public static PicRepository newInstance(PicApi api) {
    return new PicRepository(api);
  }
}
