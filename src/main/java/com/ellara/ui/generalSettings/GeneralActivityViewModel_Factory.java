package com.ellara.ui.generalSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class GeneralActivityViewModel_Factory implements Factory<GeneralActivityViewModel> {
  @Override
  public GeneralActivityViewModel get() {
    return newInstance();
  }

  public static GeneralActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeneralActivityViewModel newInstance() {
    return new GeneralActivityViewModel();
  }

  private static final class InstanceHolder {
    static final GeneralActivityViewModel_Factory INSTANCE = new GeneralActivityViewModel_Factory();
  }
}
