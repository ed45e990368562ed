/*
 * Exposes KeyModule.provide() as a boxed Boolean through get(), and that value is always true.
 * create() returns one shared instance rather than a new factory each time.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;

public final class MyCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyCardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built on the first load of InstanceHolder, triggered by create(), then shared by every later
     * caller.
     */
    static final MyCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
