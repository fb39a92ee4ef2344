package com.ellara.home;

import com.ellara.data.local.AppConfigDataSource;
import com.ellara.data.local.BottomMenuItemDataSource;
import com.ellara.data.local.CallLogsDao;
import com.ellara.data.local.CallLogsEntityDao;
import com.ellara.data.local.ChatDataSource;
import com.ellara.data.local.MenuItemDataSource;
import com.ellara.data.local.PinCountDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.data.repository.AppConfigRepository;
import com.ellara.webservices.ConfigService;
import com.ellara.webservices.LogsService;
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
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<MenuItemDataSource> menuSourceProvider;

  private final Provider<BottomMenuItemDataSource> bottomMenuSourceProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<PinCountDataSource> pinDaoProvider;

  private final Provider<AppConfigRepository> configRepositoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AppConfigDataSource> dataSourceProvider;

  private final Provider<ChatDataSource> chatSourceProvider;

  private final Provider<CallLogsDao> logsDaoProvider;

  private final Provider<CallLogsEntityDao> callLogsEntityDaoProvider;

  private final Provider<LogsService> logServiceProvider;

  public HomeViewModel_Factory(Provider<MenuItemDataSource> menuSourceProvider,
      Provider<BottomMenuItemDataSource> bottomMenuSourceProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<PinCountDataSource> pinDaoProvider,
      Provider<AppConfigRepository> configRepositoryProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AppConfigDataSource> dataSourceProvider, Provider<ChatDataSource> chatSourceProvider,
      Provider<CallLogsDao> logsDaoProvider, Provider<CallLogsEntityDao> callLogsEntityDaoProvider,
      Provider<LogsService> logServiceProvider) {
    this.menuSourceProvider = menuSourceProvider;
    this.bottomMenuSourceProvider = bottomMenuSourceProvider;
    this.prefsProvider = prefsProvider;
    this.pinDaoProvider = pinDaoProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.chatSourceProvider = chatSourceProvider;
    this.logsDaoProvider = logsDaoProvider;
    this.callLogsEntityDaoProvider = callLogsEntityDaoProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(menuSourceProvider.get(), bottomMenuSourceProvider.get(), prefsProvider.get(), pinDaoProvider.get(), configRepositoryProvider.get(), configServiceProvider.get(), dataSourceProvider.get(), chatSourceProvider.get(), logsDaoProvider.get(), callLogsEntityDaoProvider.get(), logServiceProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<MenuItemDataSource> menuSourceProvider,
      Provider<BottomMenuItemDataSource> bottomMenuSourceProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<PinCountDataSource> pinDaoProvider,
      Provider<AppConfigRepository> configRepositoryProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AppConfigDataSource> dataSourceProvider, Provider<ChatDataSource> chatSourceProvider,
      Provider<CallLogsDao> logsDaoProvider, Provider<CallLogsEntityDao> callLogsEntityDaoProvider,
      Provider<LogsService> logServiceProvider) {
    return new HomeViewModel_Factory(menuSourceProvider, bottomMenuSourceProvider, prefsProvider, pinDaoProvider, configRepositoryProvider, configServiceProvider, dataSourceProvider, chatSourceProvider, logsDaoProvider, callLogsEntityDaoProvider, logServiceProvider);
  }

  public static HomeViewModel newInstance(MenuItemDataSource menuSource,
      BottomMenuItemDataSource bottomMenuSource, EllaraPrefs prefs, PinCountDataSource pinDao,
      AppConfigRepository configRepository, ConfigService configService,
      AppConfigDataSource dataSource, ChatDataSource chatSource, CallLogsDao logsDao,
      CallLogsEntityDao callLogsEntityDao, LogsService logService) {
    return new HomeViewModel(menuSource, bottomMenuSource, prefs, pinDao, configRepository, configService, dataSource, chatSource, logsDao, callLogsEntityDao, logService);
  }
}
