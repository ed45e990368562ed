/*
 * Supplies AlbumUploadApi with no dependencies. NetworkModule.INSTANCE builds it with no
 * arguments, and the result goes through checkNotNullFromProvides. The factory holds no fields,
 * so create always returns the single instance kept in InstanceHolder.
 */
package com.beldalia.tooclechat.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.beldalia.tooclechat.api.AlbumUploadApi;

public final class NetworkModule_ProvideAlbumUploadApiFactory implements Factory<AlbumUploadApi> {
  @Override
  public AlbumUploadApi get() {
    return provideAlbumUploadApi();
  }

  public static NetworkModule_ProvideAlbumUploadApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlbumUploadApi provideAlbumUploadApi() {
    AlbumUploadApi api = NetworkModule.INSTANCE.provideAlbumUploadApi();
    Preconditions.checkNotNullFromProvides(api);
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
