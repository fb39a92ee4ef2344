/*
 * Supplies XmppUtils objects for dependency injection. The providers given to the constructor or
 * to create are kept, and each get call fetches current values from both and hands them to
 * newInstance, which calls the XmppUtils constructor.
 */
package com.ellara.xmpp;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.PhoneNumberManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XmppUtils_Factory implements Factory<XmppUtils> {
  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  public XmppUtils_Factory(Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<EllaraPrefs> prefsProvider) {
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public XmppUtils get() {
    // Both providers are queried on every call, so whether these arguments are shared depends on
    // the providers' own scoping.
    return newInstance(phoneNumberManagerProvider.get(), prefsProvider.get());
  }

  public static XmppUtils_Factory create(Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<EllaraPrefs> prefsProvider) {
    return new XmppUtils_Factory(phoneNumberManagerProvider, prefsProvider);
  }

  /**
   * Lets callers build an XmppUtils directly when both dependencies are already at hand, without
   * going through providers.
   */
  public static XmppUtils newInstance(PhoneNumberManager phoneNumberManager,
      EllaraPrefs prefs) {
    return new XmppUtils(phoneNumberManager, prefs);
  }
}
