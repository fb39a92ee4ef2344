/*
 * Makes PaymentMethodSelectionViewModel objects that need no dependencies, so the factory holds no
 * state and create hands every caller one shared factory.
 */
package com.ellara.paymentMethodsSelection;

import dagger.internal.Factory;

public final class PaymentMethodSelectionViewModel_Factory implements Factory<PaymentMethodSelectionViewModel> {
  @Override
  public PaymentMethodSelectionViewModel get() {
    return newInstance();
  }

  public static PaymentMethodSelectionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodSelectionViewModel newInstance() {
    return new PaymentMethodSelectionViewModel();
  }

  /**
   * The nested holder delays building the shared factory until create first reads INSTANCE; class
   * initialization runs this once per class loader.
   */
  private static final class InstanceHolder {
    private static final PaymentMethodSelectionViewModel_Factory INSTANCE = new PaymentMethodSelectionViewModel_Factory();
  }
}
