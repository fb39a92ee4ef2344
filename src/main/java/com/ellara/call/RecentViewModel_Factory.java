package com.ellara.call;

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
public final class RecentViewModel_Factory implements Factory<RecentViewModel> {
  private final Provider<RecentRepository> recentRepositoryProvider;

  public RecentViewModel_Factory(Provider<RecentRepository> recentRepositoryProvider) {
    this.recentRepositoryProvider = recentRepositoryProvider;
  }

  @Override
  public RecentViewModel get() {
    return newInstance(recentRepositoryProvider.get());
  }

  public static RecentViewModel_Factory create(
      Provider<RecentRepository> recentRepositoryProvider) {
    return new RecentViewModel_Factory(recentRepositoryProvider);
  }

  public static RecentViewModel newInstance(RecentRepository recentRepository) {
    return new RecentViewModel(recentRepository);
  }
}
