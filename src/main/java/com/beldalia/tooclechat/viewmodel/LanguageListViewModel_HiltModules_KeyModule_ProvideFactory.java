/*
 * Wraps KeyModule.provide() so that get() yields a boxed Boolean, which is always true. create()
 * returns one shared instance rather than allocating a new factory per call.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;

public final class LanguageListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LanguageListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LanguageListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: the instance is created on the first load of InstanceHolder, triggered by
     * create(), and shared afterwards.
     */
    static final LanguageListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
