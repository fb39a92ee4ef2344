/*
 * Builds CountryDataSourceFactory objects by taking a CountryDataSource from a provider in get and
 * passing it to the constructor through newInstance.
 */
package com.ellara.countries;

import com.ellara.data.local.CountryDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryDataSourceFactory_Factory implements Factory<CountryDataSourceFactory> {
  private final Provider<CountryDataSource> countryProvider;

  public CountryDataSourceFactory_Factory(Provider<CountryDataSource> countryProvider) {
    this.countryProvider = countryProvider;
  }

  @Override
  public CountryDataSourceFactory get() {
    // Asks the provider for the data source once each time get is called.
    return newInstance(countryProvider.get());
  }

  public static CountryDataSourceFactory_Factory create(Provider<CountryDataSource> countryProvider) {
    return new CountryDataSourceFactory_Factory(countryProvider);
  }

  public static CountryDataSourceFactory newInstance(CountryDataSource country) {
    return new CountryDataSourceFactory(country);
  }
}
