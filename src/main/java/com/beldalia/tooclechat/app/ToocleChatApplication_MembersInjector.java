/*
 * Sets the application's language service, worker factory and push API fields from three providers
 * held since creation. create stores the providers; injectMembers reads each one and hands its
 * value to the matching static setter, which writes the field directly.
 */
package com.beldalia.tooclechat.app;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.internal.Provider;

import com.beldalia.tooclechat.api.PushApi;
import com.beldalia.tooclechat.service.LanguageService;

import dagger.MembersInjector;

public final class ToocleChatApplication_MembersInjector implements MembersInjector<ToocleChatApplication> {
  /**
   * Each provider's get() result is cast to the field's type, so a provider returning another type
   * fails with ClassCastException during injection.
   */
  private final Provider languageServiceProvider;

  private final Provider workerFactoryProvider;

  private final Provider pushApiProvider;

  private ToocleChatApplication_MembersInjector(Provider languageServiceProvider,
      Provider workerFactoryProvider, Provider pushApiProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.pushApiProvider = pushApiProvider;
  }

  /**
   * Fields are set in a fixed order, language service, worker factory, then push API; if one get()
   * throws, the later fields stay unset.
   */
  @Override
  public void injectMembers(ToocleChatApplication instance) {
    ToocleChatApplication_MembersInjector.injectLanguageService(instance, (LanguageService) languageServiceProvider.get());
    ToocleChatApplication_MembersInjector.injectWorkerFactory(instance, (HiltWorkerFactory) workerFactoryProvider.get());
    ToocleChatApplication_MembersInjector.injectPushApi(instance, (PushApi) pushApiProvider.get());
  }

  public static MembersInjector<ToocleChatApplication> create(
      Provider languageServiceProvider,
      Provider workerFactoryProvider, Provider pushApiProvider) {
    return new ToocleChatApplication_MembersInjector(languageServiceProvider, workerFactoryProvider, pushApiProvider);
  }

  /**
   * The static setters can also be called on their own; they assign the fields directly, so those
   * fields can't be private.
   */
  public static void injectLanguageService(ToocleChatApplication instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectWorkerFactory(ToocleChatApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectPushApi(ToocleChatApplication instance, PushApi pushApi) {
    instance.pushApi = pushApi;
  }
}
