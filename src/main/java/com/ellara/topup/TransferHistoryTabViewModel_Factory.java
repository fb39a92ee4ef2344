/*
 * Supplies TransferHistoryTabViewModel instances for Dagger; the view model needs no dependencies,
 * so one factory object is shared by all callers.
 */
package com.ellara.topup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransferHistoryTabViewModel_Factory implements Factory<TransferHistoryTabViewModel> {
  @Override
  public TransferHistoryTabViewModel get() {
    return newInstance();
  }

  public static TransferHistoryTabViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferHistoryTabViewModel newInstance() {
    return new TransferHistoryTabViewModel();
  }

  // INSTANCE is created when the JVM first initializes this holder class, which happens on the
  // first create call, so every create returns that same factory.
  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeInliner")
    private static final TransferHistoryTabViewModel_Factory INSTANCE = new TransferHistoryTabViewModel_Factory();
  }
}
