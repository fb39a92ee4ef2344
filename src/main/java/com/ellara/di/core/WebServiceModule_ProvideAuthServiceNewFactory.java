package com.ellara.di.core;

import com.ellara.webservices.AuthServiceNew;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import retrofit2.Retrofit;

@ScopeMetadata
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
public final class WebServiceModule_ProvideAuthServiceNewFactory implements Factory<AuthServiceNew> {
  private final WebServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebServiceModule_ProvideAuthServiceNewFactory(WebServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthServiceNew get() {
    return provideAuthServiceNew(module, retrofitProvider.get());
  }

  public static WebServiceModule_ProvideAuthServiceNewFactory create(WebServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebServiceModule_ProvideAuthServiceNewFactory(module, retrofitProvider);
  }

  public static AuthServiceNew provideAuthServiceNew(WebServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthServiceNew(retrofit));
  }
}
