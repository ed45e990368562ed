/*
 * Generated-style base class of the @HiltAndroidApp application. It owns the application
 * component manager, which builds DaggerToocleChatApplication_HiltComponents_SingletonC once from
 * the application context, and injects ToocleChatApplication's fields at the start of onCreate,
 * before the subclass body runs.
 */
package com.beldalia.tooclechat.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ToocleChatApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerToocleChatApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ToocleChatApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((ToocleChatApplication_GeneratedInjector) generatedComponent()).injectToocleChatApplication(UnsafeCasts.<ToocleChatApplication>unsafeCast(this));
    }
  }
}
