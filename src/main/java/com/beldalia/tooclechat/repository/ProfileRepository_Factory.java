/*
 * Creates ProfileRepository objects that depend only on a MemberApi, which is drawn from the
 * stored Provider each time get() is called and passed to the constructor through newInstance.
 */
package com.beldalia.tooclechat.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.beldalia.tooclechat.data.api.MemberApi;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<MemberApi> apiProvider;

  private ProfileRepository_Factory(Provider<MemberApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<MemberApi> apiProvider) {
    return new ProfileRepository_Factory(apiProvider);
  }

  public static ProfileRepository newInstance(MemberApi api) {
    return new ProfileRepository(api);
  }
}
