/*
 * Wraps one Provider of MainApi and, on every get(), builds a new AppVersionRepository from
 * whatever that source returns; newInstance allows the same construction without a factory.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.MainApi;

public final class AppVersionRepository_Factory implements Factory<AppVersionRepository> {
  private final Provider<MainApi> apiProvider;

  private AppVersionRepository_Factory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AppVersionRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AppVersionRepository_Factory create(Provider<MainApi> apiProvider) {
    return new AppVersionRepository_Factory(apiProvider);
  }

  public static AppVersionRepository newInstance(MainApi api) {
    return new AppVersionRepository(api);
  }
}
