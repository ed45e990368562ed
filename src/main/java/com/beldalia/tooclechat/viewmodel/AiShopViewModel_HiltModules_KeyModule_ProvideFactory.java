/*
 * Dagger provider for AiShopViewModel's key-set entry; get boxes the true returned by
 * KeyModule.provide.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Provider;

public final class AiShopViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AiShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Single shared factory, created once when the JVM initializes InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AiShopViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AiShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AiShopViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
