/*
 * Fills the xmppUtils field of a ContactsFragment that already exists. injectMembers takes one
 * value from the provider and assigns it through injectXmppUtils.
 */
package com.ellara.contactsync;

import com.ellara.xmpp.XmppUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<XmppUtils> xmppUtilsProvider;

  public ContactsFragment_MembersInjector(Provider<XmppUtils> xmppUtilsProvider) {
    this.xmppUtilsProvider = xmppUtilsProvider;
  }

  public static MembersInjector<ContactsFragment> create(Provider<XmppUtils> xmppUtilsProvider) {
    return new ContactsFragment_MembersInjector(xmppUtilsProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    injectXmppUtils(instance, xmppUtilsProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. Calling it again
   * replaces the earlier value.
   */
  public static void injectXmppUtils(ContactsFragment instance, XmppUtils xmppUtils) {
    instance.xmppUtils = xmppUtils;
  }
}
