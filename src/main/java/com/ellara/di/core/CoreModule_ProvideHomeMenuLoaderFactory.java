package com.ellara.di.core;

import com.ellara.data.local.MenuItemDataSource;
import com.ellara.data.prefs.SharedPrefStore;
import com.ellara.media.HomeMenuLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class CoreModule_ProvideHomeMenuLoaderFactory implements Factory<HomeMenuLoader> {
  private final CoreModule module;

  private final Provider<MenuItemDataSource> menuItemDataSourceProvider;

  private final Provider<SharedPrefStore> prefStoreProvider;

  public CoreModule_ProvideHomeMenuLoaderFactory(CoreModule module,
      Provider<MenuItemDataSource> menuItemDataSourceProvider,
      Provider<SharedPrefStore> prefStoreProvider) {
    this.module = module;
    this.menuItemDataSourceProvider = menuItemDataSourceProvider;
    this.prefStoreProvider = prefStoreProvider;
  }

  @Override
  public HomeMenuLoader get() {
    return provideHomeMenuLoader(module, menuItemDataSourceProvider.get(), prefStoreProvider.get());
  }

  public static CoreModule_ProvideHomeMenuLoaderFactory create(CoreModule module,
      Provider<MenuItemDataSource> menuItemDataSourceProvider,
      Provider<SharedPrefStore> prefStoreProvider) {
    return new CoreModule_ProvideHomeMenuLoaderFactory(module, menuItemDataSourceProvider, prefStoreProvider);
  }

  public static HomeMenuLoader provideHomeMenuLoader(CoreModule instance,
      MenuItemDataSource menuItemDataSource, SharedPrefStore prefStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeMenuLoader(menuItemDataSource, prefStore));
  }
}
