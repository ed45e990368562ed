/*
 * Dagger provider for AppUpdateViewModel's key-set entry; it boxes the constant true from
 * KeyModule.provide.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Provider;

public final class AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the one shared instance from the holder class instead of creating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppUpdateViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
