/*
 * Dagger factory that builds a ReferralsRepository from an AccountService provider and a
 * ReferralHistoryDataSource provider, resolving both on each get() and forwarding them to
 * newInstance.
 */
package com.ellara.data.repository;

import com.ellara.data.local.ReferralHistoryDataSource;
import com.ellara.webservices.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsRepository_Factory implements Factory<ReferralsRepository> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ReferralHistoryDataSource> referralsDaoProvider;

  public ReferralsRepository_Factory(Provider<AccountService> accountServiceProvider,
      Provider<ReferralHistoryDataSource> referralsDaoProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.referralsDaoProvider = referralsDaoProvider;
  }

  @Override
  public ReferralsRepository get() {
    // The account service is resolved before the referral history source, and each call returns a
    // new repository instance.
    return newInstance(accountServiceProvider.get(), referralsDaoProvider.get());
  }

  public static ReferralsRepository_Factory create(
      Provider<AccountService> accountServiceProvider,
      Provider<ReferralHistoryDataSource> referralsDaoProvider) {
    return new ReferralsRepository_Factory(accountServiceProvider, referralsDaoProvider);
  }

  /**
   * Usable directly when both dependencies already exist.
   */
  public static ReferralsRepository newInstance(AccountService accountService,
      ReferralHistoryDataSource referralsDao) {
    return new ReferralsRepository(accountService, referralsDao);
  }
}
