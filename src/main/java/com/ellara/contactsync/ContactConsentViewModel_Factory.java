/*
 * Builds ContactConsentViewModel instances from four providers: a boxed Long timeout, preferences,
 * a phone number manager and an XMPP helper. Each get call reads every provider once and passes
 * the values to newInstance, which calls the constructor in that order.
 */
package com.ellara.contactsync;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.xmpp.XmppUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactConsentViewModel_Factory implements Factory<ContactConsentViewModel> {
  /**
   * The Long provider must return a non-null value. newInstance takes a primitive long, so the
   * boxed value is unboxed when get passes it in, and a null would throw NullPointerException.
   */
  private final Provider<Long> splashTimeoutProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<PhoneNumberManager> numberManagerProvider;

  private final Provider<XmppUtils> xmppUtilsProvider;

  public ContactConsentViewModel_Factory(Provider<Long> splashTimeoutProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<PhoneNumberManager> numberManagerProvider,
      Provider<XmppUtils> xmppUtilsProvider) {
    this.splashTimeoutProvider = splashTimeoutProvider;
    this.prefsProvider = prefsProvider;
    this.numberManagerProvider = numberManagerProvider;
    this.xmppUtilsProvider = xmppUtilsProvider;
  }

  @Override
  public ContactConsentViewModel get() {
    return newInstance(splashTimeoutProvider.get(), prefsProvider.get(), numberManagerProvider.get(), xmppUtilsProvider.get());
  }

  public static ContactConsentViewModel_Factory create(Provider<Long> splashTimeoutProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<PhoneNumberManager> numberManagerProvider,
      Provider<XmppUtils> xmppUtilsProvider) {
    return new ContactConsentViewModel_Factory(splashTimeoutProvider, prefsProvider, numberManagerProvider, xmppUtilsProvider);
  }

  /**
   * Takes the timeout as a primitive long, so callers who build the view model directly never deal
   * with boxing.
   */
  public static ContactConsentViewModel newInstance(long splashTimeout, EllaraPrefs prefs,
      PhoneNumberManager numberManager, XmppUtils xmppUtils) {
    return new ContactConsentViewModel(splashTimeout, prefs, numberManager, xmppUtils);
  }
}
