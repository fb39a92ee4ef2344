/*
 * Dagger factory for AppConfigRepository that keeps four providers and, on each get(), resolves
 * them and passes the results to newInstance. The constructor and create() only store the
 * providers, so nothing is resolved until get() runs. The argument order in newInstance must match
 * the repository constructor: PrefStore, ConfigService, AppConfigDataSource, then
 * BottomMenuItemDataSource.
 */
package com.ellara.data.repository;

import com.ellara.data.local.AppConfigDataSource;
import com.ellara.data.local.BottomMenuItemDataSource;
import com.ellara.data.prefs.PrefStore;
import com.ellara.webservices.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigRepository_Factory implements Factory<AppConfigRepository> {
  private final Provider<PrefStore> prefStoreProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AppConfigDataSource> dataSourceProvider;

  private final Provider<BottomMenuItemDataSource> bottomMenuItemDataSourceProvider;

  public AppConfigRepository_Factory(Provider<PrefStore> prefStoreProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AppConfigDataSource> dataSourceProvider,
      Provider<BottomMenuItemDataSource> bottomMenuItemDataSourceProvider) {
    this.prefStoreProvider = prefStoreProvider;
    this.configServiceProvider = configServiceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.bottomMenuItemDataSourceProvider = bottomMenuItemDataSourceProvider;
  }

  @Override
  public AppConfigRepository get() {
    // Every call builds a new repository and asks the four providers in the listed order. Whether
    // the returned dependencies are shared between repositories depends on how those providers are
    // scoped.
    return newInstance(prefStoreProvider.get(), configServiceProvider.get(), dataSourceProvider.get(), bottomMenuItemDataSourceProvider.get());
  }

  public static AppConfigRepository_Factory create(Provider<PrefStore> prefStoreProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AppConfigDataSource> dataSourceProvider,
      Provider<BottomMenuItemDataSource> bottomMenuItemDataSourceProvider) {
    return new AppConfigRepository_Factory(prefStoreProvider, configServiceProvider, dataSourceProvider, bottomMenuItemDataSourceProvider);
  }

  /**
   * Builds the repository directly from dependencies the caller already holds, without going
   * through providers.
   */
  public static AppConfigRepository newInstance(PrefStore prefStore,
      ConfigService configService, AppConfigDataSource dataSource,
      BottomMenuItemDataSource bottomMenuItemDataSource) {
    return new AppConfigRepository(prefStore, configService, dataSource, bottomMenuItemDataSource);
  }
}
