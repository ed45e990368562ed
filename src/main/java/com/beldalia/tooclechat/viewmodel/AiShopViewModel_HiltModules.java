/*
 * Hilt modules that register AiShopViewModel. KeyModule is installed in the activity-retained
 * component and adds the view model to Hilt's key set. BindsModule is installed in the view model
 * component and binds AiShopViewModel into the ViewModel map, so Hilt can build it when asked for
 * its key. Private constructors stop any instantiation.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AiShopViewModel.class
)
public final class AiShopViewModel_HiltModules {
  private AiShopViewModel_HiltModules() {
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
    public abstract ViewModel binds(AiShopViewModel vm);
  }
}
