package com.ellara.mobiletopup.viewmodel;

import com.ellara.data.local.CountryDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.DeviceUtils;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.webservices.TransferService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("com.ellara.di.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MobileTopUpViewModel_Factory implements Factory<MobileTopUpViewModel> {
  private final Provider<CountryDataSource> countryDataSourceProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<TransferService> transferServiceProvider;

  private final Provider<PhoneNumberManager> numberManagerProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  public MobileTopUpViewModel_Factory(Provider<CountryDataSource> countryDataSourceProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<TransferService> transferServiceProvider,
      Provider<PhoneNumberManager> numberManagerProvider, Provider<EllaraPrefs> prefsProvider) {
    this.countryDataSourceProvider = countryDataSourceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.transferServiceProvider = transferServiceProvider;
    this.numberManagerProvider = numberManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MobileTopUpViewModel get() {
    return newInstance(countryDataSourceProvider.get(), deviceUtilsProvider.get(), transferServiceProvider.get(), numberManagerProvider.get(), prefsProvider.get());
  }

  public static MobileTopUpViewModel_Factory create(
      Provider<CountryDataSource> countryDataSourceProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<TransferService> transferServiceProvider,
      Provider<PhoneNumberManager> numberManagerProvider, Provider<EllaraPrefs> prefsProvider) {
    return new MobileTopUpViewModel_Factory(countryDataSourceProvider, deviceUtilsProvider, transferServiceProvider, numberManagerProvider, prefsProvider);
  }

  public static MobileTopUpViewModel newInstance(CountryDataSource countryDataSource,
      DeviceUtils deviceUtils, TransferService transferService, PhoneNumberManager numberManager,
      EllaraPrefs prefs) {
    return new MobileTopUpViewModel(countryDataSource, deviceUtils, transferService, numberManager, prefs);
  }
}
