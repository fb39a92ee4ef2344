package com.ellara.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for EllaraPrefsImpl. Each get() creates a new instance and resolves the
 * PrefStore from its provider at that moment.
 */
public final class EllaraPrefsImpl_Factory implements Factory<EllaraPrefsImpl> {
  private final Provider<PrefStore> prefStoreProvider;

  public EllaraPrefsImpl_Factory(Provider<PrefStore> prefStoreProvider) {
    this.prefStoreProvider = prefStoreProvider;
  }

  @Override
  public EllaraPrefsImpl get() {
    return newInstance(prefStoreProvider.get());
  }

  public static EllaraPrefsImpl_Factory create(Provider<PrefStore> prefStoreProvider) {
    return new EllaraPrefsImpl_Factory(prefStoreProvider);
  }

  public static EllaraPrefsImpl newInstance(PrefStore prefStore) {
    return new EllaraPrefsImpl(prefStore);
  }
}
