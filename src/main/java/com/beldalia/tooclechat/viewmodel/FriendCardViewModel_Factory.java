/*
 * Builds FriendCardViewModel instances for Dagger from a single friend repository provider. The
 * create method stores the provider, and each get resolves it and passes the result to
 * newInstance, which calls the constructor.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.beldalia.tooclechat.repository.FriendRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FriendCardViewModel_Factory implements Factory<FriendCardViewModel> {
  private final Provider<FriendRepository> repositoryProvider;

  private FriendCardViewModel_Factory(Provider<FriendRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FriendCardViewModel get() {
    // The provider is queried on every call, so each get returns a new view model; whether the
    // repository is shared depends on that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static FriendCardViewModel_Factory create(
      Provider<FriendRepository> repositoryProvider) {
    return new FriendCardViewModel_Factory(repositoryProvider);
  }

  public static FriendCardViewModel newInstance(FriendRepository repository) {
    return new FriendCardViewModel(repository);
  }
}
