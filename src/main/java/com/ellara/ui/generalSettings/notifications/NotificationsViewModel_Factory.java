package com.ellara.ui.generalSettings.notifications;

import com.ellara.data.prefs.EllaraPrefsImpl;
import com.ellara.webservices.ConfigService;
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
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<EllaraPrefsImpl> prefsProvider;

  public NotificationsViewModel_Factory(Provider<ConfigService> configServiceProvider,
      Provider<EllaraPrefsImpl> prefsProvider) {
    this.configServiceProvider = configServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(configServiceProvider.get(), prefsProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<ConfigService> configServiceProvider,
      Provider<EllaraPrefsImpl> prefsProvider) {
    return new NotificationsViewModel_Factory(configServiceProvider, prefsProvider);
  }

  public static NotificationsViewModel newInstance(ConfigService configService,
      EllaraPrefsImpl prefs) {
    return new NotificationsViewModel(configService, prefs);
  }
}
