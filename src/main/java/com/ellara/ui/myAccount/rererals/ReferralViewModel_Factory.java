/*
 * Builds ReferralViewModel from one AccountService provider. get fetches the service and passes it
 * to newInstance, which calls the constructor, and create just wraps the provider. Nothing is
 * cached between get calls.
 */
package com.ellara.ui.myAccount.rererals;

import com.ellara.webservices.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  private final Provider<AccountService> accountServiceProvider;

  public ReferralViewModel_Factory(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public ReferralViewModel get() {
    // Returns a new view model on each call.
    return newInstance(accountServiceProvider.get());
  }

  public static ReferralViewModel_Factory create(Provider<AccountService> accountServiceProvider) {
    return new ReferralViewModel_Factory(accountServiceProvider);
  }

  public static ReferralViewModel newInstance(AccountService accountService) {
    return new ReferralViewModel(accountService);
  }
}
