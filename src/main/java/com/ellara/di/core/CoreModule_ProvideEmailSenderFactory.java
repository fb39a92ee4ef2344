package com.ellara.di.core;

import android.content.Context;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.DeviceUtils;
import com.ellara.utils.EmailSender;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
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
public final class CoreModule_ProvideEmailSenderFactory implements Factory<EmailSender> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EllaraPrefs> ellaraPrefsProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public CoreModule_ProvideEmailSenderFactory(CoreModule module, Provider<Context> contextProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ellaraPrefsProvider = ellaraPrefsProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public EmailSender get() {
    return provideEmailSender(module, contextProvider.get(), ellaraPrefsProvider.get(), deviceUtilsProvider.get());
  }

  public static CoreModule_ProvideEmailSenderFactory create(CoreModule module,
      Provider<Context> contextProvider, Provider<EllaraPrefs> ellaraPrefsProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new CoreModule_ProvideEmailSenderFactory(module, contextProvider, ellaraPrefsProvider, deviceUtilsProvider);
  }

  public static EmailSender provideEmailSender(CoreModule instance, Context context,
      EllaraPrefs ellaraPrefs, DeviceUtils deviceUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmailSender(context, ellaraPrefs, deviceUtils));
  }
}
