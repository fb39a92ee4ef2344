package com.ellara.topup.topupsummary;

import com.ellara.data.prefs.EllaraPrefs;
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
public final class TopUpSummaryViewModel_Factory implements Factory<TopUpSummaryViewModel> {
  private final Provider<TopUpService> topUpServiceProvider;

  private final Provider<EllaraPrefs> prefProvider;

  private final Provider<TransferService> transferServiceProvider;

  public TopUpSummaryViewModel_Factory(Provider<TopUpService> topUpServiceProvider,
      Provider<EllaraPrefs> prefProvider, Provider<TransferService> transferServiceProvider) {
    this.topUpServiceProvider = topUpServiceProvider;
    this.prefProvider = prefProvider;
    this.transferServiceProvider = transferServiceProvider;
  }

  @Override
  public TopUpSummaryViewModel get() {
    return newInstance(topUpServiceProvider.get(), prefProvider.get(), transferServiceProvider.get());
  }

  public static TopUpSummaryViewModel_Factory create(Provider<TopUpService> topUpServiceProvider,
      Provider<EllaraPrefs> prefProvider, Provider<TransferService> transferServiceProvider) {
    return new TopUpSummaryViewModel_Factory(topUpServiceProvider, prefProvider, transferServiceProvider);
  }

  public static TopUpSummaryViewModel newInstance(TopUpService topUpService, EllaraPrefs pref,
      TransferService transferService) {
    return new TopUpSummaryViewModel(topUpService, pref, transferService);
  }
}
