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
public final class MobileTopUpPlansActivity_MembersInjector implements MembersInjector<MobileTopUpPlansActivity> {
  private final Provider<MobileTopUpPlansViewModel> viewModelProvider;

  public MobileTopUpPlansActivity_MembersInjector(
      Provider<MobileTopUpPlansViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MobileTopUpPlansActivity> create(
      Provider<MobileTopUpPlansViewModel> viewModelProvider) {
    return new MobileTopUpPlansActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MobileTopUpPlansActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.ellara.mobiletopup.MobileTopUpPlansActivity.viewModel")
  public static void injectViewModel(MobileTopUpPlansActivity instance,
      MobileTopUpPlansViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
