/*
 * Supplies BundleDetailsViewModelNew objects to Dagger from a single BundleService provider. get
 * resolves that provider on each call and passes the service to newInstance, which calls the view
 * model constructor.
 */
package com.ellara.bundles;

import com.ellara.webservices.BundleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleDetailsViewModelNew_Factory implements Factory<BundleDetailsViewModelNew> {
  private final Provider<BundleService> bundleServiceProvider;

  public BundleDetailsViewModelNew_Factory(Provider<BundleService> bundleServiceProvider) {
    this.bundleServiceProvider = bundleServiceProvider;
  }

  @Override
  public BundleDetailsViewModelNew get() {
    // Every call builds a new view model, and the service it receives is shared only if the
    // provider itself returns the same instance.
    return newInstance(bundleServiceProvider.get());
  }

  public static BundleDetailsViewModelNew_Factory create(
      Provider<BundleService> bundleServiceProvider) {
    return new BundleDetailsViewModelNew_Factory(bundleServiceProvider);
  }

  public static BundleDetailsViewModelNew newInstance(BundleService bundleService) {
    return new BundleDetailsViewModelNew(bundleService);
  }
}
