package com.ellara.di.core;

import com.ellara.data.local.BottomMenuItemDataSource;
import com.ellara.media.BottomMenuLoader;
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
public final class CoreModule_ProvideBottomMenuLoaderFactory implements Factory<BottomMenuLoader> {
  private final CoreModule module;

  private final Provider<BottomMenuItemDataSource> bottomMenuItemDataSourceProvider;

  public CoreModule_ProvideBottomMenuLoaderFactory(CoreModule module,
      Provider<BottomMenuItemDataSource> bottomMenuItemDataSourceProvider) {
    this.module = module;
    this.bottomMenuItemDataSourceProvider = bottomMenuItemDataSourceProvider;
  }

  @Override
  public BottomMenuLoader get() {
    return provideBottomMenuLoader(module, bottomMenuItemDataSourceProvider.get());
  }

  public static CoreModule_ProvideBottomMenuLoaderFactory create(CoreModule module,
      Provider<BottomMenuItemDataSource> bottomMenuItemDataSourceProvider) {
    return new CoreModule_ProvideBottomMenuLoaderFactory(module, bottomMenuItemDataSourceProvider);
  }

  public static BottomMenuLoader provideBottomMenuLoader(CoreModule instance,
      BottomMenuItemDataSource bottomMenuItemDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomMenuLoader(bottomMenuItemDataSource));
  }
}
