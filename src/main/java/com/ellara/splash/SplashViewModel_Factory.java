/*
 * Builds SplashViewModel instances for Dagger from eight dependencies: preferences, an auth
 * service, device utilities, menu and app-config data sources, a config repository, a config
 * service and a validator. The constructor only stores the providers. get resolves each one at
 * call time and passes the results to newInstance, which calls the SplashViewModel constructor in
 * that fixed order.
 */
package com.ellara.splash;

import com.ellara.data.local.AppConfigDataSource;
import com.ellara.data.local.MenuItemDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.data.repository.AppConfigRepository;
import com.ellara.utils.DeviceUtils;
import com.ellara.utils.Validator;
import com.ellara.webservices.AuthServiceNew;
import com.ellara.webservices.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // Each Provider field is resolved lazily in get, so no dependency is created when the factory
  // itself is built.
  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<AuthServiceNew> authServiceProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<MenuItemDataSource> menuDaoProvider;

  private final Provider<AppConfigDataSource> dataSourceProvider;

  private final Provider<AppConfigRepository> configRepositoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<Validator> validatorProvider;

  public SplashViewModel_Factory(Provider<EllaraPrefs> prefsProvider,
      Provider<AuthServiceNew> authServiceProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<MenuItemDataSource> menuDaoProvider,
      Provider<AppConfigDataSource> dataSourceProvider,
      Provider<AppConfigRepository> configRepositoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<Validator> validatorProvider) {
    this.prefsProvider = prefsProvider;
    this.authServiceProvider = authServiceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.menuDaoProvider = menuDaoProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.validatorProvider = validatorProvider;
  }

  // Calls every provider once per get, in field order. Whether a caller receives a shared or a new
  // dependency depends on each provider's own scoping, so two get calls may yield view models that
  // share some dependencies.
  @Override
  public SplashViewModel get() {
    return newInstance(prefsProvider.get(), authServiceProvider.get(), deviceUtilsProvider.get(), menuDaoProvider.get(), dataSourceProvider.get(), configRepositoryProvider.get(), configServiceProvider.get(), validatorProvider.get());
  }

  // Static entry point equivalent to the constructor, letting callers obtain the factory without
  // calling new themselves.
  public static SplashViewModel_Factory create(Provider<EllaraPrefs> prefsProvider,
      Provider<AuthServiceNew> authServiceProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<MenuItemDataSource> menuDaoProvider,
      Provider<AppConfigDataSource> dataSourceProvider,
      Provider<AppConfigRepository> configRepositoryProvider,
      Provider<ConfigService> configServiceProvider, Provider<Validator> validatorProvider) {
    return new SplashViewModel_Factory(prefsProvider, authServiceProvider, deviceUtilsProvider, menuDaoProvider, dataSourceProvider, configRepositoryProvider, configServiceProvider, validatorProvider);
  }

  // Constructs the view model directly from ready instances, skipping the providers; the parameter
  // order must match the SplashViewModel constructor.
  public static SplashViewModel newInstance(EllaraPrefs prefs, AuthServiceNew authService,
      DeviceUtils deviceUtils, MenuItemDataSource menuDao, AppConfigDataSource dataSource,
      AppConfigRepository configRepository, ConfigService configService, Validator validator) {
    return new SplashViewModel(prefs, authService, deviceUtils, menuDao, dataSource, configRepository, configService, validator);
  }
}
