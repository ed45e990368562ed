/*
 * Creates DiscoverHistoryStore objects that need only an Android Context; get() takes the Context
 * from its stored d_2 source each time and constructs a new store around it.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import android.content.Context;

public final class DiscoverHistoryStore_Factory implements d_2<DiscoverHistoryStore> {
  private final d_2<Context> contextProvider;

  private DiscoverHistoryStore_Factory(d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoverHistoryStore get() {
    return newInstance(contextProvider.get());
  }

  public static DiscoverHistoryStore_Factory create(d_2<Context> contextProvider) {
    return new DiscoverHistoryStore_Factory(contextProvider);
  }

  public static DiscoverHistoryStore newInstance(Context context) {
    return new DiscoverHistoryStore(context);
  }
}
