/*
 * Registers LanguageListViewModel with Hilt's ViewModel map in two steps. KeyModule contributes
 * the class key inside the activity-retained component. BindsModule then binds an injected
 * LanguageListViewModel under that key, typed as ViewModel, within the ViewModel component.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LanguageListViewModel.class
)
public final class LanguageListViewModel_HiltModules {
  /**
   * Private constructor: the outer class is only a namespace for the two modules.
   */
  private LanguageListViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(LanguageListViewModel vm);
  }
}
