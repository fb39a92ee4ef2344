package com.ellara.di.core;

import android.content.Context;
import com.ellara.media.reader.FileReader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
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
public final class CoreModule_ProvideAssetReaderFactory implements Factory<FileReader> {
  private final CoreModule module;

  private final Provider<Context> ctxProvider;

  public CoreModule_ProvideAssetReaderFactory(CoreModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public FileReader get() {
    return provideAssetReader(module, ctxProvider.get());
  }

  public static CoreModule_ProvideAssetReaderFactory create(CoreModule module,
      Provider<Context> ctxProvider) {
    return new CoreModule_ProvideAssetReaderFactory(module, ctxProvider);
  }

  public static FileReader provideAssetReader(CoreModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetReader(ctx));
  }
}
