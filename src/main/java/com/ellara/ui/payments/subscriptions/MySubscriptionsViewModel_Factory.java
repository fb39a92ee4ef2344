/*
 * Builds MySubscriptionsViewModel from providers for the account service, the top-up service and
 * the URL locator. create keeps the providers, and get asks each one once and forwards the values
 * to newInstance, which calls the constructor. Each get returns a new view model.
 */
package com.ellara.ui.payments.subscriptions;

import com.ellara.utils.UrlLocator;
import com.ellara.webservices.AccountService;
import com.ellara.webservices.TopUpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySubscriptionsViewModel_Factory implements Factory<MySubscriptionsViewModel> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<TopUpService> topUpServiceProvider;

  private final Provider<UrlLocator> urlLocatorProvider;

  public MySubscriptionsViewModel_Factory(
      Provider<AccountService> accountServiceProvider,
      Provider<TopUpService> topUpServiceProvider,
      Provider<UrlLocator> urlLocatorProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.topUpServiceProvider = topUpServiceProvider;
    this.urlLocatorProvider = urlLocatorProvider;
  }

  @Override
  public MySubscriptionsViewModel get() {
    // The order here is account service, top-up service, then URL locator, matching newInstance
    // below. The active bundles factory passes the same three types but puts the URL locator
    // second.
    return newInstance(
        accountServiceProvider.get(), topUpServiceProvider.get(), urlLocatorProvider.get());
  }

  public static MySubscriptionsViewModel_Factory create(
      Provider<AccountService> accountServiceProvider,
      Provider<TopUpService> topUpServiceProvider,
      Provider<UrlLocator> urlLocatorProvider) {
    return new MySubscriptionsViewModel_Factory(
        accountServiceProvider, topUpServiceProvider, urlLocatorProvider);
  }

  public static MySubscriptionsViewModel newInstance(
      AccountService accountService, TopUpService topUpService, UrlLocator urlLocator) {
    return new MySubscriptionsViewModel(accountService, topUpService, urlLocator);
  }
}
