/*
 * Wraps one d_2 source of MainApi and, on every get(), builds a new AppVersionRepository from
 * whatever that source returns; newInstance allows the same construction without a factory.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import com.beldalia.tooclechat.data.api.MainApi;

public final class AppVersionRepository_Factory implements d_2<AppVersionRepository> {
  private final d_2<MainApi> apiProvider;

  private AppVersionRepository_Factory(d_2<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AppVersionRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AppVersionRepository_Factory create(d_2<MainApi> apiProvider) {
    return new AppVersionRepository_Factory(apiProvider);
  }

  public static AppVersionRepository newInstance(MainApi api) {
    return new AppVersionRepository(api);
  }
}
