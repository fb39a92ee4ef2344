/*
 * Fills the viewModel field of a TopUpPaymentMethodActivity with a PaymentMethodViewModel from the
 * stored provider; the assignment in injectViewModel needs that field to be non-private and
 * reachable from this package.
 */
package com.ellara.topup.topupnew;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopUpPaymentMethodActivity_MembersInjector implements MembersInjector<TopUpPaymentMethodActivity> {
  private final Provider<PaymentMethodViewModel> viewModelProvider;

  public TopUpPaymentMethodActivity_MembersInjector(
      Provider<PaymentMethodViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TopUpPaymentMethodActivity> create(
      Provider<PaymentMethodViewModel> viewModelProvider) {
    return new TopUpPaymentMethodActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TopUpPaymentMethodActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  // Static, so the view model can also be set directly, for example with an instance built by
  // PaymentMethodViewModel_Factory.newInstance, without a provider.
  public static void injectViewModel(TopUpPaymentMethodActivity instance,
      PaymentMethodViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
