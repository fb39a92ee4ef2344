package com.ellara.transfer.inapp;

import com.ellara.data.local.AppConfigDataSource;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.webservices.AccountService;
import com.ellara.webservices.TransferService;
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
public final class BalanceTransferViewModel_Factory implements Factory<BalanceTransferViewModel> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<PhoneNumberManager> phoneManagerProvider;

  private final Provider<TransferService> transferServiceProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<AppConfigDataSource> dataSourceProvider;

  public BalanceTransferViewModel_Factory(Provider<AccountService> accountServiceProvider,
      Provider<PhoneNumberManager> phoneManagerProvider,
      Provider<TransferService> transferServiceProvider, Provider<EllaraPrefs> prefsProvider,
      Provider<AppConfigDataSource> dataSourceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.phoneManagerProvider = phoneManagerProvider;
    this.transferServiceProvider = transferServiceProvider;
    this.prefsProvider = prefsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BalanceTransferViewModel get() {
    return newInstance(accountServiceProvider.get(), phoneManagerProvider.get(), transferServiceProvider.get(), prefsProvider.get(), dataSourceProvider.get());
  }

  public static BalanceTransferViewModel_Factory create(
      Provider<AccountService> accountServiceProvider,
      Provider<PhoneNumberManager> phoneManagerProvider,
      Provider<TransferService> transferServiceProvider, Provider<EllaraPrefs> prefsProvider,
      Provider<AppConfigDataSource> dataSourceProvider) {
    return new BalanceTransferViewModel_Factory(accountServiceProvider, phoneManagerProvider, transferServiceProvider, prefsProvider, dataSourceProvider);
  }

  public static BalanceTransferViewModel newInstance(AccountService accountService,
      PhoneNumberManager phoneManager, TransferService transferService, EllaraPrefs prefs,
      AppConfigDataSource dataSource) {
    return new BalanceTransferViewModel(accountService, phoneManager, transferService, prefs, dataSource);
  }
}
