/*
 * Creates a MicrophonePermissionViewModel from a splash timeout, the app prefs and an
 * AppConfigDataSource. The constructor and create only store the three providers, so nothing is
 * resolved until get reads them in constructor order and passes them through newInstance.
 */
package com.ellara.onboarding;

import com.ellara.data.local.AppConfigDataSource;
import com.ellara.data.prefs.EllaraPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicrophonePermissionViewModel_Factory implements Factory<MicrophonePermissionViewModel> {
  private final Provider<Long> splashTimeoutProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<AppConfigDataSource> dataSourceProvider;

  public MicrophonePermissionViewModel_Factory(Provider<Long> splashTimeoutProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<AppConfigDataSource> dataSourceProvider) {
    this.splashTimeoutProvider = splashTimeoutProvider;
    this.prefsProvider = prefsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MicrophonePermissionViewModel get() {
    // splashTimeoutProvider yields a boxed Long that is unboxed to the long parameter of
    // newInstance, so a null from that provider throws NullPointerException here rather than
    // inside the view model.
    return newInstance(splashTimeoutProvider.get(), prefsProvider.get(), dataSourceProvider.get());
  }

  public static MicrophonePermissionViewModel_Factory create(
      Provider<Long> splashTimeoutProvider, Provider<EllaraPrefs> prefsProvider,
      Provider<AppConfigDataSource> dataSourceProvider) {
    return new MicrophonePermissionViewModel_Factory(splashTimeoutProvider, prefsProvider, dataSourceProvider);
  }

  public static MicrophonePermissionViewModel newInstance(long splashTimeout,
      EllaraPrefs prefs, AppConfigDataSource dataSource) {
    return new MicrophonePermissionViewModel(splashTimeout, prefs, dataSource);
  }
}
