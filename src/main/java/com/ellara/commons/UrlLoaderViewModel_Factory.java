package com.ellara.commons;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.webservices.DialerService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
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
public final class UrlLoaderViewModel_Factory implements Factory<UrlLoaderViewModel> {
  private final Provider<DialerService> dialerServiceProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  public UrlLoaderViewModel_Factory(Provider<DialerService> dialerServiceProvider,
      Provider<EllaraPrefs> prefsProvider) {
    this.dialerServiceProvider = dialerServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UrlLoaderViewModel get() {
    return newInstance(dialerServiceProvider.get(), prefsProvider.get());
  }

  public static UrlLoaderViewModel_Factory create(Provider<DialerService> dialerServiceProvider,
      Provider<EllaraPrefs> prefsProvider) {
    return new UrlLoaderViewModel_Factory(dialerServiceProvider, prefsProvider);
  }

  public static UrlLoaderViewModel newInstance(DialerService dialerService, EllaraPrefs prefs) {
    return new UrlLoaderViewModel(dialerService, prefs);
  }
}
