/*
 * Creates AddCardViewModel objects for Dagger from a top-up service, a country data source and
 * device utilities, taking each from its Provider only when get is called.
 */
package com.ellara.topup;

import com.ellara.data.local.CountryDataSource;
import com.ellara.utils.DeviceUtils;
import com.ellara.webservices.TopUpService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  private final Provider<TopUpService> topUpServiceProvider;

  private final Provider<CountryDataSource> countryDataSourceProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public AddCardViewModel_Factory(Provider<TopUpService> topUpServiceProvider,
      Provider<CountryDataSource> countryDataSourceProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.topUpServiceProvider = topUpServiceProvider;
    this.countryDataSourceProvider = countryDataSourceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  // Resolves the three providers in the order top-up service, country source, device utilities,
  // which matches the newInstance and constructor parameter order.
  @Override
  public AddCardViewModel get() {
    return newInstance(topUpServiceProvider.get(), countryDataSourceProvider.get(), deviceUtilsProvider.get());
  }

  // Returns a new factory on every call; unlike a factory with no dependencies, there is no shared
  // instance.
  public static AddCardViewModel_Factory create(Provider<TopUpService> topUpServiceProvider,
      Provider<CountryDataSource> countryDataSourceProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new AddCardViewModel_Factory(topUpServiceProvider, countryDataSourceProvider, deviceUtilsProvider);
  }

  // Direct construction path for callers that already hold the three dependencies and do not need
  // providers.
  public static AddCardViewModel newInstance(TopUpService topUpService,
      CountryDataSource countryDataSource, DeviceUtils deviceUtils) {
    return new AddCardViewModel(topUpService, countryDataSource, deviceUtils);
  }
}
