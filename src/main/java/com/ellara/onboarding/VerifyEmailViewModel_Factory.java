/*
 * Produces a VerifyEmailViewModel from a ConfigService, the app prefs, a Validator and an Android
 * Context. The constructor and create only keep the four providers. get resolves them in that
 * order at call time and routes them through newInstance to the view model constructor.
 */
package com.ellara.onboarding;

import android.content.Context;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.Validator;
import com.ellara.webservices.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailViewModel_Factory implements Factory<VerifyEmailViewModel> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<Validator> validatorProvider;

  /**
   * The field is typed as plain Context, so the factory accepts whatever Context the binding
   * supplies and makes no check of its own.
   */
  private final Provider<Context> applicationContextProvider;

  public VerifyEmailViewModel_Factory(Provider<ConfigService> configServiceProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<Validator> validatorProvider,
      Provider<Context> applicationContextProvider) {
    this.configServiceProvider = configServiceProvider;
    this.prefsProvider = prefsProvider;
    this.validatorProvider = validatorProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    // Resolution happens on each call, and newInstance always uses new, so a fresh
    // VerifyEmailViewModel is built every time even when every provider returns a shared instance.
    return newInstance(configServiceProvider.get(), prefsProvider.get(), validatorProvider.get(), applicationContextProvider.get());
  }

  public static VerifyEmailViewModel_Factory create(Provider<ConfigService> configServiceProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<Validator> validatorProvider,
      Provider<Context> applicationContextProvider) {
    return new VerifyEmailViewModel_Factory(configServiceProvider, prefsProvider, validatorProvider, applicationContextProvider);
  }

  public static VerifyEmailViewModel newInstance(ConfigService configService,
      EllaraPrefs prefs, Validator validator, Context applicationContext) {
    return new VerifyEmailViewModel(configService, prefs, validator, applicationContext);
  }
}
