/*
 * Builds RingerManagerImp from a Context provider: get fetches a Context and passes it to
 * newInstance, which calls the constructor, and create wraps the provider.
 */
package com.ellara.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingerManagerImp_Factory implements Factory<RingerManagerImp> {
  private final Provider<Context> contextProvider;

  public RingerManagerImp_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RingerManagerImp get() {
    // Makes a new RingerManagerImp on every call and keeps nothing here.
    return newInstance(contextProvider.get());
  }

  public static RingerManagerImp_Factory create(Provider<Context> contextProvider) {
    return new RingerManagerImp_Factory(contextProvider);
  }

  public static RingerManagerImp newInstance(Context context) {
    return new RingerManagerImp(context);
  }
}
