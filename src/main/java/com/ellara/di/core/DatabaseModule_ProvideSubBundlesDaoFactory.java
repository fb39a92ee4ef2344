package com.ellara.di.core;

import com.ellara.data.local.EllaraDatabase;
import com.ellara.data.local.SubBundlesDataSource;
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
public final class DatabaseModule_ProvideSubBundlesDaoFactory implements Factory<SubBundlesDataSource> {
  private final DatabaseModule module;

  private final Provider<EllaraDatabase> appProvider;

  public DatabaseModule_ProvideSubBundlesDaoFactory(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SubBundlesDataSource get() {
    return provideSubBundlesDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideSubBundlesDaoFactory create(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    return new DatabaseModule_ProvideSubBundlesDaoFactory(module, appProvider);
  }

  public static SubBundlesDataSource provideSubBundlesDao(DatabaseModule instance,
      EllaraDatabase app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubBundlesDao(app));
  }
}
