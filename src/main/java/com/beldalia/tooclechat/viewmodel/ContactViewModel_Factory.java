/*
 * Creates ContactViewModel instances for Dagger from providers of the database, friend repository
 * and token manager. The create method only stores the providers. Each get call then fetches one
 * value from every provider and passes them to newInstance, which invokes the constructor, so each
 * call returns a new view model.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.database.AppDatabase;
import com.beldalia.tooclechat.repository.FriendRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  // Private, so the only way to obtain a factory is create.
  private ContactViewModel_Factory(Provider<AppDatabase> databaseProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ContactViewModel get() {
    // The order must follow the constructor: database, friend repository, token manager. Swapping
    // two arguments of different types would not compile, but reordering the constructor requires
    // updating this line.
    return newInstance(databaseProvider.get(), friendRepositoryProvider.get(), tokenManagerProvider.get());
  }

  public static ContactViewModel_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new ContactViewModel_Factory(databaseProvider, friendRepositoryProvider, tokenManagerProvider);
  }

  // Builds the view model from dependencies already in hand, bypassing the providers.
  public static ContactViewModel newInstance(AppDatabase database, FriendRepository friendRepository,
      TokenManager tokenManager) {
    return new ContactViewModel(database, friendRepository, tokenManager);
  }
}
