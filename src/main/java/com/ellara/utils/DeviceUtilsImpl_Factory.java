/*
 * Builds DeviceUtilsImpl from a Context provider and an AppConfigDataSource provider. create
 * stores both, and get takes one value from each and passes them to newInstance, which calls the
 * constructor. Each get call yields a new instance unless the binding that uses this factory
 * caches it.
 */
package com.ellara.utils;

import android.content.Context;

import com.ellara.data.local.AppConfigDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUtilsImpl_Factory implements Factory<DeviceUtilsImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfigDataSource> configSourceProvider;

  public DeviceUtilsImpl_Factory(Provider<Context> contextProvider,
      Provider<AppConfigDataSource> configSourceProvider) {
    this.contextProvider = contextProvider;
    this.configSourceProvider = configSourceProvider;
  }

  @Override
  public DeviceUtilsImpl get() {
    // Passes the Context first and the config source second, as the constructor expects.
    return newInstance(contextProvider.get(), configSourceProvider.get());
  }

  public static DeviceUtilsImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppConfigDataSource> configSourceProvider) {
    return new DeviceUtilsImpl_Factory(contextProvider, configSourceProvider);
  }

  public static DeviceUtilsImpl newInstance(Context context, AppConfigDataSource configSource) {
    return new DeviceUtilsImpl(context, configSource);
  }
}
