/*
 * Dagger factory that builds a SubBundlesRepository from providers for AccountService and
 * SubBundlesDataSource; get() resolves both and forwards them to newInstance, which calls the
 * repository constructor.
 */
package com.ellara.data.repository;

import com.ellara.data.local.SubBundlesDataSource;
import com.ellara.webservices.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubBundlesRepository_Factory implements Factory<SubBundlesRepository> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<SubBundlesDataSource> bundlesDaoProvider;

  public SubBundlesRepository_Factory(Provider<AccountService> accountServiceProvider,
      Provider<SubBundlesDataSource> bundlesDaoProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.bundlesDaoProvider = bundlesDaoProvider;
  }

  @Override
  public SubBundlesRepository get() {
    // Each call resolves the providers again and returns a new repository, so whether the service
    // or data source is shared depends on provider scoping.
    return newInstance(accountServiceProvider.get(), bundlesDaoProvider.get());
  }

  public static SubBundlesRepository_Factory create(
      Provider<AccountService> accountServiceProvider,
      Provider<SubBundlesDataSource> bundlesDaoProvider) {
    return new SubBundlesRepository_Factory(accountServiceProvider, bundlesDaoProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static SubBundlesRepository newInstance(AccountService accountService,
      SubBundlesDataSource bundlesDao) {
    return new SubBundlesRepository(accountService, bundlesDao);
  }
}
