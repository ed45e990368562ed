/*
 * Supplies AlbumUploadRepository instances: each get() call asks the stored sources for an
 * AlbumUploadApi and a TokenManager, then builds a new repository through newInstance.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import com.beldalia.tooclechat.api.AlbumUploadApi;
import com.beldalia.tooclechat.data.local.TokenManager;

public final class AlbumUploadRepository_Factory implements d_2<AlbumUploadRepository> {
  private final d_2<AlbumUploadApi> apiProvider;

  private final d_2<TokenManager> tokenManagerProvider;

  private AlbumUploadRepository_Factory(d_2<AlbumUploadApi> apiProvider,
      d_2<TokenManager> tokenManagerProvider) {
    this.apiProvider = apiProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AlbumUploadRepository get() {
    // Java evaluates arguments left to right, so the API source is queried before the token
    // manager source, and every call returns a newly constructed repository.
    return newInstance(apiProvider.get(), tokenManagerProvider.get());
  }

  public static AlbumUploadRepository_Factory create(d_2<AlbumUploadApi> apiProvider,
      d_2<TokenManager> tokenManagerProvider) {
    return new AlbumUploadRepository_Factory(apiProvider, tokenManagerProvider);
  }

  public static AlbumUploadRepository newInstance(AlbumUploadApi api,
      TokenManager tokenManager) {
    return new AlbumUploadRepository(api, tokenManager);
  }
}
