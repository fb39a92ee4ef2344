/*
 * Dagger factory that builds a SharedPrefStore from a Context provider; get() asks the provider
 * for the Context on every call and hands it to newInstance, so each call yields a new store.
 */
package com.ellara.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefStore_Factory implements Factory<SharedPrefStore> {
  private final Provider<Context> contextProvider;

  public SharedPrefStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefStore get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPrefStore_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefStore_Factory(contextProvider);
  }

  public static SharedPrefStore newInstance(Context context) {
    return new SharedPrefStore(context);
  }
}
