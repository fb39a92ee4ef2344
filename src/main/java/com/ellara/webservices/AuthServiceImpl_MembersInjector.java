package com.ellara.webservices;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.DeviceUtils;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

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
public final class AuthServiceImpl_MembersInjector implements MembersInjector<AuthServiceImpl> {
  private final Provider<AuthServiceNew> authServiceProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  public AuthServiceImpl_MembersInjector(Provider<AuthServiceNew> authServiceProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<EllaraPrefs> prefsProvider) {
    this.authServiceProvider = authServiceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AuthServiceImpl> create(
      Provider<AuthServiceNew> authServiceProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<EllaraPrefs> prefsProvider) {
    return new AuthServiceImpl_MembersInjector(authServiceProvider, deviceUtilsProvider, prefsProvider);
  }

  @Override
  public void injectMembers(AuthServiceImpl instance) {
    injectAuthService(instance, authServiceProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("com.ellara.webservices.AuthServiceImpl.authService")
  public static void injectAuthService(AuthServiceImpl instance, AuthServiceNew authService) {
    instance.authService = authService;
  }

  @InjectedFieldSignature("com.ellara.webservices.AuthServiceImpl.deviceUtils")
  public static void injectDeviceUtils(AuthServiceImpl instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.ellara.webservices.AuthServiceImpl.prefs")
  public static void injectPrefs(AuthServiceImpl instance, EllaraPrefs prefs) {
    instance.prefs = prefs;
  }
}
