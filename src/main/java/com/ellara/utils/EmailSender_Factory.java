/*
 * Builds EmailSender from providers for a Context, the EllaraPrefs interface and DeviceUtils.
 * create stores the three providers. get asks each one and passes the values, in that order, to
 * newInstance, which calls the constructor. Every get returns a new EmailSender.
 */
package com.ellara.utils;

import android.content.Context;

import com.ellara.data.prefs.EllaraPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSender_Factory implements Factory<EmailSender> {
  private final Provider<Context> contextProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  /**
   * Typed to DeviceUtils, not DeviceUtilsImpl, so which object arrives is set by whatever supplies
   * this provider.
   */
  private final Provider<DeviceUtils> utilsProvider;

  public EmailSender_Factory(
      Provider<Context> contextProvider,
      Provider<EllaraPrefs> prefsProvider,
      Provider<DeviceUtils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public EmailSender get() {
    return newInstance(contextProvider.get(), prefsProvider.get(), utilsProvider.get());
  }

  public static EmailSender_Factory create(
      Provider<Context> contextProvider,
      Provider<EllaraPrefs> prefsProvider,
      Provider<DeviceUtils> utilsProvider) {
    return new EmailSender_Factory(contextProvider, prefsProvider, utilsProvider);
  }

  public static EmailSender newInstance(
      Context context, EllaraPrefs prefs, DeviceUtils utils) {
    return new EmailSender(context, prefs, utils);
  }
}
