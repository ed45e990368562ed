/*
 * Builds AiShopRepository objects on demand: get() pulls an AiShopApi and an AlbumUploadApi from
 * the two stored d_2 sources and hands them to newInstance, which calls the constructor directly.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import com.beldalia.tooclechat.api.AiShopApi;
import com.beldalia.tooclechat.api.AlbumUploadApi;

public final class AiShopRepository_Factory implements d_2<AiShopRepository> {
  private final d_2<AiShopApi> apiProvider;

  private final d_2<AlbumUploadApi> uploadApiProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory; it just stores
   * the two sources and does not query them until get() runs.
   */
  private AiShopRepository_Factory(d_2<AiShopApi> apiProvider,
      d_2<AlbumUploadApi> uploadApiProvider) {
    this.apiProvider = apiProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public AiShopRepository get() {
    return newInstance(apiProvider.get(), uploadApiProvider.get());
  }

  public static AiShopRepository_Factory create(d_2<AiShopApi> apiProvider,
      d_2<AlbumUploadApi> uploadApiProvider) {
    return new AiShopRepository_Factory(apiProvider, uploadApiProvider);
  }

  public static AiShopRepository newInstance(AiShopApi api, AlbumUploadApi uploadApi) {
    return new AiShopRepository(api, uploadApi);
  }
}
