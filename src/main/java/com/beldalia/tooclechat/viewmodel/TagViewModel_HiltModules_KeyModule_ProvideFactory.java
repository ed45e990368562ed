/*
 * Exposes the KeyModule value through get(), which boxes the result of KeyModule.provide(), always
 * true, to Boolean.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;

public final class TagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TagViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this single instance on first use of InstanceHolder, and create() always
     * hands out this one object.
     */
    static final TagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
