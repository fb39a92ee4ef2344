package com.ellara.account;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.data.repository.ReferralsRepository;
import com.ellara.data.repository.SubBundlesRepository;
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
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ReferralsRepository> referralsRepositoryProvider;

  private final Provider<SubBundlesRepository> bundlesRepositoryProvider;

  private final Provider<EllaraPrefs> ellaraPrefsProvider;

  public AccountViewModel_Factory(Provider<AccountService> accountServiceProvider,
      Provider<ReferralsRepository> referralsRepositoryProvider,
      Provider<SubBundlesRepository> bundlesRepositoryProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.referralsRepositoryProvider = referralsRepositoryProvider;
    this.bundlesRepositoryProvider = bundlesRepositoryProvider;
    this.ellaraPrefsProvider = ellaraPrefsProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(accountServiceProvider.get(), referralsRepositoryProvider.get(), bundlesRepositoryProvider.get(), ellaraPrefsProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<AccountService> accountServiceProvider,
      Provider<ReferralsRepository> referralsRepositoryProvider,
      Provider<SubBundlesRepository> bundlesRepositoryProvider,
      Provider<EllaraPrefs> ellaraPrefsProvider) {
    return new AccountViewModel_Factory(accountServiceProvider, referralsRepositoryProvider, bundlesRepositoryProvider, ellaraPrefsProvider);
  }

  public static AccountViewModel newInstance(AccountService accountService,
      ReferralsRepository referralsRepository, SubBundlesRepository bundlesRepository,
      EllaraPrefs ellaraPrefs) {
    return new AccountViewModel(accountService, referralsRepository, bundlesRepository, ellaraPrefs);
  }
}
