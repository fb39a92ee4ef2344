/*
 * Supplies SelectPreferencesViewModel instances built from EllaraPrefs and a CountryDataSource.
 * get reads both providers on every call, in constructor order, and hands the results to
 * newInstance. Nothing is cached, so each call returns a new view model holding whatever the
 * providers return at that moment.
 */
package com.ellara.onboarding.welcome;

import com.ellara.data.local.CountryDataSource;
import com.ellara.data.prefs.EllaraPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPreferencesViewModel_Factory implements Factory<SelectPreferencesViewModel> {
  private final Provider<EllaraPrefs> prefProvider;

  private final Provider<CountryDataSource> countryDataSourceProvider;

  public SelectPreferencesViewModel_Factory(Provider<EllaraPrefs> prefProvider,
      Provider<CountryDataSource> countryDataSourceProvider) {
    this.prefProvider = prefProvider;
    this.countryDataSourceProvider = countryDataSourceProvider;
  }

  @Override
  public SelectPreferencesViewModel get() {
    return newInstance(prefProvider.get(), countryDataSourceProvider.get());
  }

  public static SelectPreferencesViewModel_Factory create(Provider<EllaraPrefs> prefProvider,
      Provider<CountryDataSource> countryDataSourceProvider) {
    return new SelectPreferencesViewModel_Factory(prefProvider, countryDataSourceProvider);
  }

  /**
   * Static entry point that skips providers, so callers or tests can build the view model from
   * dependencies already in hand; its parameter order must match the constructor.
   */
  public static SelectPreferencesViewModel newInstance(EllaraPrefs pref,
      CountryDataSource countryDataSource) {
    return new SelectPreferencesViewModel(pref, countryDataSource);
  }
}
