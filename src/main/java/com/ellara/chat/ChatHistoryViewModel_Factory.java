package com.ellara.chat;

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
public final class ChatHistoryViewModel_Factory implements Factory<ChatHistoryViewModel> {
  private final Provider<ChatDataSource> chatSourceProvider;

  private final Provider<ChatHistoryUiDataSource> chatUiDataSourceProvider;

  public ChatHistoryViewModel_Factory(Provider<ChatDataSource> chatSourceProvider,
      Provider<ChatHistoryUiDataSource> chatUiDataSourceProvider) {
    this.chatSourceProvider = chatSourceProvider;
    this.chatUiDataSourceProvider = chatUiDataSourceProvider;
  }

  @Override
  public ChatHistoryViewModel get() {
    return newInstance(chatSourceProvider.get(), chatUiDataSourceProvider);
  }

  public static ChatHistoryViewModel_Factory create(Provider<ChatDataSource> chatSourceProvider,
      Provider<ChatHistoryUiDataSource> chatUiDataSourceProvider) {
    return new ChatHistoryViewModel_Factory(chatSourceProvider, chatUiDataSourceProvider);
  }

  public static ChatHistoryViewModel newInstance(ChatDataSource chatSource,
      javax.inject.Provider<ChatHistoryUiDataSource> chatUiDataSource) {
    return new ChatHistoryViewModel(chatSource, chatUiDataSource);
  }
}
