/*
 * Supplies the AppDatabase. get() takes a Context from contextProvider and calls
 * provideAppDatabase, which gets the database from DatabaseModule.INSTANCE and passes it to c_2.k
 * before returning it.
 */
package com.beldalia.tooclechat.database;

import V5.c_2;

import Y5.d_2;

import android.content.Context;

public final class DatabaseModule_ProvideAppDatabaseFactory implements d_2<AppDatabase> {
  private final d_2<Context> contextProvider;

  private DatabaseModule_ProvideAppDatabaseFactory(d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(
      d_2<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    AppDatabase database = DatabaseModule.INSTANCE.provideAppDatabase(context);
    // The same database reference goes through c_2.k first and is then returned.
    c_2.k(database);
    return database;
  }
}
