package com.ellara.mobiletopup;

import com.ellara.mobiletopup.viewmodel.MobileTopUpPlansViewModel;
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
public final class MobileTopUpSummaryActivity_MembersInjector implements MembersInjector<MobileTopUpSummaryActivity> {
  private final Provider<MobileTopUpPlansViewModel> viewModelProvider;

  public MobileTopUpSummaryActivity_MembersInjector(
      Provider<MobileTopUpPlansViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MobileTopUpSummaryActivity> create(
      Provider<MobileTopUpPlansViewModel> viewModelProvider) {
    return new MobileTopUpSummaryActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MobileTopUpSummaryActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.ellara.mobiletopup.MobileTopUpSummaryActivity.viewModel")
  public static void injectViewModel(MobileTopUpSummaryActivity instance,
      MobileTopUpPlansViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
