/*
 * Creates ProfileRepository objects that depend only on a MemberApi, which is drawn from the
 * stored d_2 source each time get() is called and passed to the constructor through newInstance.
 */
package com.beldalia.tooclechat.repository;

import Y5.d_2;

import com.beldalia.tooclechat.data.api.MemberApi;

public final class ProfileRepository_Factory implements d_2<ProfileRepository> {
  private final d_2<MemberApi> apiProvider;

  private ProfileRepository_Factory(d_2<MemberApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ProfileRepository_Factory create(d_2<MemberApi> apiProvider) {
    return new ProfileRepository_Factory(apiProvider);
  }

  public static ProfileRepository newInstance(MemberApi api) {
    return new ProfileRepository(api);
  }
}
