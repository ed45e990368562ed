/*
 * Creates DiscoverHistoryStore objects that need only an Android Context; get() takes the Context
 * from its stored Provider each time and constructs a new store around it.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class DiscoverHistoryStore_Factory implements Factory<DiscoverHistoryStore> {
  private final Provider<Context> contextProvider;

  private DiscoverHistoryStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoverHistoryStore get() {
    return newInstance(contextProvider.get());
  }

  public static DiscoverHistoryStore_Factory create(Provider<Context> contextProvider) {
    return new DiscoverHistoryStore_Factory(contextProvider);
  }

  public static DiscoverHistoryStore newInstance(Context context) {
    return new DiscoverHistoryStore(context);
  }
}
