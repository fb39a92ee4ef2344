/*
 * Supplies RequestTopUpViewModel objects built from EllaraPrefs and a PhoneNumberManager. The
 * factory keeps only the two providers; get resolves both on each call and passes them to
 * newInstance, the single place that calls the constructor. A change to the constructor's
 * parameters therefore needs matching updates to newInstance, get and create.
 */
package com.ellara.requestTopUp;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.PhoneNumberManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestTopUpViewModel_Factory implements Factory<RequestTopUpViewModel> {
  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  public RequestTopUpViewModel_Factory(Provider<EllaraPrefs> prefsProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
  }

  @Override
  public RequestTopUpViewModel get() {
    // Providers are resolved left to right, prefs before the phone number manager, matching
    // constructor order.
    return newInstance(prefsProvider.get(), phoneNumberManagerProvider.get());
  }

  public static RequestTopUpViewModel_Factory create(Provider<EllaraPrefs> prefsProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider) {
    return new RequestTopUpViewModel_Factory(prefsProvider, phoneNumberManagerProvider);
  }

  public static RequestTopUpViewModel newInstance(EllaraPrefs prefs,
      PhoneNumberManager phoneNumberManager) {
    return new RequestTopUpViewModel(prefs, phoneNumberManager);
  }
}
