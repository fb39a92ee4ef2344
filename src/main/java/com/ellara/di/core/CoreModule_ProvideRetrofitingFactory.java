package com.ellara.di.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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
public final class CoreModule_ProvideRetrofitingFactory implements Factory<Retrofit> {
  private final CoreModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public CoreModule_ProvideRetrofitingFactory(CoreModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofiting(module, clientProvider.get(), converterFactoryProvider.get());
  }

  public static CoreModule_ProvideRetrofitingFactory create(CoreModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new CoreModule_ProvideRetrofitingFactory(module, clientProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofiting(CoreModule instance, OkHttpClient client,
      GsonConverterFactory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofiting(client, converterFactory));
  }
}
