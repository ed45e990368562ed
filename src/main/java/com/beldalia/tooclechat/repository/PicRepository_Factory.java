/*
 * Wraps a d_2 source of PicApi; each get() reads the API from it and returns a new PicRepository,
 * while newInstance offers the same construction to callers that already have a PicApi.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import com.beldalia.tooclechat.api.PicApi;

public final class PicRepository_Factory implements d_2<PicRepository> {
  private final d_2<PicApi> apiProvider;

  private PicRepository_Factory(d_2<PicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PicRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PicRepository_Factory create(d_2<PicApi> apiProvider) {
    return new PicRepository_Factory(apiProvider);
  }

  public static PicRepository newInstance(PicApi api) {
    return new PicRepository(api);
  }
}
