package com.ellara.di.core;

import com.ellara.data.local.EllaraDatabase;
import com.ellara.data.local.RecentDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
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
public final class DatabaseModule_ProvideRecentDaoFactory implements Factory<RecentDataSource> {
  private final DatabaseModule module;

  private final Provider<EllaraDatabase> appProvider;

  public DatabaseModule_ProvideRecentDaoFactory(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public RecentDataSource get() {
    return provideRecentDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideRecentDaoFactory create(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    return new DatabaseModule_ProvideRecentDaoFactory(module, appProvider);
  }

  public static RecentDataSource provideRecentDao(DatabaseModule instance, EllaraDatabase app) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentDao(app));
  }
}
