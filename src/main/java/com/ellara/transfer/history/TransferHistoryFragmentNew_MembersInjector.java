package com.ellara.transfer.history;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.webservices.TransferHistoryService;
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
public final class TransferHistoryFragmentNew_MembersInjector implements MembersInjector<TransferHistoryFragmentNew> {
  private final Provider<TransferHistoryService> historyServiceProvider;

  private final Provider<PhoneNumberManager> managerProvider;

  private final Provider<EllaraPrefs> prefsProvider;

  public TransferHistoryFragmentNew_MembersInjector(
      Provider<TransferHistoryService> historyServiceProvider,
      Provider<PhoneNumberManager> managerProvider, Provider<EllaraPrefs> prefsProvider) {
    this.historyServiceProvider = historyServiceProvider;
    this.managerProvider = managerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<TransferHistoryFragmentNew> create(
      Provider<TransferHistoryService> historyServiceProvider,
      Provider<PhoneNumberManager> managerProvider, Provider<EllaraPrefs> prefsProvider) {
    return new TransferHistoryFragmentNew_MembersInjector(historyServiceProvider, managerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TransferHistoryFragmentNew instance) {
    injectHistoryService(instance, historyServiceProvider.get());
    injectManager(instance, managerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("com.ellara.transfer.history.TransferHistoryFragmentNew.historyService")
  public static void injectHistoryService(TransferHistoryFragmentNew instance,
      TransferHistoryService historyService) {
    instance.historyService = historyService;
  }

  @InjectedFieldSignature("com.ellara.transfer.history.TransferHistoryFragmentNew.manager")
  public static void injectManager(TransferHistoryFragmentNew instance,
      PhoneNumberManager manager) {
    instance.manager = manager;
  }

  @InjectedFieldSignature("com.ellara.transfer.history.TransferHistoryFragmentNew.prefs")
  public static void injectPrefs(TransferHistoryFragmentNew instance, EllaraPrefs prefs) {
    instance.prefs = prefs;
  }
}
