/*
 * Hooks ChatViewModel into Hilt's view model lookup. KeyModule, installed in the activity-retained
 * component, adds the class to the key set of Hilt-managed view models. BindsModule, installed in
 * the view model component, maps the concrete ChatViewModel to the ViewModel type under its class
 * key.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChatViewModel.class
)
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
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
    public abstract ViewModel binds(ChatViewModel vm);
  }
}
