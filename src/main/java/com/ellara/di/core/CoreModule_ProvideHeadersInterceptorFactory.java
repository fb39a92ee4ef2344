package com.ellara.di.core;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.DeviceUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.Interceptor;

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
public final class CoreModule_ProvideHeadersInterceptorFactory implements Factory<Interceptor> {
  private final CoreModule module;

  private final Provider<DeviceUtils> utilsProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  public CoreModule_ProvideHeadersInterceptorFactory(CoreModule module,
      Provider<DeviceUtils> utilsProvider, Provider<EllaraPrefs> prefsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Interceptor get() {
    return provideHeadersInterceptor(module, utilsProvider.get(), prefsProvider.get());
  }

  public static CoreModule_ProvideHeadersInterceptorFactory create(CoreModule module,
      Provider<DeviceUtils> utilsProvider, Provider<EllaraPrefs> prefsProvider) {
    return new CoreModule_ProvideHeadersInterceptorFactory(module, utilsProvider, prefsProvider);
  }

  public static Interceptor provideHeadersInterceptor(CoreModule instance, DeviceUtils utils,
      EllaraPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeadersInterceptor(utils, prefs));
  }
}
