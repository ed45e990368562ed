/*
 * Turns KeyModule.provide into a Dagger Factory of Boolean whose get boxes the constant true. The
 * create method returns the same instance every time, built lazily in InstanceHolder when that
 * holder class is first touched, so no synchronisation is needed.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditBusinessCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditBusinessCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditBusinessCardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final EditBusinessCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditBusinessCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
