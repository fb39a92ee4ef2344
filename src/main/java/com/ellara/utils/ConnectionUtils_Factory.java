/*
 * Builds ConnectionUtils from a Context provider: get fetches a Context and passes it to
 * newInstance, which calls the constructor, while create wraps the provider.
 */
package com.ellara.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionUtils_Factory implements Factory<ConnectionUtils> {
  private final Provider<Context> contextProvider;

  public ConnectionUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionUtils get() {
    // Nothing is cached here, so each call makes a new ConnectionUtils.
    return newInstance(contextProvider.get());
  }

  public static ConnectionUtils_Factory create(Provider<Context> contextProvider) {
    return new ConnectionUtils_Factory(contextProvider);
  }

  public static ConnectionUtils newInstance(Context context) {
    return new ConnectionUtils(context);
  }
}
