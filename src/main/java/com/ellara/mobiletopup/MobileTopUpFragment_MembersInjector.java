package com.ellara.mobiletopup;

import com.ellara.mobiletopup.viewmodel.MobileTopUpViewModel;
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
public final class MobileTopUpFragment_MembersInjector implements MembersInjector<MobileTopUpFragment> {
  private final Provider<MobileTopUpViewModel> viewModelProvider;

  public MobileTopUpFragment_MembersInjector(Provider<MobileTopUpViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MobileTopUpFragment> create(
      Provider<MobileTopUpViewModel> viewModelProvider) {
    return new MobileTopUpFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MobileTopUpFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.ellara.mobiletopup.MobileTopUpFragment.viewModel")
  public static void injectViewModel(MobileTopUpFragment instance, MobileTopUpViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
