package com.ellara.di.core;

import com.ellara.data.local.EllaraDatabase;
import com.ellara.data.local.RawDataSource;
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
public final class DatabaseModule_ProvideRawSourceFactory implements Factory<RawDataSource> {
  private final DatabaseModule module;

  private final Provider<EllaraDatabase> appProvider;

  public DatabaseModule_ProvideRawSourceFactory(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public RawDataSource get() {
    return provideRawSource(module, appProvider.get());
  }

  public static DatabaseModule_ProvideRawSourceFactory create(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    return new DatabaseModule_ProvideRawSourceFactory(module, appProvider);
  }

  public static RawDataSource provideRawSource(DatabaseModule instance, EllaraDatabase app) {
    return Preconditions.checkNotNullFromProvides(instance.provideRawSource(app));
  }
}
