package com.ellara.chat;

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
public final class CallHistoryViewModel_Factory implements Factory<CallHistoryViewModel> {
  @Override
  public CallHistoryViewModel get() {
    return newInstance();
  }

  public static CallHistoryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallHistoryViewModel newInstance() {
    return new CallHistoryViewModel();
  }

  private static final class InstanceHolder {
    static final CallHistoryViewModel_Factory INSTANCE = new CallHistoryViewModel_Factory();
  }
}
