/*
 * Creates RatesViewModel instances around a BundlesRepository. The repository provider is asked on
 * each get call, so whether view models share one repository depends on how that provider scopes
 * it, not on this factory.
 */
package com.ellara.rates;

import com.ellara.data.repository.BundlesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatesViewModel_Factory implements Factory<RatesViewModel> {
  private final Provider<BundlesRepository> repositoryProvider;

  public RatesViewModel_Factory(Provider<BundlesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RatesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RatesViewModel_Factory create(Provider<BundlesRepository> repositoryProvider) {
    return new RatesViewModel_Factory(repositoryProvider);
  }

  /**
   * Only place the constructor is called, shared by get and direct callers.
   */
  public static RatesViewModel newInstance(BundlesRepository repository) {
    return new RatesViewModel(repository);
  }
}
