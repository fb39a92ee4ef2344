package com.ellara.brcommons;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.data.repository.BundlesRepository;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.utils.UrlLocator;
import com.ellara.webservices.BundleService;
import com.ellara.webservices.TopUpService;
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
public final class BundlesViewModel_Factory implements Factory<BundlesViewModel> {
  private final Provider<BundlesRepository> repositoryProvider;

  private final Provider<BundleService> bundleServiceProvider;

  private final Provider<TopUpService> topUpServiceProvider;

  private final Provider<UrlLocator> urlLocatorProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  public BundlesViewModel_Factory(Provider<BundlesRepository> repositoryProvider,
      Provider<BundleService> bundleServiceProvider, Provider<TopUpService> topUpServiceProvider,
      Provider<UrlLocator> urlLocatorProvider, Provider<EllaraPrefs> prefsProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bundleServiceProvider = bundleServiceProvider;
    this.topUpServiceProvider = topUpServiceProvider;
    this.urlLocatorProvider = urlLocatorProvider;
    this.prefsProvider = prefsProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
  }

  @Override
  public BundlesViewModel get() {
    return newInstance(repositoryProvider.get(), bundleServiceProvider.get(), topUpServiceProvider.get(), urlLocatorProvider.get(), prefsProvider.get(), phoneNumberManagerProvider.get());
  }

  public static BundlesViewModel_Factory create(Provider<BundlesRepository> repositoryProvider,
      Provider<BundleService> bundleServiceProvider, Provider<TopUpService> topUpServiceProvider,
      Provider<UrlLocator> urlLocatorProvider, Provider<EllaraPrefs> prefsProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider) {
    return new BundlesViewModel_Factory(repositoryProvider, bundleServiceProvider, topUpServiceProvider, urlLocatorProvider, prefsProvider, phoneNumberManagerProvider);
  }

  public static BundlesViewModel newInstance(BundlesRepository repository,
      BundleService bundleService, TopUpService topUpService, UrlLocator urlLocator,
      EllaraPrefs prefs, PhoneNumberManager phoneNumberManager) {
    return new BundlesViewModel(repository, bundleService, topUpService, urlLocator, prefs, phoneNumberManager);
  }
}
