package com.ellara.di.core;

import com.ellara.data.local.AppConfigDataSource;
import com.ellara.data.local.EllaraDatabase;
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
public final class DatabaseModule_ProvideConfigDaoFactory implements Factory<AppConfigDataSource> {
  private final DatabaseModule module;

  private final Provider<EllaraDatabase> appProvider;

  public DatabaseModule_ProvideConfigDaoFactory(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppConfigDataSource get() {
    return provideConfigDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideConfigDaoFactory create(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    return new DatabaseModule_ProvideConfigDaoFactory(module, appProvider);
  }

  public static AppConfigDataSource provideConfigDao(DatabaseModule instance, EllaraDatabase app) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigDao(app));
  }
}
