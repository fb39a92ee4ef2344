package com.ellara.settings;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.DeviceUtils;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.utils.UrlLocator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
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
public final class DrawerActivityViewModel_Factory implements Factory<DrawerActivityViewModel> {
  private final Provider<EllaraPrefs> ellaraPrefsProvider;

  private final Provider<UrlLocator> urlLocatorProvider;

  private final Provider<PhoneNumberManager> phoneManagerProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public DrawerActivityViewModel_Factory(Provider<EllaraPrefs> ellaraPrefsProvider,
      Provider<UrlLocator> urlLocatorProvider, Provider<PhoneNumberManager> phoneManagerProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.ellaraPrefsProvider = ellaraPrefsProvider;
    this.urlLocatorProvider = urlLocatorProvider;
    this.phoneManagerProvider = phoneManagerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public DrawerActivityViewModel get() {
    return newInstance(ellaraPrefsProvider.get(), urlLocatorProvider.get(), phoneManagerProvider.get(), deviceUtilsProvider.get());
  }

  public static DrawerActivityViewModel_Factory create(Provider<EllaraPrefs> ellaraPrefsProvider,
      Provider<UrlLocator> urlLocatorProvider, Provider<PhoneNumberManager> phoneManagerProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new DrawerActivityViewModel_Factory(ellaraPrefsProvider, urlLocatorProvider, phoneManagerProvider, deviceUtilsProvider);
  }

  public static DrawerActivityViewModel newInstance(EllaraPrefs ellaraPrefs, UrlLocator urlLocator,
      PhoneNumberManager phoneManager, DeviceUtils deviceUtils) {
    return new DrawerActivityViewModel(ellaraPrefs, urlLocator, phoneManager, deviceUtils);
  }
}
