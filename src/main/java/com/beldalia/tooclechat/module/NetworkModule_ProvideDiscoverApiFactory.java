/*
 * Supplies DiscoverApi, which needs no inputs. provideDiscoverApi asks NetworkModule.INSTANCE for
 * it and passes the result to checkNotNullFromProvides. The stateless factory is shared through
 * InstanceHolder, so create never builds a second one.
 */
package com.beldalia.tooclechat.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.beldalia.tooclechat.api.DiscoverApi;

public final class NetworkModule_ProvideDiscoverApiFactory implements Factory<DiscoverApi> {
  @Override
  public DiscoverApi get() {
    return provideDiscoverApi();
  }

  public static NetworkModule_ProvideDiscoverApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscoverApi provideDiscoverApi() {
    DiscoverApi api = NetworkModule.INSTANCE.provideDiscoverApi();
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public static final class InstanceHolder {
    /**
     * Built lazily when create first reads the holder class.
     */
    static final NetworkModule_ProvideDiscoverApiFactory INSTANCE = new NetworkModule_ProvideDiscoverApiFactory();

    private InstanceHolder() {
    }
  }
}
