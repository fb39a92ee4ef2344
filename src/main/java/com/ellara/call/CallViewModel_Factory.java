/*
 * Builds CallViewModel instances for Dagger from eight providers: the calling and logs services,
 * preferences, phone number and ring managers, device and connection utilities, and a country data
 * source. Construction only stores the providers. get resolves each of them in declaration order
 * and passes the results to newInstance, which forwards them by position to the CallViewModel
 * constructor. When a dependency is added or removed, the fields, the constructor parameters, the
 * get arguments and the newInstance parameters must all be kept in the same order.
 */
package com.ellara.call;

import com.ellara.data.local.CountryDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.ConnectionUtils;
import com.ellara.utils.DeviceUtils;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.utils.RingManager;
import com.ellara.webservices.CallingService;
import com.ellara.webservices.LogsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallViewModel_Factory implements Factory<CallViewModel> {
  private final Provider<CallingService> callingServiceProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<PhoneNumberManager> numberMangerProvider;

  private final Provider<RingManager> ringerManagerProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<LogsService> logsServiceProvider;

  private final Provider<CountryDataSource> countryDataSourceProvider;

  public CallViewModel_Factory(Provider<CallingService> callingServiceProvider,
      Provider<EllaraPrefs> prefsProvider,
      Provider<PhoneNumberManager> numberMangerProvider, Provider<RingManager> ringerManagerProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<LogsService> logsServiceProvider,
      Provider<CountryDataSource> countryDataSourceProvider) {
    this.callingServiceProvider = callingServiceProvider;
    this.prefsProvider = prefsProvider;
    this.numberMangerProvider = numberMangerProvider;
    this.ringerManagerProvider = ringerManagerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.logsServiceProvider = logsServiceProvider;
    this.countryDataSourceProvider = countryDataSourceProvider;
  }

  @Override
  public CallViewModel get() {
    // All eight providers are resolved in the listed order on every call, and nothing is cached,
    // so each call returns a new view model.
    return newInstance(callingServiceProvider.get(), prefsProvider.get(), numberMangerProvider.get(), ringerManagerProvider.get(), deviceUtilsProvider.get(), connectionUtilsProvider.get(), logsServiceProvider.get(), countryDataSourceProvider.get());
  }

  /**
   * The static entry point takes the same eight providers in the same order as the constructor and
   * wraps them without resolving any of them.
   */
  public static CallViewModel_Factory create(Provider<CallingService> callingServiceProvider,
      Provider<EllaraPrefs> prefsProvider,
      Provider<PhoneNumberManager> numberMangerProvider,
      Provider<RingManager> ringerManagerProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<LogsService> logsServiceProvider,
      Provider<CountryDataSource> countryDataSourceProvider) {
    return new CallViewModel_Factory(callingServiceProvider, prefsProvider, numberMangerProvider, ringerManagerProvider, deviceUtilsProvider, connectionUtilsProvider, logsServiceProvider, countryDataSourceProvider);
  }

  /**
   * For callers that already hold ready instances; the positional order here has to match the
   * CallViewModel constructor exactly, since the types alone do not enforce how each value is used
   * there.
   */
  public static CallViewModel newInstance(CallingService callingService, EllaraPrefs prefs,
      PhoneNumberManager numberManger, RingManager ringerManager, DeviceUtils deviceUtils,
      ConnectionUtils connectionUtils, LogsService logsService,
      CountryDataSource countryDataSource) {
    return new CallViewModel(callingService, prefs, numberManger, ringerManager, deviceUtils, connectionUtils, logsService, countryDataSource);
  }
}
