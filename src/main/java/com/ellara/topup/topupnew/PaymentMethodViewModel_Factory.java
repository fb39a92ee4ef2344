/*
 * Provides PaymentMethodViewModel instances for Dagger from a single TopUpService provider, which
 * the constructor stores and get reads.
 */
package com.ellara.topup.topupnew;

import com.ellara.webservices.TopUpService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  private final Provider<TopUpService> topUpServiceProvider;

  public PaymentMethodViewModel_Factory(Provider<TopUpService> topUpServiceProvider) {
    this.topUpServiceProvider = topUpServiceProvider;
  }

  // Reads the service from its provider on each call and builds a new view model, so no view model
  // is cached here.
  @Override
  public PaymentMethodViewModel get() {
    return newInstance(topUpServiceProvider.get());
  }

  public static PaymentMethodViewModel_Factory create(
      Provider<TopUpService> topUpServiceProvider) {
    return new PaymentMethodViewModel_Factory(topUpServiceProvider);
  }

  public static PaymentMethodViewModel newInstance(TopUpService topUpService) {
    return new PaymentMethodViewModel(topUpService);
  }
}
