/*
 * Creates VoucherViewModel objects for Dagger from a top-up service, the app preferences and a
 * phone number manager. The three providers are kept from construction and resolved in get. Their
 * results go through newInstance to the VoucherViewModel constructor.
 */
package com.ellara.topup;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.webservices.TopUpService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  private final Provider<TopUpService> topUpServiceProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  public VoucherViewModel_Factory(Provider<TopUpService> topUpServiceProvider,
      Provider<EllaraPrefs> prefsProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider) {
    this.topUpServiceProvider = topUpServiceProvider;
    this.prefsProvider = prefsProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
  }

  // Each call resolves all three providers and returns a new view model; any sharing of
  // dependencies between calls comes from the providers' scoping, not from this factory.
  @Override
  public VoucherViewModel get() {
    return newInstance(topUpServiceProvider.get(), prefsProvider.get(), phoneNumberManagerProvider.get());
  }

  public static VoucherViewModel_Factory create(Provider<TopUpService> topUpServiceProvider,
      Provider<EllaraPrefs> prefsProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider) {
    return new VoucherViewModel_Factory(topUpServiceProvider, prefsProvider, phoneNumberManagerProvider);
  }

  // Parameter order here must stay aligned with get and with the view model constructor.
  public static VoucherViewModel newInstance(TopUpService topUpService, EllaraPrefs prefs,
      PhoneNumberManager phoneNumberManager) {
    return new VoucherViewModel(topUpService, prefs, phoneNumberManager);
  }
}
