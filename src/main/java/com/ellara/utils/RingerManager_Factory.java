/*
 * Builds RingerManager from a Context provider: get fetches a Context and hands it to newInstance,
 * which calls the constructor, and create wraps the provider.
 */
package com.ellara.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingerManager_Factory implements Factory<RingerManager> {
  private final Provider<Context> contextProvider;

  public RingerManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RingerManager get() {
    // Each call builds a separate RingerManager.
    return newInstance(contextProvider.get());
  }

  public static RingerManager_Factory create(Provider<Context> contextProvider) {
    return new RingerManager_Factory(contextProvider);
  }

  public static RingerManager newInstance(Context context) {
    return new RingerManager(context);
  }
}
