/*
 * Declares the entry point, installed in the singleton component, through which Hilt injects
 * members into the ToocleChatApplication instance.
 */
package com.beldalia.tooclechat.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point definition used to inject members into this {@link ToocleChatApplication}
 * instance.
 */
@OriginatingElement(
    topLevelClass = ToocleChatApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ToocleChatApplication_GeneratedInjector {
  /**
   * Takes the live application object and fills its injected fields from singleton-component
   * bindings.
   */
  void injectToocleChatApplication(ToocleChatApplication toocleChatApplication);
}
