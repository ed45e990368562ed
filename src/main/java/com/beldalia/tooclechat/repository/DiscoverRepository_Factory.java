/*
 * Builds a DiscoverRepository around a DiscoverApi: create() wraps the API source, and each later
 * get() fetches the API from it and returns a new repository via newInstance.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.api.DiscoverApi;

public final class DiscoverRepository_Factory implements Factory<DiscoverRepository> {
  private final Provider<DiscoverApi> apiProvider;

  private DiscoverRepository_Factory(Provider<DiscoverApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DiscoverRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DiscoverRepository_Factory create(Provider<DiscoverApi> apiProvider) {
    return new DiscoverRepository_Factory(apiProvider);
  }

  public static DiscoverRepository newInstance(DiscoverApi api) {
    return new DiscoverRepository(api);
  }
}
