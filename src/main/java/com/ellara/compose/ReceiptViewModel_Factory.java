package com.ellara.compose;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.webservices.DialerService;
import com.ellara.webservices.ReferFriendService;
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
public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  private final Provider<ReferFriendService> referFriendServiceProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<DialerService> dialerServiceProvider;

  public ReceiptViewModel_Factory(Provider<ReferFriendService> referFriendServiceProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<DialerService> dialerServiceProvider) {
    this.referFriendServiceProvider = referFriendServiceProvider;
    this.prefsProvider = prefsProvider;
    this.dialerServiceProvider = dialerServiceProvider;
  }

  @Override
  public ReceiptViewModel get() {
    return newInstance(referFriendServiceProvider.get(), prefsProvider.get(), dialerServiceProvider.get());
  }

  public static ReceiptViewModel_Factory create(
      Provider<ReferFriendService> referFriendServiceProvider, Provider<EllaraPrefs> prefsProvider,
      Provider<DialerService> dialerServiceProvider) {
    return new ReceiptViewModel_Factory(referFriendServiceProvider, prefsProvider, dialerServiceProvider);
  }

  public static ReceiptViewModel newInstance(ReferFriendService referFriendService,
      EllaraPrefs prefs, DialerService dialerService) {
    return new ReceiptViewModel(referFriendService, prefs, dialerService);
  }
}
