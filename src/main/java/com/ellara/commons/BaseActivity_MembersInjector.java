package com.ellara.commons;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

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
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ViewModelProvider.Factory> factoriesProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoriesProvider) {
    this.factoriesProvider = factoriesProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ViewModelProvider.Factory> factoriesProvider) {
    return new BaseActivity_MembersInjector(factoriesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectFactories(instance, factoriesProvider.get());
  }

  @InjectedFieldSignature("com.ellara.commons.BaseActivity.factories")
  public static void injectFactories(BaseActivity instance, ViewModelProvider.Factory factories) {
    instance.factories = factories;
  }
}
