/*
 * Makes ChatDetailViewModel injectable through Hilt's view model map. KeyModule, in the
 * activity-retained component, contributes a true entry to the key set that marks the class as
 * Hilt-managed. BindsModule, in the view model component, binds the concrete instance as a
 * ViewModel entry under the same class key.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChatDetailViewModel.class
)
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChatDetailViewModel_HiltModules {
  private ChatDetailViewModel_HiltModules() {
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
    public abstract ViewModel binds(ChatDetailViewModel vm);
  }
}
