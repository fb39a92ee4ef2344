package com.ellara.chat;

import com.ellara.data.local.ChatDataSource;
import com.ellara.data.local.RecentDataSource;
import com.ellara.data.local.SmsSettingsSource;
import com.ellara.data.prefs.EllaraPrefs;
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
public final class ChatDetailViewModel_Factory implements Factory<ChatDetailViewModel> {
  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<SmsSettingsSource> settingsSourceProvider;

  private final Provider<ChatDataSource> chatDaoProvider;

  private final Provider<RecentDataSource> recentDataSourceProvider;

  public ChatDetailViewModel_Factory(Provider<EllaraPrefs> prefsProvider,
      Provider<SmsSettingsSource> settingsSourceProvider, Provider<ChatDataSource> chatDaoProvider,
      Provider<RecentDataSource> recentDataSourceProvider) {
    this.prefsProvider = prefsProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.recentDataSourceProvider = recentDataSourceProvider;
  }

  @Override
  public ChatDetailViewModel get() {
    return newInstance(prefsProvider.get(), settingsSourceProvider.get(), chatDaoProvider.get(), recentDataSourceProvider.get());
  }

  public static ChatDetailViewModel_Factory create(Provider<EllaraPrefs> prefsProvider,
      Provider<SmsSettingsSource> settingsSourceProvider, Provider<ChatDataSource> chatDaoProvider,
      Provider<RecentDataSource> recentDataSourceProvider) {
    return new ChatDetailViewModel_Factory(prefsProvider, settingsSourceProvider, chatDaoProvider, recentDataSourceProvider);
  }

  public static ChatDetailViewModel newInstance(EllaraPrefs prefs, SmsSettingsSource settingsSource,
      ChatDataSource chatDao, RecentDataSource recentDataSource) {
    return new ChatDetailViewModel(prefs, settingsSource, chatDao, recentDataSource);
  }
}
