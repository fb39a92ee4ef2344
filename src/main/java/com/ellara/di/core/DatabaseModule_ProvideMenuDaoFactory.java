package com.ellara.di.core;

import com.ellara.data.local.EllaraDatabase;
import com.ellara.data.local.MenuItemDataSource;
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
public final class DatabaseModule_ProvideMenuDaoFactory implements Factory<MenuItemDataSource> {
  private final DatabaseModule module;

  private final Provider<EllaraDatabase> appProvider;

  public DatabaseModule_ProvideMenuDaoFactory(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MenuItemDataSource get() {
    return provideMenuDao(module, appProvider.get());
  }

  public static DatabaseModule_ProvideMenuDaoFactory create(DatabaseModule module,
      Provider<EllaraDatabase> appProvider) {
    return new DatabaseModule_ProvideMenuDaoFactory(module, appProvider);
  }

  public static MenuItemDataSource provideMenuDao(DatabaseModule instance, EllaraDatabase app) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuDao(app));
  }
}
