/*
 * Builds UpdateAccountDetailsViewModel from four providers: the config service, the concrete prefs
 * class, a Context and the prefs interface. get asks each provider in turn and passes the four
 * values to newInstance, which calls the constructor in the same order, while create only stores
 * the providers. Nothing is cached, so each get returns a new view model.
 */
package com.ellara.ui.myAccount.updateAccount;

import android.content.Context;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.data.prefs.EllaraPrefsImpl;
import com.ellara.webservices.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAccountDetailsViewModel_Factory implements Factory<UpdateAccountDetailsViewModel> {
  private final Provider<ConfigService> configServiceProvider;

  /**
   * Supplies the concrete prefs type, whose value goes in as the second constructor argument.
   */
  private final Provider<EllaraPrefsImpl> ellaRaPrefsProvider;

  private final Provider<Context> contextProvider;

  /**
   * The prefs arrive twice, as EllaraPrefsImpl and as EllaraPrefs, from separate providers.
   * They are the same object only if the bindings make them so.
   */
  private final Provider<EllaraPrefs> prefProvider;

  public UpdateAccountDetailsViewModel_Factory(
      Provider<ConfigService> configServiceProvider,
      Provider<EllaraPrefsImpl> ellaRaPrefsProvider, Provider<Context> contextProvider,
      Provider<EllaraPrefs> prefProvider) {
    this.configServiceProvider = configServiceProvider;
    this.ellaRaPrefsProvider = ellaRaPrefsProvider;
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public UpdateAccountDetailsViewModel get() {
    // Each call asks all four providers again, so any provider that is left unscoped also hands
    // back a new object each time.
    return newInstance(configServiceProvider.get(), ellaRaPrefsProvider.get(),
        contextProvider.get(), prefProvider.get());
  }

  public static UpdateAccountDetailsViewModel_Factory create(
      Provider<ConfigService> configServiceProvider,
      Provider<EllaraPrefsImpl> ellaRaPrefsProvider, Provider<Context> contextProvider,
      Provider<EllaraPrefs> prefProvider) {
    return new UpdateAccountDetailsViewModel_Factory(configServiceProvider, ellaRaPrefsProvider, contextProvider, prefProvider);
  }

  public static UpdateAccountDetailsViewModel newInstance(ConfigService configService,
      EllaraPrefsImpl ellaRaPrefs, Context context, EllaraPrefs pref) {
    return new UpdateAccountDetailsViewModel(configService, ellaRaPrefs, context, pref);
  }
}
