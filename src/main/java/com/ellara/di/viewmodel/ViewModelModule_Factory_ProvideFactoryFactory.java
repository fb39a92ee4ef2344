package com.ellara.di.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Map;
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
public final class ViewModelModule_Factory_ProvideFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelModule.Factory module;

  private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> factoriesProvider;

  public ViewModelModule_Factory_ProvideFactoryFactory(ViewModelModule.Factory module,
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> factoriesProvider) {
    this.module = module;
    this.factoriesProvider = factoriesProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideFactory(module, factoriesProvider.get());
  }

  public static ViewModelModule_Factory_ProvideFactoryFactory create(ViewModelModule.Factory module,
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> factoriesProvider) {
    return new ViewModelModule_Factory_ProvideFactoryFactory(module, factoriesProvider);
  }

  public static ViewModelProvider.Factory provideFactory(ViewModelModule.Factory instance,
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> factories) {
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(factories));
  }
}
