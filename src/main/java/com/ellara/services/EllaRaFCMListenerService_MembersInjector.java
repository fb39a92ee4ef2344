/*
 * Sets two fields, ellaraPrefs and callAdapter, on an EllaRaFCMListenerService that already
 * exists. injectMembers reads each provider once and passes the value to the matching static
 * setter, prefs first, then the call adapter. Because the fields are filled after construction,
 * code in the service that runs before injection sees them unset.
 */
package com.ellara.services;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.sip.CallAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EllaRaFCMListenerService_MembersInjector implements MembersInjector<EllaRaFCMListenerService> {
  private final Provider<EllaraPrefs> ellaraPrefsProvider;

  private final Provider<CallAdapter> callAdapterProvider;

  public EllaRaFCMListenerService_MembersInjector(
      Provider<EllaraPrefs> ellaraPrefsProvider, Provider<CallAdapter> callAdapterProvider) {
    this.ellaraPrefsProvider = ellaraPrefsProvider;
    this.callAdapterProvider = callAdapterProvider;
  }

  public static MembersInjector<EllaRaFCMListenerService> create(
      Provider<EllaraPrefs> ellaraPrefsProvider, Provider<CallAdapter> callAdapterProvider) {
    return new EllaRaFCMListenerService_MembersInjector(ellaraPrefsProvider, callAdapterProvider);
  }

  @Override
  public void injectMembers(EllaRaFCMListenerService instance) {
    // If the prefs provider throws, the call adapter is never fetched or set, so the service is
    // left partly injected.
    injectEllaraPrefs(instance, ellaraPrefsProvider.get());
    injectCallAdapter(instance, callAdapterProvider.get());
  }

  /**
   * These setters write the fields directly, so ellaraPrefs and callAdapter must stay
   * non-private. Callers can also use them to inject ready instances without providers.
   */
  public static void injectEllaraPrefs(EllaRaFCMListenerService instance,
      EllaraPrefs ellaraPrefs) {
    instance.ellaraPrefs = ellaraPrefs;
  }

  /**
   * Uses the same direct field write as the prefs setter, with no null check, so a null argument
   * leaves callAdapter null.
   */
  public static void injectCallAdapter(EllaRaFCMListenerService instance,
      CallAdapter callAdapter) {
    instance.callAdapter = callAdapter;
  }
}
