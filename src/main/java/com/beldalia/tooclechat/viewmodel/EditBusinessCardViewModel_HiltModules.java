/*
 * Makes EditBusinessCardViewModel available to Hilt's view model factory. KeyModule, installed in
 * the activity-retained component, contributes a true entry to the key set naming the class as
 * Hilt-managed. BindsModule, installed in the view model component, maps the concrete instance to
 * ViewModel under that class key.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EditBusinessCardViewModel.class
)
@SuppressWarnings({"unchecked", "rawtypes"})
public final class EditBusinessCardViewModel_HiltModules {
  private EditBusinessCardViewModel_HiltModules() {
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
    public abstract ViewModel binds(EditBusinessCardViewModel vm);
  }
}
