/*
 * Builds RecentTopUpsViewModel from a top-up service provider and a Context provider. get pulls
 * one value from each provider and passes them to newInstance, which calls the constructor
 * directly, while create only stores the two providers. No instance is cached, so every get makes
 * a new view model.
 */
package com.ellara.ui.myAccount.recentTopups;

import android.content.Context;

import com.ellara.webservices.TopUpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentTopUpsViewModel_Factory implements Factory<RecentTopUpsViewModel> {
  private final Provider<TopUpService> topUpServiceProvider;

  private final Provider<Context> applicationContextProvider;

  public RecentTopUpsViewModel_Factory(
      Provider<TopUpService> topUpServiceProvider,
      Provider<Context> applicationContextProvider) {
    this.topUpServiceProvider = topUpServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public RecentTopUpsViewModel get() {
    return newInstance(topUpServiceProvider.get(), applicationContextProvider.get());
  }

  public static RecentTopUpsViewModel_Factory create(
      Provider<TopUpService> topUpServiceProvider,
      Provider<Context> applicationContextProvider) {
    return new RecentTopUpsViewModel_Factory(topUpServiceProvider, applicationContextProvider);
  }

  /**
   * Callers that already hold the service and Context can build the view model here without
   * providers.
   */
  public static RecentTopUpsViewModel newInstance(TopUpService topUpService,
      Context applicationContext) {
    return new RecentTopUpsViewModel(topUpService, applicationContext);
  }
}
