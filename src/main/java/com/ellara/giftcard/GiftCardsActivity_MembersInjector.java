package com.ellara.giftcard;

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
public final class GiftCardsActivity_MembersInjector implements MembersInjector<GiftCardsActivity> {
  private final Provider<GiftCardViewModel> viewModelProvider;

  public GiftCardsActivity_MembersInjector(Provider<GiftCardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GiftCardsActivity> create(
      Provider<GiftCardViewModel> viewModelProvider) {
    return new GiftCardsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GiftCardsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.ellara.giftcard.GiftCardsActivity.viewModel")
  public static void injectViewModel(GiftCardsActivity instance, GiftCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
