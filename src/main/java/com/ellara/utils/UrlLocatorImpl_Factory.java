package com.ellara.utils;

import com.ellara.data.prefs.EllaraPrefs;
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
public final class UrlLocatorImpl_Factory implements Factory<UrlLocatorImpl> {
  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<EllaraPrefs> ellaraPrefsProvider;

  public UrlLocatorImpl_Factory(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.ellaraPrefsProvider = ellaraPrefsProvider;
  }

  @Override
  public UrlLocatorImpl get() {
    return newInstance(deviceUtilsProvider.get(), ellaraPrefsProvider.get());
  }

  public static UrlLocatorImpl_Factory create(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider) {
    return new UrlLocatorImpl_Factory(deviceUtilsProvider, ellaraPrefsProvider);
  }

  public static UrlLocatorImpl newInstance(DeviceUtils deviceUtils, EllaraPrefs ellaraPrefs) {
    return new UrlLocatorImpl(deviceUtils, ellaraPrefs);
  }
}
