/*
 * Dagger provider for AddFriendViewModel's key-set entry, boxing the constant true that
 * KeyModule.provide returns.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Provider;

public final class AddFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance from the holder class, so repeated calls give back the
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddFriendViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AddFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFriendViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
