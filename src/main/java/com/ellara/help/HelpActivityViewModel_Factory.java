package com.ellara.help;

import com.ellara.utils.UrlLocator;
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
public final class HelpActivityViewModel_Factory implements Factory<HelpActivityViewModel> {
  private final Provider<UrlLocator> urlLocatorProvider;

  public HelpActivityViewModel_Factory(Provider<UrlLocator> urlLocatorProvider) {
    this.urlLocatorProvider = urlLocatorProvider;
  }

  @Override
  public HelpActivityViewModel get() {
    return newInstance(urlLocatorProvider.get());
  }

  public static HelpActivityViewModel_Factory create(Provider<UrlLocator> urlLocatorProvider) {
    return new HelpActivityViewModel_Factory(urlLocatorProvider);
  }

  public static HelpActivityViewModel newInstance(UrlLocator urlLocator) {
    return new HelpActivityViewModel(urlLocator);
  }
}
