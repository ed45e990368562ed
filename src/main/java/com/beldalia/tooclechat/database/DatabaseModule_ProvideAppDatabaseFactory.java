/*
 * Supplies the AppDatabase. get() takes a Context from contextProvider and calls
 * provideAppDatabase, which gets the database from DatabaseModule.INSTANCE and passes it to the
 * not-null check of Preconditions before returning it.
 */
package com.beldalia.tooclechat.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    AppDatabase database = DatabaseModule.INSTANCE.provideAppDatabase(context);
    // The same database reference goes through checkNotNullFromProvides first and is then
    // returned.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
