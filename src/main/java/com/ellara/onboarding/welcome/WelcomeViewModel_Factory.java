/*
 * Produces a new WelcomeViewModel on each get call. It resolves EllaraPrefs through the stored
 * provider and passes it to newInstance; create wraps the constructor for callers that hold only a
 * provider.
 */
package com.ellara.onboarding.welcome;

import com.ellara.data.prefs.EllaraPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  /**
   * A provider is held rather than a prefs instance, so lookup waits until get runs.
   */
  private final Provider<EllaraPrefs> prefsProvider;

  public WelcomeViewModel_Factory(Provider<EllaraPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public WelcomeViewModel get() {
    return newInstance(prefsProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<EllaraPrefs> prefsProvider) {
    return new WelcomeViewModel_Factory(prefsProvider);
  }

  public static WelcomeViewModel newInstance(EllaraPrefs prefs) {
    return new WelcomeViewModel(prefs);
  }
}
