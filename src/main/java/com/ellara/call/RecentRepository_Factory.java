package com.ellara.call;

import com.ellara.data.local.RecentDataSource;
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
public final class RecentRepository_Factory implements Factory<RecentRepository> {
  private final Provider<RecentDataSource> referralsDaoProvider;

  public RecentRepository_Factory(Provider<RecentDataSource> referralsDaoProvider) {
    this.referralsDaoProvider = referralsDaoProvider;
  }

  @Override
  public RecentRepository get() {
    return newInstance(referralsDaoProvider.get());
  }

  public static RecentRepository_Factory create(Provider<RecentDataSource> referralsDaoProvider) {
    return new RecentRepository_Factory(referralsDaoProvider);
  }

  public static RecentRepository newInstance(RecentDataSource referralsDao) {
    return new RecentRepository(referralsDao);
  }
}
