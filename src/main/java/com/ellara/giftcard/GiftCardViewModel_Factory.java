package com.ellara.giftcard;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.DeviceUtils;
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
public final class GiftCardViewModel_Factory implements Factory<GiftCardViewModel> {
  private final Provider<TopUpService> topUpServiceProvider;

  private final Provider<EllaraPrefs> prefProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<TransferService> transferServiceProvider;

  public GiftCardViewModel_Factory(Provider<TopUpService> topUpServiceProvider,
      Provider<EllaraPrefs> prefProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<TransferService> transferServiceProvider) {
    this.topUpServiceProvider = topUpServiceProvider;
    this.prefProvider = prefProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.transferServiceProvider = transferServiceProvider;
  }

  @Override
  public GiftCardViewModel get() {
    return newInstance(topUpServiceProvider.get(), prefProvider.get(), deviceUtilsProvider.get(), transferServiceProvider.get());
  }

  public static GiftCardViewModel_Factory create(Provider<TopUpService> topUpServiceProvider,
      Provider<EllaraPrefs> prefProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<TransferService> transferServiceProvider) {
    return new GiftCardViewModel_Factory(topUpServiceProvider, prefProvider, deviceUtilsProvider, transferServiceProvider);
  }

  public static GiftCardViewModel newInstance(TopUpService topUpService, EllaraPrefs pref,
      DeviceUtils deviceUtils, TransferService transferService) {
    return new GiftCardViewModel(topUpService, pref, deviceUtils, transferService);
  }
}
