package com.ellara.inapptransfer;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.PhoneNumberManager;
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
public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<PhoneNumberManager> phoneManagerProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  public ContactsViewModel_Factory(Provider<PhoneNumberManager> phoneManagerProvider,
      Provider<EllaraPrefs> prefsProvider) {
    this.phoneManagerProvider = phoneManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ContactsViewModel get() {
    return newInstance(phoneManagerProvider.get(), prefsProvider.get());
  }

  public static ContactsViewModel_Factory create(Provider<PhoneNumberManager> phoneManagerProvider,
      Provider<EllaraPrefs> prefsProvider) {
    return new ContactsViewModel_Factory(phoneManagerProvider, prefsProvider);
  }

  public static ContactsViewModel newInstance(PhoneNumberManager phoneManager, EllaraPrefs prefs) {
    return new ContactsViewModel(phoneManager, prefs);
  }
}
