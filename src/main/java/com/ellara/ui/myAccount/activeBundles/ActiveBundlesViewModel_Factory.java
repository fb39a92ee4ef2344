/*
 * Builds ActiveBundlesViewModel for dependency injection from three providers: account service,
 * URL locator and top-up service. create wraps the providers in a factory. get asks each provider
 * once, in field order, and hands the results to newInstance, which calls the constructor. Each
 * get call yields a fresh view model, and whether the dependencies are reused depends on how the
 * providers were bound.
 */
package com.ellara.ui.myAccount.activeBundles;

import com.ellara.utils.UrlLocator;
import com.ellara.webservices.AccountService;
import com.ellara.webservices.TopUpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveBundlesViewModel_Factory implements Factory<ActiveBundlesViewModel> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<UrlLocator> urlLocatorProvider;

  private final Provider<TopUpService> topUpServiceProvider;

  public ActiveBundlesViewModel_Factory(
      Provider<AccountService> accountServiceProvider,
      Provider<UrlLocator> urlLocatorProvider,
      Provider<TopUpService> topUpServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.urlLocatorProvider = urlLocatorProvider;
    this.topUpServiceProvider = topUpServiceProvider;
  }

  @Override
  public ActiveBundlesViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor
    // parameter order.
    return newInstance(
        accountServiceProvider.get(), urlLocatorProvider.get(), topUpServiceProvider.get());
  }

  public static ActiveBundlesViewModel_Factory create(
      Provider<AccountService> accountServiceProvider,
      Provider<UrlLocator> urlLocatorProvider,
      Provider<TopUpService> topUpServiceProvider) {
    return new ActiveBundlesViewModel_Factory(
        accountServiceProvider, urlLocatorProvider, topUpServiceProvider);
  }

  public static ActiveBundlesViewModel newInstance(
      AccountService accountService, UrlLocator urlLocator, TopUpService topUpService) {
    return new ActiveBundlesViewModel(accountService, urlLocator, topUpService);
  }
}
