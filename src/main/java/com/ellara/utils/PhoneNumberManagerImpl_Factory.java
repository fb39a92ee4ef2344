/*
 * Builds PhoneNumberManagerImpl from one prefs provider: get fetches the prefs and passes them to
 * newInstance, which calls the constructor, and create wraps the provider.
 */
package com.ellara.utils;

import com.ellara.data.prefs.EllaraPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds PhoneNumberManagerImpl from the EllaraPrefs binding.
 */
public final class PhoneNumberManagerImpl_Factory implements Factory<PhoneNumberManagerImpl> {
  private final Provider<EllaraPrefs> prefsProvider;

  public PhoneNumberManagerImpl_Factory(Provider<EllaraPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PhoneNumberManagerImpl get() {
    // Each call returns a new manager, and the prefs are shared across them only if the provider
    // reuses one object.
    return newInstance(prefsProvider.get());
  }

  public static PhoneNumberManagerImpl_Factory create(Provider<EllaraPrefs> prefsProvider) {
    return new PhoneNumberManagerImpl_Factory(prefsProvider);
  }

  public static PhoneNumberManagerImpl newInstance(EllaraPrefs prefs) {
    return new PhoneNumberManagerImpl(prefs);
  }
}
