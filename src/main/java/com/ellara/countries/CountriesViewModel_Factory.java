/*
 * Builds CountriesViewModel instances whose only dependency is a CountryDataSourceFactory. get
 * resolves that dependency from the provider and passes it to newInstance.
 */
package com.ellara.countries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountriesViewModel_Factory implements Factory<CountriesViewModel> {
  private final Provider<CountryDataSourceFactory> countryDataFactoryProvider;

  public CountriesViewModel_Factory(
      Provider<CountryDataSourceFactory> countryDataFactoryProvider) {
    this.countryDataFactoryProvider = countryDataFactoryProvider;
  }

  @Override
  public CountriesViewModel get() {
    // Pulls the dependency from the provider on every call. Whether each view model gets its own
    // factory depends on how that provider is scoped.
    return newInstance(countryDataFactoryProvider.get());
  }

  public static CountriesViewModel_Factory create(
      Provider<CountryDataSourceFactory> countryDataFactoryProvider) {
    return new CountriesViewModel_Factory(countryDataFactoryProvider);
  }

  public static CountriesViewModel newInstance(CountryDataSourceFactory countryDataFactory) {
    return new CountriesViewModel(countryDataFactory);
  }
}
