/*
 * Builds VerifyPhoneNumberViewModel instances from eight providers: a UrlLocator,
 * CountryDataSource, DeviceUtils, PhoneNumberManager, EllaraPrefs, PinCountDataSource and two
 * AuthServiceNew slots. get pulls one value from each provider and passes them to newInstance in
 * constructor order, while create and the public constructor only store the providers. Argument
 * order is the only thing that ties each provider to its constructor slot.
 */
package com.ellara.onboarding;

import com.ellara.data.local.CountryDataSource;
import com.ellara.data.local.PinCountDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.DeviceUtils;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.utils.UrlLocator;
import com.ellara.webservices.AuthServiceNew;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhoneNumberViewModel_Factory implements Factory<VerifyPhoneNumberViewModel> {
  private final Provider<UrlLocator> urlLocatorProvider;

  private final Provider<CountryDataSource> countryDataSourceProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<PhoneNumberManager> numberManagerProvider;

  /**
   * authServiceProvider and newAuthServiceProvider are both typed AuthServiceNew. Swapping them in
   * the constructor, create, get or newInstance therefore compiles without error and changes which
   * value lands in each view model slot.
   */
  private final Provider<AuthServiceNew> authServiceProvider;

  private final Provider<EllaraPrefs> prefProvider;

  /**
   * get calls this provider separately from authServiceProvider. Whether the view model receives
   * one shared AuthServiceNew or two distinct ones depends on how the providers are bound.
   */
  private final Provider<AuthServiceNew> newAuthServiceProvider;

  private final Provider<PinCountDataSource> pinDaoProvider;

  public VerifyPhoneNumberViewModel_Factory(Provider<UrlLocator> urlLocatorProvider,
      Provider<CountryDataSource> countryDataSourceProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<PhoneNumberManager> numberManagerProvider,
      Provider<AuthServiceNew> authServiceProvider,
      Provider<EllaraPrefs> prefProvider,
      Provider<AuthServiceNew> newAuthServiceProvider,
      Provider<PinCountDataSource> pinDaoProvider) {
    this.urlLocatorProvider = urlLocatorProvider;
    this.countryDataSourceProvider = countryDataSourceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.numberManagerProvider = numberManagerProvider;
    this.authServiceProvider = authServiceProvider;
    this.prefProvider = prefProvider;
    this.newAuthServiceProvider = newAuthServiceProvider;
    this.pinDaoProvider = pinDaoProvider;
  }

  @Override
  public VerifyPhoneNumberViewModel get() {
    // Values are passed by position: the fifth argument feeds the authService slot and the seventh
    // feeds the newAuthService slot.
    return newInstance(urlLocatorProvider.get(), countryDataSourceProvider.get(), deviceUtilsProvider.get(), numberManagerProvider.get(), authServiceProvider.get(), prefProvider.get(), newAuthServiceProvider.get(), pinDaoProvider.get());
  }

  public static VerifyPhoneNumberViewModel_Factory create(Provider<UrlLocator> urlLocatorProvider,
      Provider<CountryDataSource> countryDataSourceProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<PhoneNumberManager> numberManagerProvider,
      Provider<AuthServiceNew> authServiceProvider,
      Provider<EllaraPrefs> prefProvider,
      Provider<AuthServiceNew> newAuthServiceProvider,
      Provider<PinCountDataSource> pinDaoProvider) {
    return new VerifyPhoneNumberViewModel_Factory(urlLocatorProvider, countryDataSourceProvider, deviceUtilsProvider, numberManagerProvider, authServiceProvider, prefProvider, newAuthServiceProvider, pinDaoProvider);
  }

  public static VerifyPhoneNumberViewModel newInstance(UrlLocator urlLocator,
      CountryDataSource countryDataSource, DeviceUtils deviceUtils,
      PhoneNumberManager numberManager, AuthServiceNew authService, EllaraPrefs pref,
      AuthServiceNew newAuthService, PinCountDataSource pinDao) {
    return new VerifyPhoneNumberViewModel(urlLocator, countryDataSource, deviceUtils, numberManager, authService, pref, newAuthService, pinDao);
  }
}
