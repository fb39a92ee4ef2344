package com.ellara.di.core;

import com.ellara.utils.JsonSerializer;
import com.google.gson.Gson;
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
public final class CoreModule_ProvideSerializerFactory implements Factory<JsonSerializer> {
  private final CoreModule module;

  private final Provider<Gson> gsonProvider;

  public CoreModule_ProvideSerializerFactory(CoreModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonSerializer get() {
    return provideSerializer(module, gsonProvider.get());
  }

  public static CoreModule_ProvideSerializerFactory create(CoreModule module,
      Provider<Gson> gsonProvider) {
    return new CoreModule_ProvideSerializerFactory(module, gsonProvider);
  }

  public static JsonSerializer provideSerializer(CoreModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideSerializer(gson));
  }
}
