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
public final class MobileTopUpActivity_MembersInjector implements MembersInjector<MobileTopUpActivity> {
  private final Provider<MobileTopUpViewModel> viewModelProvider;

  public MobileTopUpActivity_MembersInjector(Provider<MobileTopUpViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MobileTopUpActivity> create(
      Provider<MobileTopUpViewModel> viewModelProvider) {
    return new MobileTopUpActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MobileTopUpActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.ellara.mobiletopup.MobileTopUpActivity.viewModel")
  public static void injectViewModel(MobileTopUpActivity instance, MobileTopUpViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
