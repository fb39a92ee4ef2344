/*
 * Supplies BundleDetailsViewModel objects to Dagger from one BundleService provider. get resolves
 * the provider each time and hands the service to newInstance, which calls the constructor.
 */
package com.ellara.bundles;

import com.ellara.webservices.BundleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleDetailsViewModel_Factory implements Factory<BundleDetailsViewModel> {
  private final Provider<BundleService> bundleServiceProvider;

  public BundleDetailsViewModel_Factory(Provider<BundleService> bundleServiceProvider) {
    this.bundleServiceProvider = bundleServiceProvider;
  }

  @Override
  public BundleDetailsViewModel get() {
    // No view model is cached here, so each call yields a separate instance holding whatever
    // service the provider returns.
    return newInstance(bundleServiceProvider.get());
  }

  public static BundleDetailsViewModel_Factory create(
      Provider<BundleService> bundleServiceProvider) {
    return new BundleDetailsViewModel_Factory(bundleServiceProvider);
  }

  public static BundleDetailsViewModel newInstance(BundleService bundleService) {
    return new BundleDetailsViewModel(bundleService);
  }
}
