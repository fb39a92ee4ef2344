package com.ellara.di.core;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.Interceptor;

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
public final class CoreModule_ProvideConnectivityInterceptorFactory implements Factory<Interceptor> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideConnectivityInterceptorFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return provideConnectivityInterceptor(module, contextProvider.get());
  }

  public static CoreModule_ProvideConnectivityInterceptorFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideConnectivityInterceptorFactory(module, contextProvider);
  }

  public static Interceptor provideConnectivityInterceptor(CoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityInterceptor(context));
  }
}
