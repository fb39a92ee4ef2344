/*
 * Creates BundleSummaryViewModel objects for Dagger from a top-up service provider and a transfer
 * service provider. The providers stay unresolved until get runs. get fetches one instance from
 * each provider and passes them, top-up first, through newInstance to the constructor.
 */
package com.ellara.bundles;

import com.ellara.webservices.TopUpService;
import com.ellara.webservices.TransferService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleSummaryViewModel_Factory implements Factory<BundleSummaryViewModel> {
  private final Provider<TopUpService> topUpServiceProvider;

  private final Provider<TransferService> transferServiceProvider;

  public BundleSummaryViewModel_Factory(Provider<TopUpService> topUpServiceProvider,
      Provider<TransferService> transferServiceProvider) {
    this.topUpServiceProvider = topUpServiceProvider;
    this.transferServiceProvider = transferServiceProvider;
  }

  @Override
  public BundleSummaryViewModel get() {
    // The top-up service is resolved before the transfer service, and the arguments keep that
    // order all the way to the constructor, so a reorder must change all three places together.
    return newInstance(topUpServiceProvider.get(), transferServiceProvider.get());
  }

  public static BundleSummaryViewModel_Factory create(
      Provider<TopUpService> topUpServiceProvider,
      Provider<TransferService> transferServiceProvider) {
    return new BundleSummaryViewModel_Factory(topUpServiceProvider, transferServiceProvider);
  }

  public static BundleSummaryViewModel newInstance(TopUpService topUpService,
      TransferService transferService) {
    return new BundleSummaryViewModel(topUpService, transferService);
  }
}
