/*
 * Produces RewardCenterViewModel objects, each wrapping a RewardCenterService drawn from the
 * stored provider. get defers to newInstance, which holds the only constructor call; create simply
 * calls the public constructor.
 */
package com.ellara.rewardcenter;

import com.ellara.webservices.RewardCenterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardCenterViewModel_Factory implements Factory<RewardCenterViewModel> {
  private final Provider<RewardCenterService> rewardCenterServiceProvider;

  public RewardCenterViewModel_Factory(
      Provider<RewardCenterService> rewardCenterServiceProvider) {
    this.rewardCenterServiceProvider = rewardCenterServiceProvider;
  }

  @Override
  public RewardCenterViewModel get() {
    // Returns a new view model per call; whether the service is shared depends on the provider's
    // scope.
    return newInstance(rewardCenterServiceProvider.get());
  }

  public static RewardCenterViewModel_Factory create(
      Provider<RewardCenterService> rewardCenterServiceProvider) {
    return new RewardCenterViewModel_Factory(rewardCenterServiceProvider);
  }

  public static RewardCenterViewModel newInstance(RewardCenterService rewardCenterService) {
    return new RewardCenterViewModel(rewardCenterService);
  }
}
