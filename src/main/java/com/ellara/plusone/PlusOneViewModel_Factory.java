/*
 * Builds PlusOneViewModel objects from a ReferFriendService and EllaraPrefs, each obtained from
 * its own provider. get resolves both providers on every call and routes the values through
 * newInstance, so the view model gets the service first and prefs second. create only constructs a
 * factory from the two providers.
 */
package com.ellara.plusone;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.webservices.ReferFriendService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlusOneViewModel_Factory implements Factory<PlusOneViewModel> {
  private final Provider<ReferFriendService> referFriendServiceProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  public PlusOneViewModel_Factory(Provider<ReferFriendService> referFriendServiceProvider,
      Provider<EllaraPrefs> prefsProvider) {
    this.referFriendServiceProvider = referFriendServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PlusOneViewModel get() {
    return newInstance(referFriendServiceProvider.get(), prefsProvider.get());
  }

  public static PlusOneViewModel_Factory create(
      Provider<ReferFriendService> referFriendServiceProvider,
      Provider<EllaraPrefs> prefsProvider) {
    return new PlusOneViewModel_Factory(referFriendServiceProvider, prefsProvider);
  }

  /**
   * Static wrapper around the constructor that also lets tests pass concrete dependencies without
   * providers.
   */
  public static PlusOneViewModel newInstance(ReferFriendService referFriendService,
      EllaraPrefs prefs) {
    return new PlusOneViewModel(referFriendService, prefs);
  }
}
