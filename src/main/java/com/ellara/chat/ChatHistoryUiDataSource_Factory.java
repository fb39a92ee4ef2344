package com.ellara.chat;

import android.content.Context;
import com.ellara.data.local.ChatDataSource;
import com.ellara.data.local.RosterDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.xmpp.XmppUtils;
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
public final class ChatHistoryUiDataSource_Factory implements Factory<ChatHistoryUiDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatDataSource> sourceProvider;

  private final Provider<XmppUtils> xmppUtilsProvider;

  private final Provider<EllaraPrefs> ellaraPrefsProvider;

  private final Provider<RosterDataSource> rosterSourceProvider;

  public ChatHistoryUiDataSource_Factory(Provider<Context> contextProvider,
      Provider<ChatDataSource> sourceProvider, Provider<XmppUtils> xmppUtilsProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider, Provider<RosterDataSource> rosterSourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.xmppUtilsProvider = xmppUtilsProvider;
    this.ellaraPrefsProvider = ellaraPrefsProvider;
    this.rosterSourceProvider = rosterSourceProvider;
  }

  @Override
  public ChatHistoryUiDataSource get() {
    return newInstance(contextProvider.get(), sourceProvider.get(), xmppUtilsProvider.get(), ellaraPrefsProvider.get(), rosterSourceProvider.get());
  }

  public static ChatHistoryUiDataSource_Factory create(Provider<Context> contextProvider,
      Provider<ChatDataSource> sourceProvider, Provider<XmppUtils> xmppUtilsProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider, Provider<RosterDataSource> rosterSourceProvider) {
    return new ChatHistoryUiDataSource_Factory(contextProvider, sourceProvider, xmppUtilsProvider, ellaraPrefsProvider, rosterSourceProvider);
  }

  public static ChatHistoryUiDataSource newInstance(Context context, ChatDataSource source,
      XmppUtils xmppUtils, EllaraPrefs ellaraPrefs, RosterDataSource rosterSource) {
    return new ChatHistoryUiDataSource(context, source, xmppUtils, ellaraPrefs, rosterSource);
  }
}
