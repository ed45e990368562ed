/*
 * Registers FriendCardViewModel with Hilt's ViewModel map. KeyModule adds the class to the key set
 * held in the activity-retained component. BindsModule then maps an injected FriendCardViewModel
 * to that key as a ViewModel inside the ViewModel component.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FriendCardViewModel.class
)
public final class FriendCardViewModel_HiltModules {
  /**
   * Private, so the outer class is never instantiated; it only groups the two nested modules.
   */
  private FriendCardViewModel_HiltModules() {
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
    public abstract ViewModel binds(FriendCardViewModel vm);
  }
}
