/*
 * Builds ContactDetailViewModel instances from five providers: preferences, connection utilities,
 * phone number manager, XMPP helper and call adapter. The static create method returns a factory
 * that holds these providers. Each call to get resolves all five and forwards them through
 * newInstance to the constructor, keeping the same positional order.
 */
package com.ellara.contactsync;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.sip.CallAdapter;
import com.ellara.utils.ConnectionUtils;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.xmpp.XmppUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailViewModel_Factory implements Factory<ContactDetailViewModel> {
  private final Provider<EllaraPrefs> ellaraPrefsProvider;

  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  private final Provider<XmppUtils> xmppUtilsProvider;

  private final Provider<CallAdapter> callAdapterProvider;

  public ContactDetailViewModel_Factory(Provider<EllaraPrefs> ellaraPrefsProvider,
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<XmppUtils> xmppUtilsProvider, Provider<CallAdapter> callAdapterProvider) {
    this.ellaraPrefsProvider = ellaraPrefsProvider;
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
    this.xmppUtilsProvider = xmppUtilsProvider;
    this.callAdapterProvider = callAdapterProvider;
  }

  @Override
  public ContactDetailViewModel get() {
    // Resolves every dependency on each call, so two get calls may share or differ in their
    // dependencies depending on how each provider is scoped.
    return newInstance(ellaraPrefsProvider.get(), connectionUtilsProvider.get(), phoneNumberManagerProvider.get(), xmppUtilsProvider.get(), callAdapterProvider.get());
  }

  public static ContactDetailViewModel_Factory create(Provider<EllaraPrefs> ellaraPrefsProvider,
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<XmppUtils> xmppUtilsProvider, Provider<CallAdapter> callAdapterProvider) {
    return new ContactDetailViewModel_Factory(ellaraPrefsProvider, connectionUtilsProvider, phoneNumberManagerProvider, xmppUtilsProvider, callAdapterProvider);
  }

  /**
   * Builds the view model from values that are already resolved. The parameter order here must
   * match the view model's constructor, because the values are passed through by position only.
   */
  public static ContactDetailViewModel newInstance(EllaraPrefs ellaraPrefs,
      ConnectionUtils connectionUtils, PhoneNumberManager phoneNumberManager, XmppUtils xmppUtils,
      CallAdapter callAdapter) {
    return new ContactDetailViewModel(ellaraPrefs, connectionUtils, phoneNumberManager, xmppUtils, callAdapter);
  }
}
