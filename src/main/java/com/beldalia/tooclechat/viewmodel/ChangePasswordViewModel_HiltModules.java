/*
 * Registers ChangePasswordViewModel with Hilt through two nested modules that work as a pair.
 * KeyModule adds the class to the key set held in the activity-retained component. BindsModule
 * places the concrete view model into the ViewModel map in the view model component, so Hilt's
 * factory can both recognise the class and build it.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChangePasswordViewModel.class
)
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChangePasswordViewModel_HiltModules {
  // Only holds the nested modules, so it is never instantiated.
  private ChangePasswordViewModel_HiltModules() {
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
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }
}
