/*
 * Dagger provider for SearchContactsUseCase, which is built with no dependencies.
 */
package com.beldalia.tooclechat.usecase;

import dagger.internal.Provider;

public final class SearchContactsUseCase_Factory implements Provider<SearchContactsUseCase> {
  @Override
  public SearchContactsUseCase get() {
    // Builds a new use case on every call; nothing is cached.
    return newInstance();
  }

  public static SearchContactsUseCase_Factory create() {
    // Returns the one shared factory, created when the JVM first initializes InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static SearchContactsUseCase newInstance() {
    return new SearchContactsUseCase();
  }

  public static final class InstanceHolder {
    static final SearchContactsUseCase_Factory INSTANCE = new SearchContactsUseCase_Factory();

    private InstanceHolder() {
    }
  }
}
