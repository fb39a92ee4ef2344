package com.ellara.di.core;

import com.ellara.data.local.BottomMenuItemDataSource;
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
public final class DatabaseModule_ProvideBottomMenuDaoFactory implements Factory<BottomMenuItemDataSource> {
  private final DatabaseModule module;

  private final Provider<EllaraDatabase> appProvider;

  public DatabaseModule_ProvideBottomMenuDaoFactory(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public BottomMenuItemDataSource get() {
    return provideBottomMenuDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideBottomMenuDaoFactory create(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    return new DatabaseModule_ProvideBottomMenuDaoFactory(module, appProvider);
  }

  public static BottomMenuItemDataSource provideBottomMenuDao(DatabaseModule instance,
      EllaraDatabase app) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomMenuDao(app));
  }
}
