package com.ellara.ui.myAccount;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.webservices.AccountService;
import com.ellara.webservices.ConfigService;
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
public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<EllaraPrefs> ellaRaPrefsProvider;

  private final Provider<AccountService> accountServiceProvider;

  public MyAccountViewModel_Factory(Provider<ConfigService> configServiceProvider,
      Provider<EllaraPrefs> ellaRaPrefsProvider, Provider<AccountService> accountServiceProvider) {
    this.configServiceProvider = configServiceProvider;
    this.ellaRaPrefsProvider = ellaRaPrefsProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public MyAccountViewModel get() {
    return newInstance(configServiceProvider.get(), ellaRaPrefsProvider.get(), accountServiceProvider.get());
  }

  public static MyAccountViewModel_Factory create(Provider<ConfigService> configServiceProvider,
      Provider<EllaraPrefs> ellaRaPrefsProvider, Provider<AccountService> accountServiceProvider) {
    return new MyAccountViewModel_Factory(configServiceProvider, ellaRaPrefsProvider, accountServiceProvider);
  }

  public static MyAccountViewModel newInstance(ConfigService configService, EllaraPrefs ellaRaPrefs,
      AccountService accountService) {
    return new MyAccountViewModel(configService, ellaRaPrefs, accountService);
  }
}
