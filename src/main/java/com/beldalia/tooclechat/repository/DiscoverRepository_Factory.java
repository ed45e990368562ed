/*
 * Builds a DiscoverRepository around a DiscoverApi: create() wraps the API source, and each later
 * get() fetches the API from it and returns a new repository via newInstance.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import com.beldalia.tooclechat.api.DiscoverApi;

public final class DiscoverRepository_Factory implements d_2<DiscoverRepository> {
  private final d_2<DiscoverApi> apiProvider;

  private DiscoverRepository_Factory(d_2<DiscoverApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DiscoverRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DiscoverRepository_Factory create(d_2<DiscoverApi> apiProvider) {
    return new DiscoverRepository_Factory(apiProvider);
  }

  public static DiscoverRepository newInstance(DiscoverApi api) {
    return new DiscoverRepository(api);
  }
}
