/*
 * Builds UpdateChecker from a Context provider and an UpgradeService provider. create stores both,
 * and get draws one value from each, Context first, and passes them to newInstance, which calls
 * the constructor. No instance is cached, so each get makes a new checker.
 */
package com.ellara.utils;

import android.content.Context;

import com.ellara.webservices.UpgradeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateChecker_Factory implements Factory<UpdateChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<UpgradeService> upgradeServiceProvider;

  public UpdateChecker_Factory(
      Provider<Context> contextProvider,
      Provider<UpgradeService> upgradeServiceProvider) {
    this.contextProvider = contextProvider;
    this.upgradeServiceProvider = upgradeServiceProvider;
  }

  @Override
  public UpdateChecker get() {
    return newInstance(contextProvider.get(), upgradeServiceProvider.get());
  }

  public static UpdateChecker_Factory create(
      Provider<Context> contextProvider,
      Provider<UpgradeService> upgradeServiceProvider) {
    return new UpdateChecker_Factory(contextProvider, upgradeServiceProvider);
  }

  /**
   * Lets callers build the checker from values they already hold, without the providers.
   */
  public static UpdateChecker newInstance(Context context, UpgradeService upgradeService) {
    return new UpdateChecker(context, upgradeService);
  }
}
