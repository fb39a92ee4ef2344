package com.ellara.di.core;

import com.ellara.data.local.DestinationDataSource;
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
public final class DatabaseModule_ProvideDestinationSourceFactory implements Factory<DestinationDataSource> {
  private final DatabaseModule module;

  private final Provider<EllaraDatabase> appProvider;

  public DatabaseModule_ProvideDestinationSourceFactory(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DestinationDataSource get() {
    return provideDestinationSource(module, appProvider.get());
  }

  public static DatabaseModule_ProvideDestinationSourceFactory create(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    return new DatabaseModule_ProvideDestinationSourceFactory(module, appProvider);
  }

  public static DestinationDataSource provideDestinationSource(DatabaseModule instance,
      EllaraDatabase app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDestinationSource(app));
  }
}
