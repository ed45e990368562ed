/*
 * Hilt modules that register AddFriendViewModel for injection. KeyModule is installed in the
 * activity-retained component and adds the view model to Hilt's key set. BindsModule is installed
 * in the view model component and binds the concrete class into the ViewModel map. Private
 * constructors keep the holder and both modules from being instantiated.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddFriendViewModel.class
)
public final class AddFriendViewModel_HiltModules {
  private AddFriendViewModel_HiltModules() {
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
    public abstract ViewModel binds(AddFriendViewModel vm);
  }
}
