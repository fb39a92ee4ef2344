/*
 * Builds BalanceThresholdViewModel from a single prefs provider: get fetches the prefs and hands
 * them to newInstance, which calls the constructor, and create simply wraps the provider.
 */
package com.ellara.ui.payments.threshold;

import com.ellara.data.prefs.EllaraPrefsImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for BalanceThresholdViewModel. Its only dependency is the concrete EllaraPrefsImpl,
 * not EllaraPrefs.
 */
public final class BalanceThresholdViewModel_Factory implements Factory<BalanceThresholdViewModel> {
  private final Provider<EllaraPrefsImpl> prefsProvider;

  public BalanceThresholdViewModel_Factory(Provider<EllaraPrefsImpl> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BalanceThresholdViewModel get() {
    // Makes a new view model on every call, and the prefs object is shared across them only if the
    // provider reuses it.
    return newInstance(prefsProvider.get());
  }

  public static BalanceThresholdViewModel_Factory create(
      Provider<EllaraPrefsImpl> prefsProvider) {
    return new BalanceThresholdViewModel_Factory(prefsProvider);
  }

  public static BalanceThresholdViewModel newInstance(EllaraPrefsImpl prefs) {
    return new BalanceThresholdViewModel(prefs);
  }
}
