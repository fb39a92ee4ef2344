package com.ellara.settings;

import com.ellara.data.local.AppConfigDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.DeviceUtils;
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
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppConfigDataSource> configSourceProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<EllaraPrefs> ellaraPrefsProvider;

  public SettingsViewModel_Factory(Provider<AppConfigDataSource> configSourceProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<EllaraPrefs> ellaraPrefsProvider) {
    this.configSourceProvider = configSourceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.ellaraPrefsProvider = ellaraPrefsProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(configSourceProvider.get(), deviceUtilsProvider.get(), ellaraPrefsProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<AppConfigDataSource> configSourceProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<EllaraPrefs> ellaraPrefsProvider) {
    return new SettingsViewModel_Factory(configSourceProvider, deviceUtilsProvider, ellaraPrefsProvider);
  }

  public static SettingsViewModel newInstance(AppConfigDataSource configSource,
      DeviceUtils deviceUtils, EllaraPrefs ellaraPrefs) {
    return new SettingsViewModel(configSource, deviceUtils, ellaraPrefs);
  }
}
