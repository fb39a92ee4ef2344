/*
 * Builds BundleRatesViewModel instances for Dagger from four providers: a destination service, a
 * bundle service, a top-up service and a URL locator. The constructor and create only store the
 * providers without resolving them. Each get call then asks every provider for an instance and
 * hands the four values to newInstance, which passes them to the view model constructor in that
 * same order.
 */
package com.ellara.brdetails;

import com.ellara.utils.UrlLocator;
import com.ellara.webservices.BundleService;
import com.ellara.webservices.DestinationService;
import com.ellara.webservices.TopUpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleRatesViewModel_Factory implements Factory<BundleRatesViewModel> {
  private final Provider<DestinationService> serviceProvider;

  private final Provider<BundleService> bundleServiceProvider;

  private final Provider<TopUpService> topUpServiceProvider;

  private final Provider<UrlLocator> urlLocatorProvider;

  public BundleRatesViewModel_Factory(Provider<DestinationService> serviceProvider,
      Provider<BundleService> bundleServiceProvider, Provider<TopUpService> topUpServiceProvider,
      Provider<UrlLocator> urlLocatorProvider) {
    this.serviceProvider = serviceProvider;
    this.bundleServiceProvider = bundleServiceProvider;
    this.topUpServiceProvider = topUpServiceProvider;
    this.urlLocatorProvider = urlLocatorProvider;
  }

  @Override
  public BundleRatesViewModel get() {
    // The providers are resolved again on every call, so whether two view models share a service
    // depends on how each provider is scoped, not on this factory.
    return newInstance(serviceProvider.get(), bundleServiceProvider.get(), topUpServiceProvider.get(), urlLocatorProvider.get());
  }

  public static BundleRatesViewModel_Factory create(
      Provider<DestinationService> serviceProvider,
      Provider<BundleService> bundleServiceProvider,
      Provider<TopUpService> topUpServiceProvider,
      Provider<UrlLocator> urlLocatorProvider) {
    return new BundleRatesViewModel_Factory(serviceProvider, bundleServiceProvider, topUpServiceProvider, urlLocatorProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model directly, without
   * going through the providers.
   */
  public static BundleRatesViewModel newInstance(DestinationService service,
      BundleService bundleService, TopUpService topUpService, UrlLocator urlLocator) {
    return new BundleRatesViewModel(service, bundleService, topUpService, urlLocator);
  }
}
