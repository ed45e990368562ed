/*
 * Exposes the KeyModule value through get(), which boxes the result of KeyModule.provide(), always
 * true, to Boolean.
 */
package com.beldalia.tooclechat.viewmodel;

import Y5.d_2;

public final class TagViewModel_HiltModules_KeyModule_ProvideFactory implements d_2 {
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
