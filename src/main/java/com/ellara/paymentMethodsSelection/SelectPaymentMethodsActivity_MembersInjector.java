/*
 * Fills the viewModel field of an existing SelectPaymentMethodsActivity with a
 * PaymentMethodViewModel taken from a provider. injectMembers reads one value and delegates to the
 * static injectViewModel, which assigns the field directly. Injection therefore happens after the
 * activity is constructed, not through its constructor.
 */
package com.ellara.paymentMethodsSelection;

import com.ellara.topup.topupnew.PaymentMethodViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPaymentMethodsActivity_MembersInjector implements MembersInjector<SelectPaymentMethodsActivity> {
  private final Provider<PaymentMethodViewModel> viewModelProvider;

  public SelectPaymentMethodsActivity_MembersInjector(
      Provider<PaymentMethodViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SelectPaymentMethodsActivity> create(
      Provider<PaymentMethodViewModel> viewModelProvider) {
    return new SelectPaymentMethodsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SelectPaymentMethodsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SelectPaymentMethodsActivity instance,
      PaymentMethodViewModel viewModel) {
    // Writing the field directly means viewModel in the activity cannot be private; there is no
    // null check, so a null from the provider is stored as is.
    instance.viewModel = viewModel;
  }
}
