/*
 * Registers FriendViewModel with Hilt's ViewModel map. KeyModule, in the activity-retained
 * component, puts the class into the key set. BindsModule, in the ViewModel component, maps the
 * injected FriendViewModel to that key as a ViewModel.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FriendViewModel.class
)
public final class FriendViewModel_HiltModules {
  private FriendViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; its only job is to mark FriendViewModel's key in the set, not to carry data.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(FriendViewModel vm);
  }
}
