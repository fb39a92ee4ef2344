package com.ellara.help;

import com.ellara.data.local.AppConfigDataSource;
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
public final class HelpSupportViewModel_Factory implements Factory<HelpSupportViewModel> {
  private final Provider<AppConfigDataSource> dataSourceProvider;

  public HelpSupportViewModel_Factory(Provider<AppConfigDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public HelpSupportViewModel get() {
    return newInstance(dataSourceProvider.get());
  }

  public static HelpSupportViewModel_Factory create(
      Provider<AppConfigDataSource> dataSourceProvider) {
    return new HelpSupportViewModel_Factory(dataSourceProvider);
  }

  public static HelpSupportViewModel newInstance(AppConfigDataSource dataSource) {
    return new HelpSupportViewModel(dataSource);
  }
}
