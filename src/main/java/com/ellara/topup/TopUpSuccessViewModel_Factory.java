/*
 * Produces TopUpSuccessViewModel instances for Dagger, each built around a DialerService taken
 * from a stored Provider.
 */
package com.ellara.topup;

import com.ellara.webservices.DialerService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopUpSuccessViewModel_Factory implements Factory<TopUpSuccessViewModel> {
  private final Provider<DialerService> dialerServiceProvider;

  public TopUpSuccessViewModel_Factory(Provider<DialerService> dialerServiceProvider) {
    this.dialerServiceProvider = dialerServiceProvider;
  }

  // Reads the dialer service from its provider on every call, then builds a fresh view model with
  // it.
  @Override
  public TopUpSuccessViewModel get() {
    return newInstance(dialerServiceProvider.get());
  }

  public static TopUpSuccessViewModel_Factory create(
      Provider<DialerService> dialerServiceProvider) {
    return new TopUpSuccessViewModel_Factory(dialerServiceProvider);
  }

  // Lets callers build the view model with an existing DialerService, skipping the provider.
  public static TopUpSuccessViewModel newInstance(DialerService dialerService) {
    return new TopUpSuccessViewModel(dialerService);
  }
}
