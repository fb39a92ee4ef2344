/*
 * Builds an OffersViewModel for Dagger. create wraps the two providers, and each get call takes
 * one OfferService and one CountryDataSource from them and hands both to newInstance, which calls
 * the view model constructor. newInstance can also be called directly with dependencies already in
 * hand.
 */
package com.ellara.offers;

import com.ellara.data.local.CountryDataSource;
import com.ellara.webservices.OfferService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  private final Provider<OfferService> offerServiceProvider;

  private final Provider<CountryDataSource> countryDataSourceProvider;

  public OffersViewModel_Factory(Provider<OfferService> offerServiceProvider,
      Provider<CountryDataSource> countryDataSourceProvider) {
    this.offerServiceProvider = offerServiceProvider;
    this.countryDataSourceProvider = countryDataSourceProvider;
  }

  @Override
  public OffersViewModel get() {
    // The providers are read on every call and not cached here, so whether two view models share a
    // service depends only on how each provider is bound.
    return newInstance(offerServiceProvider.get(), countryDataSourceProvider.get());
  }

  public static OffersViewModel_Factory create(Provider<OfferService> offerServiceProvider,
      Provider<CountryDataSource> countryDataSourceProvider) {
    return new OffersViewModel_Factory(offerServiceProvider, countryDataSourceProvider);
  }

  public static OffersViewModel newInstance(OfferService offerService,
      CountryDataSource countryDataSource) {
    return new OffersViewModel(offerService, countryDataSource);
  }
}
