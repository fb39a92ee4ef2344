/*
 * Builds NotificationPermissionViewModel objects from two providers, a Long splash timeout and
 * EllaraPrefs. Each get call reads both providers and passes the values to the static newInstance,
 * which holds the only constructor call.
 */
package com.ellara.onboarding.welcome;

import com.ellara.data.prefs.EllaraPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionViewModel_Factory implements Factory<NotificationPermissionViewModel> {
  private final Provider<Long> splashTimeoutProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  public NotificationPermissionViewModel_Factory(Provider<Long> splashTimeoutProvider,
      Provider<EllaraPrefs> prefsProvider) {
    this.splashTimeoutProvider = splashTimeoutProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationPermissionViewModel get() {
    // The Long from the provider is auto-unboxed to long here, so a null timeout throws
    // NullPointerException before the view model is built.
    return newInstance(splashTimeoutProvider.get(), prefsProvider.get());
  }

  public static NotificationPermissionViewModel_Factory create(
      Provider<Long> splashTimeoutProvider, Provider<EllaraPrefs> prefsProvider) {
    return new NotificationPermissionViewModel_Factory(splashTimeoutProvider, prefsProvider);
  }

  public static NotificationPermissionViewModel newInstance(long splashTimeout,
      EllaraPrefs prefs) {
    return new NotificationPermissionViewModel(splashTimeout, prefs);
  }
}
