/*
 * Dagger provider for ChangePasswordViewModel that supplies a ProfileRepository from an injected
 * provider.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Provider;

import com.beldalia.tooclechat.repository.ProfileRepository;

public final class ChangePasswordViewModel_Factory implements Provider<ChangePasswordViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private ChangePasswordViewModel_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Each call resolves the repository through its provider and constructs a new view model, so
    // repeated calls never return the same instance.
    return newInstance(repositoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new ChangePasswordViewModel_Factory(repositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(ProfileRepository repository) {
    // Static path for building the view model directly when a ProfileRepository is already
    // available.
    return new ChangePasswordViewModel(repository);
  }
}
