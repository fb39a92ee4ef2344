/*
 * Dagger factory for BundlesRepository, built from five providers: a raw data source, a
 * destination data source, a destination service, a JSON serializer and a phone number manager.
 * The constructor and create() only keep the providers. get() resolves all five in field order and
 * passes them to newInstance, which calls the repository constructor in that same order.
 */
package com.ellara.data.repository;

import com.ellara.data.local.DestinationDataSource;
import com.ellara.data.local.RawDataSource;
import com.ellara.utils.JsonSerializer;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.webservices.DestinationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundlesRepository_Factory implements Factory<BundlesRepository> {
  private final Provider<RawDataSource> rawSourceProvider;

  private final Provider<DestinationDataSource> dataSourceProvider;

  private final Provider<DestinationService> serviceProvider;

  private final Provider<JsonSerializer> serializerProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  public BundlesRepository_Factory(Provider<RawDataSource> rawSourceProvider,
      Provider<DestinationDataSource> dataSourceProvider,
      Provider<DestinationService> serviceProvider,
      Provider<JsonSerializer> serializerProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider) {
    this.rawSourceProvider = rawSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.serviceProvider = serviceProvider;
    this.serializerProvider = serializerProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
  }

  @Override
  public BundlesRepository get() {
    // A new BundlesRepository is created on every call; if any provider throws, no repository is
    // built.
    return newInstance(rawSourceProvider.get(), dataSourceProvider.get(), serviceProvider.get(), serializerProvider.get(), phoneNumberManagerProvider.get());
  }

  public static BundlesRepository_Factory create(Provider<RawDataSource> rawSourceProvider,
      Provider<DestinationDataSource> dataSourceProvider,
      Provider<DestinationService> serviceProvider,
      Provider<JsonSerializer> serializerProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider) {
    return new BundlesRepository_Factory(rawSourceProvider, dataSourceProvider, serviceProvider, serializerProvider, phoneNumberManagerProvider);
  }

  /**
   * The argument order mirrors the repository constructor, so a reorder here must be matched
   * there. Callers that already hold the dependencies can use this without providers.
   */
  public static BundlesRepository newInstance(RawDataSource rawSource,
      DestinationDataSource dataSource, DestinationService service, JsonSerializer serializer,
      PhoneNumberManager phoneNumberManager) {
    return new BundlesRepository(rawSource, dataSource, service, serializer, phoneNumberManager);
  }
}
