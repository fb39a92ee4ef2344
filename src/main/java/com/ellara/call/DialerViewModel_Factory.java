/*
 * Builds DialerViewModel instances for Dagger from twelve providers, among them an Android
 * Context, preferences, recent-call sources, device and connection utilities, country data
 * sources, a call adapter and a dialer service. The constructor and create only keep the
 * providers. get resolves all twelve in declaration order, and newInstance passes the values by
 * position to the DialerViewModel constructor. Two parameters have the type PhoneNumberManager, so
 * their position is the only thing that tells them apart.
 */
package com.ellara.call;

import android.content.Context;

import com.ellara.countries.CountryDataSourceFactory;
import com.ellara.data.local.CountryDataSource;
import com.ellara.data.local.RecentDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.sip.CallAdapter;
import com.ellara.utils.ConnectionUtils;
import com.ellara.utils.DeviceUtils;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.webservices.DialerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialerViewModel_Factory implements Factory<DialerViewModel> {
  /**
   * The factory does not choose which Context is supplied; the view model gets whatever Context
   * the provider returns at each get call.
   */
  private final Provider<Context> mContextProvider;

  /**
   * This is the first of two PhoneNumberManager providers, in second position. Swapping it with
   * phoneNumberManagerProvider, in eighth position, would still compile but hand each value to the
   * other constructor slot.
   */
  private final Provider<PhoneNumberManager> numberMangerProvider;

  private final Provider<EllaraPrefs> ellaraPrefsProvider;

  private final Provider<RecentDataSource> recentSourceProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<RecentRepository> recentRepositoryProvider;

  private final Provider<ConnectionUtils> connectionUtilsProvider;

  /**
   * This is the second PhoneNumberManager provider; it must stay in eighth position everywhere it
   * appears.
   */
  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  private final Provider<CountryDataSource> countryDataSourceProvider;

  private final Provider<CountryDataSourceFactory> countryDataSourceFactoryProvider;

  private final Provider<CallAdapter> callAdapterProvider;

  private final Provider<DialerService> dialerServiceProvider;

  public DialerViewModel_Factory(Provider<Context> mContextProvider,
      Provider<PhoneNumberManager> numberMangerProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider,
      Provider<RecentDataSource> recentSourceProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<RecentRepository> recentRepositoryProvider,
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<CountryDataSource> countryDataSourceProvider,
      Provider<CountryDataSourceFactory> countryDataSourceFactoryProvider,
      Provider<CallAdapter> callAdapterProvider,
      Provider<DialerService> dialerServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.numberMangerProvider = numberMangerProvider;
    this.ellaraPrefsProvider = ellaraPrefsProvider;
    this.recentSourceProvider = recentSourceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.recentRepositoryProvider = recentRepositoryProvider;
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
    this.countryDataSourceProvider = countryDataSourceProvider;
    this.countryDataSourceFactoryProvider = countryDataSourceFactoryProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.dialerServiceProvider = dialerServiceProvider;
  }

  @Override
  public DialerViewModel get() {
    // Resolves all twelve providers in parameter order on every call, so a new view model is built
    // each time, with whatever instances the providers return.
    return newInstance(mContextProvider.get(), numberMangerProvider.get(), ellaraPrefsProvider.get(), recentSourceProvider.get(), deviceUtilsProvider.get(), recentRepositoryProvider.get(), connectionUtilsProvider.get(), phoneNumberManagerProvider.get(), countryDataSourceProvider.get(), countryDataSourceFactoryProvider.get(), callAdapterProvider.get(), dialerServiceProvider.get());
  }

  public static DialerViewModel_Factory create(Provider<Context> mContextProvider,
      Provider<PhoneNumberManager> numberMangerProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider,
      Provider<RecentDataSource> recentSourceProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<RecentRepository> recentRepositoryProvider,
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<CountryDataSource> countryDataSourceProvider,
      Provider<CountryDataSourceFactory> countryDataSourceFactoryProvider,
      Provider<CallAdapter> callAdapterProvider,
      Provider<DialerService> dialerServiceProvider) {
    // The static counterpart of the constructor; its argument order is the same twelve-slot order.
    return new DialerViewModel_Factory(mContextProvider, numberMangerProvider, ellaraPrefsProvider, recentSourceProvider, deviceUtilsProvider, recentRepositoryProvider, connectionUtilsProvider, phoneNumberManagerProvider, countryDataSourceProvider, countryDataSourceFactoryProvider, callAdapterProvider, dialerServiceProvider);
  }

  public static DialerViewModel newInstance(Context mContext, PhoneNumberManager numberManger,
      EllaraPrefs ellaraPrefs, RecentDataSource recentSource, DeviceUtils deviceUtils,
      RecentRepository recentRepository, ConnectionUtils connectionUtils,
      PhoneNumberManager phoneNumberManager, CountryDataSource countryDataSource,
      CountryDataSourceFactory countryDataSourceFactory, CallAdapter callAdapter,
      DialerService dialerService) {
    // Values pass straight through by position; reordering parameters here without changing the
    // DialerViewModel constructor would misroute the two PhoneNumberManager arguments silently.
    return new DialerViewModel(mContext, numberManger, ellaraPrefs, recentSource, deviceUtils, recentRepository, connectionUtils, phoneNumberManager, countryDataSource, countryDataSourceFactory, callAdapter, dialerService);
  }
}
