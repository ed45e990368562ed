/*
 * Builds a new ResetPasswordViewModel on every get() call from the single held Provider object, whose
 * value is cast to AuthRepository. The constructor is private, so create() is the only way to
 * obtain a factory.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.repository.AuthRepository;

public final class ResetPasswordViewModel_Factory implements Factory {
  private final Provider authRepositoryProvider;

  private ResetPasswordViewModel_Factory(Provider authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance((AuthRepository) authRepositoryProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider authRepositoryProvider) {
    return new ResetPasswordViewModel_Factory(authRepositoryProvider);
  }

  public static ResetPasswordViewModel newInstance(AuthRepository authRepository) {
    return new ResetPasswordViewModel(authRepository);
  }
}
