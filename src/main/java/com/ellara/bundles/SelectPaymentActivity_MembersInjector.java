/*
 * Fills the viewModel field of a SelectPaymentActivity with a PaymentMethodViewModel taken from
 * Dagger. injectMembers resolves the provider each time it runs and delegates to the static
 * injectViewModel, which writes straight to the field. That field must therefore stay reachable
 * from this package.
 */
package com.ellara.bundles;

import com.ellara.topup.topupnew.PaymentMethodViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPaymentActivity_MembersInjector implements MembersInjector<SelectPaymentActivity> {
  private final Provider<PaymentMethodViewModel> viewModelProvider;

  public SelectPaymentActivity_MembersInjector(
      Provider<PaymentMethodViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SelectPaymentActivity> create(
      Provider<PaymentMethodViewModel> viewModelProvider) {
    return new SelectPaymentActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SelectPaymentActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SelectPaymentActivity instance,
      PaymentMethodViewModel viewModel) {
    // Assigns whatever it receives, null included, and overwrites any view model the activity
    // already held.
    instance.viewModel = viewModel;
  }
}
