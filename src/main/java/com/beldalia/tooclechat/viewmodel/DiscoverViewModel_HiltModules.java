/*
 * Ties DiscoverViewModel into Hilt's view model injection. KeyModule, in the activity-retained
 * component, adds the class to the key set Hilt consults to tell its view models apart.
 * BindsModule, in the view model component, binds the concrete instance as a ViewModel in the map
 * under that class key.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DiscoverViewModel.class
)
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DiscoverViewModel_HiltModules {
  private DiscoverViewModel_HiltModules() {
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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(DiscoverViewModel vm);
  }
}
