/*
 * Builds AiShopRepository objects on demand: get() pulls an AiShopApi and an AlbumUploadApi from
 * the two stored Providers and hands them to newInstance, which calls the constructor directly.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.api.AiShopApi;
import com.beldalia.tooclechat.api.AlbumUploadApi;

public final class AiShopRepository_Factory implements Factory<AiShopRepository> {
  private final Provider<AiShopApi> apiProvider;

  private final Provider<AlbumUploadApi> uploadApiProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory; it just stores
   * the two sources and does not query them until get() runs.
   */
  private AiShopRepository_Factory(Provider<AiShopApi> apiProvider,
      Provider<AlbumUploadApi> uploadApiProvider) {
    this.apiProvider = apiProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public AiShopRepository get() {
    return newInstance(apiProvider.get(), uploadApiProvider.get());
  }

  public static AiShopRepository_Factory create(Provider<AiShopApi> apiProvider,
      Provider<AlbumUploadApi> uploadApiProvider) {
    return new AiShopRepository_Factory(apiProvider, uploadApiProvider);
  }

  public static AiShopRepository newInstance(AiShopApi api, AlbumUploadApi uploadApi) {
    return new AiShopRepository(api, uploadApi);
  }
}
