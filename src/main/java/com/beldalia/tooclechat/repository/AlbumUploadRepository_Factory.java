/*
 * Supplies AlbumUploadRepository instances: each get() call asks the stored sources for an
 * AlbumUploadApi and a TokenManager, then builds a new repository through newInstance.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.api.AlbumUploadApi;
import com.beldalia.tooclechat.data.local.TokenManager;

public final class AlbumUploadRepository_Factory implements Factory<AlbumUploadRepository> {
  private final Provider<AlbumUploadApi> apiProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private AlbumUploadRepository_Factory(Provider<AlbumUploadApi> apiProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.apiProvider = apiProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AlbumUploadRepository get() {
    // Java evaluates arguments left to right, so the API source is queried before the token
    // manager source, and every call returns a newly constructed repository.
    return newInstance(apiProvider.get(), tokenManagerProvider.get());
  }

  public static AlbumUploadRepository_Factory create(Provider<AlbumUploadApi> apiProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new AlbumUploadRepository_Factory(apiProvider, tokenManagerProvider);
  }

  public static AlbumUploadRepository newInstance(AlbumUploadApi api,
      TokenManager tokenManager) {
    return new AlbumUploadRepository(api, tokenManager);
  }
}
