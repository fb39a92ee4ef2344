/*
 * Builds PaymentHistoryViewModel from providers for the account service, the bundle service and
 * the concrete EllaraPrefsImpl. create stores the three providers. get draws one value from each,
 * in parameter order, and passes them to newInstance, which calls the constructor. No result is
 * kept, so every get call gives a new view model.
 */
package com.ellara.ui.payments.history;

import com.ellara.data.prefs.EllaraPrefsImpl;
import com.ellara.webservices.AccountService;
import com.ellara.webservices.BundleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentHistoryViewModel_Factory implements Factory<PaymentHistoryViewModel> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<BundleService> bundleServiceProvider;

  /**
   * Typed to the concrete EllaraPrefsImpl, so the binding must supply that class and not only the
   * EllaraPrefs interface.
   */
  private final Provider<EllaraPrefsImpl> prefsProvider;

  public PaymentHistoryViewModel_Factory(
      Provider<AccountService> accountServiceProvider,
      Provider<BundleService> bundleServiceProvider,
      Provider<EllaraPrefsImpl> prefsProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.bundleServiceProvider = bundleServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PaymentHistoryViewModel get() {
    return newInstance(
        accountServiceProvider.get(), bundleServiceProvider.get(), prefsProvider.get());
  }

  public static PaymentHistoryViewModel_Factory create(
      Provider<AccountService> accountServiceProvider,
      Provider<BundleService> bundleServiceProvider,
      Provider<EllaraPrefsImpl> prefsProvider) {
    return new PaymentHistoryViewModel_Factory(
        accountServiceProvider, bundleServiceProvider, prefsProvider);
  }

  public static PaymentHistoryViewModel newInstance(
      AccountService accountService, BundleService bundleService, EllaraPrefsImpl prefs) {
    return new PaymentHistoryViewModel(accountService, bundleService, prefs);
  }
}
