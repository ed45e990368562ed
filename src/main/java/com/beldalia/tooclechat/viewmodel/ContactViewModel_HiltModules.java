/*
 * Registers ContactViewModel for Hilt view model injection. KeyModule, in the activity-retained
 * component, places a true entry in the key set that marks the class as Hilt-managed. BindsModule,
 * in the view model component, contributes the concrete instance to the ViewModel map under the
 * same class key.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ContactViewModel.class
)
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContactViewModel_HiltModules {
  private ContactViewModel_HiltModules() {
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
    public abstract ViewModel binds(ContactViewModel vm);
  }
}
