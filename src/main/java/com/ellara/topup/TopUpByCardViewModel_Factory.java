/*
 * Supplies TopUpByCardViewModel instances for Dagger by combining a top-up service with the app
 * preferences; the providers are stored at construction and read only in get.
 */
package com.ellara.topup;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.webservices.TopUpService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopUpByCardViewModel_Factory implements Factory<TopUpByCardViewModel> {
  private final Provider<TopUpService> topUpServiceProvider;

  private final Provider<EllaraPrefs> ellaraPrefsProvider;

  public TopUpByCardViewModel_Factory(Provider<TopUpService> topUpServiceProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider) {
    this.topUpServiceProvider = topUpServiceProvider;
    this.ellaraPrefsProvider = ellaraPrefsProvider;
  }

  // Fetches both dependencies on each call and returns a view model built from them, so repeated
  // calls never return the same view model object.
  @Override
  public TopUpByCardViewModel get() {
    return newInstance(topUpServiceProvider.get(), ellaraPrefsProvider.get());
  }

  public static TopUpByCardViewModel_Factory create(Provider<TopUpService> topUpServiceProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider) {
    return new TopUpByCardViewModel_Factory(topUpServiceProvider, ellaraPrefsProvider);
  }

  // Arguments go in the order top-up service, then preferences, matching the view model
  // constructor.
  public static TopUpByCardViewModel newInstance(TopUpService topUpService,
      EllaraPrefs ellaraPrefs) {
    return new TopUpByCardViewModel(topUpService, ellaraPrefs);
  }
}
