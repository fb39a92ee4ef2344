package com.ellara.sip;

import android.content.Context;
import com.ellara.call.RecentRepository;
import com.ellara.data.local.ChatDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.DeviceUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class CallAdapter_Factory implements Factory<CallAdapter> {
  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceUtils> utilsProvider;

  private final Provider<ChatDataSource> sourceProvider;

  private final Provider<RecentRepository> recentRepositoryProvider;

  public CallAdapter_Factory(Provider<EllaraPrefs> prefsProvider, Provider<Context> contextProvider,
      Provider<DeviceUtils> utilsProvider, Provider<ChatDataSource> sourceProvider,
      Provider<RecentRepository> recentRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.sourceProvider = sourceProvider;
    this.recentRepositoryProvider = recentRepositoryProvider;
  }

  @Override
  public CallAdapter get() {
    return newInstance(prefsProvider.get(), contextProvider.get(), utilsProvider.get(), sourceProvider.get(), recentRepositoryProvider.get());
  }

  public static CallAdapter_Factory create(Provider<EllaraPrefs> prefsProvider,
      Provider<Context> contextProvider, Provider<DeviceUtils> utilsProvider,
      Provider<ChatDataSource> sourceProvider,
      Provider<RecentRepository> recentRepositoryProvider) {
    return new CallAdapter_Factory(prefsProvider, contextProvider, utilsProvider, sourceProvider, recentRepositoryProvider);
  }

  public static CallAdapter newInstance(EllaraPrefs prefs, Context context, DeviceUtils utils,
      ChatDataSource source, RecentRepository recentRepository) {
    return new CallAdapter(prefs, context, utils, source, recentRepository);
  }
}
