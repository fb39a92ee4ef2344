package com.ellara.commons;

import com.ellara.data.local.MenuItemDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.webservices.AccountService;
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
public final class BaseActivityViewModel_Factory implements Factory<BaseActivityViewModel> {
  private final Provider<EllaraPrefs> prefProvider;

  private final Provider<MenuItemDataSource> menuSourceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  public BaseActivityViewModel_Factory(Provider<EllaraPrefs> prefProvider,
      Provider<MenuItemDataSource> menuSourceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider) {
    this.prefProvider = prefProvider;
    this.menuSourceProvider = menuSourceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
  }

  @Override
  public BaseActivityViewModel get() {
    return newInstance(prefProvider.get(), menuSourceProvider.get(), accountServiceProvider.get(), phoneNumberManagerProvider.get());
  }

  public static BaseActivityViewModel_Factory create(Provider<EllaraPrefs> prefProvider,
      Provider<MenuItemDataSource> menuSourceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider) {
    return new BaseActivityViewModel_Factory(prefProvider, menuSourceProvider, accountServiceProvider, phoneNumberManagerProvider);
  }

  public static BaseActivityViewModel newInstance(EllaraPrefs pref, MenuItemDataSource menuSource,
      AccountService accountService, PhoneNumberManager phoneNumberManager) {
    return new BaseActivityViewModel(pref, menuSource, accountService, phoneNumberManager);
  }
}
