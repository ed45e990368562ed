/*
 * Exposes KeyModule.provide() as a boxed Boolean through get(). The result is always true, so
 * get() always returns Boolean.TRUE. create() returns one shared instance instead of allocating a
 * new one.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;

public final class FriendCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FriendCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FriendCardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The instance is built when InstanceHolder is first loaded, which happens on the first
     * create() call, and is reused on every later call.
     */
    static final FriendCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
