package com.ellara.info;

import com.ellara.data.local.ChatDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class InfoDetailActivityViewModel_Factory implements Factory<InfoDetailActivityViewModel> {
  private final Provider<ChatDataSource> chatDaoProvider;

  public InfoDetailActivityViewModel_Factory(Provider<ChatDataSource> chatDaoProvider) {
    this.chatDaoProvider = chatDaoProvider;
  }

  @Override
  public InfoDetailActivityViewModel get() {
    return newInstance(chatDaoProvider.get());
  }

  public static InfoDetailActivityViewModel_Factory create(
      Provider<ChatDataSource> chatDaoProvider) {
    return new InfoDetailActivityViewModel_Factory(chatDaoProvider);
  }

  public static InfoDetailActivityViewModel newInstance(ChatDataSource chatDao) {
    return new InfoDetailActivityViewModel(chatDao);
  }
}
