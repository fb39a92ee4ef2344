package com.ellara.chat;

import com.ellara.data.local.ChatDataSource;
import com.ellara.data.local.SmsSettingsSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.sip.CallAdapter;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.webservices.SendSmsService;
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
public final class ChatViewModelNew_Factory implements Factory<ChatViewModelNew> {
  private final Provider<ChatDataSource> chatDaoProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  private final Provider<SendSmsService> sendSmsServiceProvider;

  private final Provider<CallAdapter> callAdapterProvider;

  private final Provider<SmsSettingsSource> settingsSourceProvider;

  public ChatViewModelNew_Factory(Provider<ChatDataSource> chatDaoProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<SendSmsService> sendSmsServiceProvider, Provider<CallAdapter> callAdapterProvider,
      Provider<SmsSettingsSource> settingsSourceProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.prefsProvider = prefsProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
    this.sendSmsServiceProvider = sendSmsServiceProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public ChatViewModelNew get() {
    return newInstance(chatDaoProvider.get(), prefsProvider.get(), phoneNumberManagerProvider.get(), sendSmsServiceProvider.get(), callAdapterProvider.get(), settingsSourceProvider.get());
  }

  public static ChatViewModelNew_Factory create(Provider<ChatDataSource> chatDaoProvider,
      Provider<EllaraPrefs> prefsProvider, Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<SendSmsService> sendSmsServiceProvider, Provider<CallAdapter> callAdapterProvider,
      Provider<SmsSettingsSource> settingsSourceProvider) {
    return new ChatViewModelNew_Factory(chatDaoProvider, prefsProvider, phoneNumberManagerProvider, sendSmsServiceProvider, callAdapterProvider, settingsSourceProvider);
  }

  public static ChatViewModelNew newInstance(ChatDataSource chatDao, EllaraPrefs prefs,
      PhoneNumberManager phoneNumberManager, SendSmsService sendSmsService,
      CallAdapter callAdapter, SmsSettingsSource settingsSource) {
    return new ChatViewModelNew(chatDao, prefs, phoneNumberManager, sendSmsService, callAdapter, settingsSource);
  }
}
