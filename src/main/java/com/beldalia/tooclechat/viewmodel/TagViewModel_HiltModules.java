/*
 * Registers TagViewModel with Hilt in two parts. BindsModule, installed in ViewModelComponent,
 * binds it into the view model map. KeyModule, installed in ActivityRetainedComponent, adds its
 * key to the key set.
 */
package com.beldalia.tooclechat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules that register {@link TagViewModel} in the view model map.
 */
@OriginatingElement(
    topLevelClass = TagViewModel.class
)
public final class TagViewModel_HiltModules {
  private TagViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(TagViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This always returns true, so the entry signals only membership.
      return true;
    }
  }
}
