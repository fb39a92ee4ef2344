/*
 * Fills the viewModel field of a TopUpAmountActivity for Dagger with a TopUpSummaryViewModel from
 * its provider; the activity's viewModel field must be visible within this package for the direct
 * assignment to compile.
 */
package com.ellara.topup.topupnew;

import com.ellara.topup.topupsummary.TopUpSummaryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopUpAmountActivity_MembersInjector implements MembersInjector<TopUpAmountActivity> {
  private final Provider<TopUpSummaryViewModel> viewModelProvider;

  public TopUpAmountActivity_MembersInjector(Provider<TopUpSummaryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TopUpAmountActivity> create(
      Provider<TopUpSummaryViewModel> viewModelProvider) {
    return new TopUpAmountActivity_MembersInjector(viewModelProvider);
  }

  // Reads the provider once per injection, so each activity instance receives whatever that
  // provider yields at call time.
  @Override
  public void injectMembers(TopUpAmountActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TopUpAmountActivity instance,
      TopUpSummaryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
