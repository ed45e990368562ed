/*
 * Supplies AlbumUploadApi with no dependencies. NetworkModule.INSTANCE builds it with no
 * arguments, and the result goes through c_2.k. The factory holds no fields, so create always
 * returns the single instance kept in InstanceHolder.
 */
package com.beldalia.tooclechat.module;

import V5.c_2;

import Y5.d_2;

import com.beldalia.tooclechat.api.AlbumUploadApi;

public final class NetworkModule_ProvideAlbumUploadApiFactory implements d_2<AlbumUploadApi> {
  @Override
  public AlbumUploadApi get() {
    return provideAlbumUploadApi();
  }

  public static NetworkModule_ProvideAlbumUploadApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlbumUploadApi provideAlbumUploadApi() {
    AlbumUploadApi api = NetworkModule.INSTANCE.provideAlbumUploadApi();
    c_2.k(api);
    return api;
  }

  /**
   * A nested holder, so INSTANCE is built only when create first reads it.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideAlbumUploadApiFactory INSTANCE = new NetworkModule_ProvideAlbumUploadApiFactory();

    private InstanceHolder() {
    }
  }
}
