/*
 * Creates WelcomeBackViewModel objects from a single EllaraPrefs provider. get asks the provider
 * each time and forwards the result to newInstance, so every call returns a new view model.
 */
package com.ellara.onboarding.welcome;

import com.ellara.data.prefs.EllaraPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeBackViewModel_Factory implements Factory<WelcomeBackViewModel> {
  private final Provider<EllaraPrefs> prefsProvider;

  public WelcomeBackViewModel_Factory(Provider<EllaraPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public WelcomeBackViewModel get() {
    return newInstance(prefsProvider.get());
  }

  public static WelcomeBackViewModel_Factory create(Provider<EllaraPrefs> prefsProvider) {
    return new WelcomeBackViewModel_Factory(prefsProvider);
  }

  /**
   * Usable without a provider, for example to build the view model from a prefs instance already
   * held.
   */
  public static WelcomeBackViewModel newInstance(EllaraPrefs prefs) {
    return new WelcomeBackViewModel(prefs);
  }
}
