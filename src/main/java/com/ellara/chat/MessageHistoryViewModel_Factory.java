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
public final class MessageHistoryViewModel_Factory implements Factory<MessageHistoryViewModel> {
  @Override
  public MessageHistoryViewModel get() {
    return newInstance();
  }

  public static MessageHistoryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageHistoryViewModel newInstance() {
    return new MessageHistoryViewModel();
  }

  private static final class InstanceHolder {
    static final MessageHistoryViewModel_Factory INSTANCE = new MessageHistoryViewModel_Factory();
  }
}
