/*
 * Builds a new ResetPasswordViewModel on every get() call from the single held d_2 object, whose
 * value is cast to AuthRepository. The constructor is private, so create() is the only way to
 * obtain a factory.
 */
package com.beldalia.tooclechat.viewmodel;

import Y5.d_2;

import com.beldalia.tooclechat.repository.AuthRepository;

public final class ResetPasswordViewModel_Factory implements d_2 {
  private final d_2 authRepositoryProvider;

  private ResetPasswordViewModel_Factory(d_2 authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance((AuthRepository) authRepositoryProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      d_2 authRepositoryProvider) {
    return new ResetPasswordViewModel_Factory(authRepositoryProvider);
  }

  public static ResetPasswordViewModel newInstance(AuthRepository authRepository) {
    return new ResetPasswordViewModel(authRepository);
  }
}
