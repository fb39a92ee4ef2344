package com.ellara.compose;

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
public final class ReceiptActivity_MembersInjector implements MembersInjector<ReceiptActivity> {
  private final Provider<ReceiptViewModel> viewModelProvider;

  public ReceiptActivity_MembersInjector(Provider<ReceiptViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReceiptActivity> create(
      Provider<ReceiptViewModel> viewModelProvider) {
    return new ReceiptActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReceiptActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.ellara.compose.ReceiptActivity.viewModel")
  public static void injectViewModel(ReceiptActivity instance, ReceiptViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
