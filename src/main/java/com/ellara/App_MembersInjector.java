package com.ellara;

import com.ellara.data.local.AppConfigDataSource;
import com.ellara.data.local.CallLogsEntityDao;
import com.ellara.data.local.ChatDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.data.repository.AppConfigRepository;
import com.ellara.media.BottomMenuLoader;
import com.ellara.media.HomeMenuLoader;
import com.ellara.media.reader.CountryLoader;
import com.ellara.sip.CallAdapter;
import com.ellara.utils.DeviceUtils;
import com.ellara.webservices.AuthServiceNew;
import com.ellara.webservices.ReferFriendService;
import com.ellara.xmpp.XmppUtils;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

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
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<CallLogsEntityDao> logsEntityDaoProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<AuthServiceNew> authServiceProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<CallAdapter> callAdapterProvider;

  private final Provider<AppConfigDataSource> appConfigProvider;

  private final Provider<CountryLoader> countryLoaderProvider;

  private final Provider<HomeMenuLoader> homeMenuLoaderProvider;

  private final Provider<BottomMenuLoader> bottomMenuLoaderProvider;

  private final Provider<ChatDataSource> chatDataSourceProvider;

  private final Provider<AppConfigRepository> configRepositoryProvider;

  private final Provider<ReferFriendService> referFriendServiceProvider;

  private final Provider<XmppUtils> utilsProvider;

  public App_MembersInjector(Provider<CallLogsEntityDao> logsEntityDaoProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<AuthServiceNew> authServiceProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<CallAdapter> callAdapterProvider,
      Provider<AppConfigDataSource> appConfigProvider,
      Provider<CountryLoader> countryLoaderProvider,
      Provider<HomeMenuLoader> homeMenuLoaderProvider,
      Provider<BottomMenuLoader> bottomMenuLoaderProvider,
      Provider<ChatDataSource> chatDataSourceProvider,
      Provider<AppConfigRepository> configRepositoryProvider,
      Provider<ReferFriendService> referFriendServiceProvider, Provider<XmppUtils> utilsProvider) {
    this.logsEntityDaoProvider = logsEntityDaoProvider;
    this.prefsProvider = prefsProvider;
    this.authServiceProvider = authServiceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.appConfigProvider = appConfigProvider;
    this.countryLoaderProvider = countryLoaderProvider;
    this.homeMenuLoaderProvider = homeMenuLoaderProvider;
    this.bottomMenuLoaderProvider = bottomMenuLoaderProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.referFriendServiceProvider = referFriendServiceProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<App> create(Provider<CallLogsEntityDao> logsEntityDaoProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<AuthServiceNew> authServiceProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<CallAdapter> callAdapterProvider,
      Provider<AppConfigDataSource> appConfigProvider,
      Provider<CountryLoader> countryLoaderProvider,
      Provider<HomeMenuLoader> homeMenuLoaderProvider,
      Provider<BottomMenuLoader> bottomMenuLoaderProvider,
      Provider<ChatDataSource> chatDataSourceProvider,
      Provider<AppConfigRepository> configRepositoryProvider,
      Provider<ReferFriendService> referFriendServiceProvider, Provider<XmppUtils> utilsProvider) {
    return new App_MembersInjector(logsEntityDaoProvider, prefsProvider, authServiceProvider, deviceUtilsProvider, callAdapterProvider, appConfigProvider, countryLoaderProvider, homeMenuLoaderProvider, bottomMenuLoaderProvider, chatDataSourceProvider, configRepositoryProvider, referFriendServiceProvider, utilsProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectLogsEntityDao(instance, logsEntityDaoProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectCallAdapter(instance, callAdapterProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectCountryLoader(instance, countryLoaderProvider.get());
    injectHomeMenuLoader(instance, homeMenuLoaderProvider.get());
    injectBottomMenuLoader(instance, bottomMenuLoaderProvider.get());
    injectChatDataSource(instance, chatDataSourceProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectReferFriendService(instance, referFriendServiceProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  @InjectedFieldSignature("com.ellara.App.logsEntityDao")
  public static void injectLogsEntityDao(App instance, CallLogsEntityDao logsEntityDao) {
    instance.logsEntityDao = logsEntityDao;
  }

  @InjectedFieldSignature("com.ellara.App.prefs")
  public static void injectPrefs(App instance, EllaraPrefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.ellara.App.authService")
  public static void injectAuthService(App instance, AuthServiceNew authService) {
    instance.authService = authService;
  }

  @InjectedFieldSignature("com.ellara.App.deviceUtils")
  public static void injectDeviceUtils(App instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.ellara.App.callAdapter")
  public static void injectCallAdapter(App instance, CallAdapter callAdapter) {
    instance.callAdapter = callAdapter;
  }

  @InjectedFieldSignature("com.ellara.App.appConfig")
  public static void injectAppConfig(App instance, AppConfigDataSource appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.ellara.App.countryLoader")
  public static void injectCountryLoader(App instance, CountryLoader countryLoader) {
    instance.countryLoader = countryLoader;
  }

  @InjectedFieldSignature("com.ellara.App.homeMenuLoader")
  public static void injectHomeMenuLoader(App instance, HomeMenuLoader homeMenuLoader) {
    instance.homeMenuLoader = homeMenuLoader;
  }

  @InjectedFieldSignature("com.ellara.App.bottomMenuLoader")
  public static void injectBottomMenuLoader(App instance, BottomMenuLoader bottomMenuLoader) {
    instance.bottomMenuLoader = bottomMenuLoader;
  }

  @InjectedFieldSignature("com.ellara.App.chatDataSource")
  public static void injectChatDataSource(App instance, ChatDataSource chatDataSource) {
    instance.chatDataSource = chatDataSource;
  }

  @InjectedFieldSignature("com.ellara.App.configRepository")
  public static void injectConfigRepository(App instance, AppConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  @InjectedFieldSignature("com.ellara.App.referFriendService")
  public static void injectReferFriendService(App instance, ReferFriendService referFriendService) {
    instance.referFriendService = referFriendService;
  }

  @InjectedFieldSignature("com.ellara.App.utils")
  public static void injectUtils(App instance, XmppUtils utils) {
    instance.utils = utils;
  }
}
