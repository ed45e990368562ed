/*
 * Dagger provider for AddFriendViewModel that supplies a FriendRepository from its own provider.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Provider;

import com.beldalia.tooclechat.repository.FriendRepository;

public final class AddFriendViewModel_Factory implements Provider<AddFriendViewModel> {
  private final Provider<FriendRepository> friendRepositoryProvider;

  private AddFriendViewModel_Factory(Provider<FriendRepository> friendRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public AddFriendViewModel get() {
    // Each call builds a new view model and asks for the repository again; whether instances share
    // one repository depends on how its provider is scoped.
    return newInstance(friendRepositoryProvider.get());
  }

  public static AddFriendViewModel_Factory create(Provider<FriendRepository> friendRepositoryProvider) {
    return new AddFriendViewModel_Factory(friendRepositoryProvider);
  }

  /**
   * Static path for building the view model directly when a repository is already available.
   */
  public static AddFriendViewModel newInstance(FriendRepository friendRepository) {
    return new AddFriendViewModel(friendRepository);
  }
}
