package com.ellara.utils;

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
public final class ValidatorImpl_Factory implements Factory<ValidatorImpl> {
  @Override
  public ValidatorImpl get() {
    return newInstance();
  }

  public static ValidatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidatorImpl newInstance() {
    return new ValidatorImpl();
  }

  private static final class InstanceHolder {
    static final ValidatorImpl_Factory INSTANCE = new ValidatorImpl_Factory();
  }
}
