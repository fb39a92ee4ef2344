package com.ellara.mobiletopup.viewmodel;

import com.ellara.data.local.CountryDataSource;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.webservices.CartService;
import com.ellara.webservices.TopUpService;
import com.ellara.webservices.TransferService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("com.ellara.di.ActivityScope")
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
public final class MobileTopUpPlansViewModel_Factory implements Factory<MobileTopUpPlansViewModel> {
  private final Provider<CountryDataSource> countryDataSourceProvider;

  private final Provider<TransferService> transferServiceProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  private final Provider<CartService> cartServiceProvider;

  private final Provider<TopUpService> topUpServiceProvider;

  public MobileTopUpPlansViewModel_Factory(Provider<CountryDataSource> countryDataSourceProvider,
      Provider<TransferService> transferServiceProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<CartService> cartServiceProvider, Provider<TopUpService> topUpServiceProvider) {
    this.countryDataSourceProvider = countryDataSourceProvider;
    this.transferServiceProvider = transferServiceProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.topUpServiceProvider = topUpServiceProvider;
  }

  @Override
  public MobileTopUpPlansViewModel get() {
    return newInstance(countryDataSourceProvider.get(), transferServiceProvider.get(), phoneNumberManagerProvider.get(), cartServiceProvider.get(), topUpServiceProvider.get());
  }

  public static MobileTopUpPlansViewModel_Factory create(
      Provider<CountryDataSource> countryDataSourceProvider,
      Provider<TransferService> transferServiceProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<CartService> cartServiceProvider, Provider<TopUpService> topUpServiceProvider) {
    return new MobileTopUpPlansViewModel_Factory(countryDataSourceProvider, transferServiceProvider, phoneNumberManagerProvider, cartServiceProvider, topUpServiceProvider);
  }

  public static MobileTopUpPlansViewModel newInstance(CountryDataSource countryDataSource,
      TransferService transferService, PhoneNumberManager phoneNumberManager,
      CartService cartService, TopUpService topUpService) {
    return new MobileTopUpPlansViewModel(countryDataSource, transferService, phoneNumberManager, cartService, topUpService);
  }
}
