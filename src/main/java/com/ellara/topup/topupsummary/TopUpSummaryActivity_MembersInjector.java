package com.ellara.topup.topupsummary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TopUpSummaryActivity_MembersInjector implements MembersInjector<TopUpSummaryActivity> {
  private final Provider<TopUpSummaryViewModel> viewModelProvider;

  public TopUpSummaryActivity_MembersInjector(Provider<TopUpSummaryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TopUpSummaryActivity> create(
      Provider<TopUpSummaryViewModel> viewModelProvider) {
    return new TopUpSummaryActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TopUpSummaryActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.ellara.topup.topupsummary.TopUpSummaryActivity.viewModel")
  public static void injectViewModel(TopUpSummaryActivity instance,
      TopUpSummaryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
