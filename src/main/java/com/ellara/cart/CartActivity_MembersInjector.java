package com.ellara.cart;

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
public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final Provider<MobileTopUpPlansViewModel> viewModelProvider;

  public CartActivity_MembersInjector(Provider<MobileTopUpPlansViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CartActivity> create(
      Provider<MobileTopUpPlansViewModel> viewModelProvider) {
    return new CartActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.ellara.cart.CartActivity.viewModel")
  public static void injectViewModel(CartActivity instance, MobileTopUpPlansViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
