/*
 * Builds a ContactBaseViewModel from five providers, one for each constructor argument. The static
 * create method wraps the providers in a factory. Each call to get then pulls one value from every
 * provider and hands them to newInstance, which calls the constructor directly.
 */
package com.ellara.contactsync;

import com.ellara.data.local.AppConfigDataSource;
import com.ellara.data.local.ChatDataSource;
import com.ellara.data.local.RecentDataSource;
import com.ellara.sip.CallAdapter;
import com.ellara.utils.PhoneNumberManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactBaseViewModel_Factory implements Factory<ContactBaseViewModel> {
  private final Provider<CallAdapter> callAdapterProvider;

  private final Provider<ChatDataSource> chatDataSourceProvider;

  /**
   * Supplies the AppConfigDataSource, even though the field name does not say which data source it
   * is.
   */
  private final Provider<AppConfigDataSource> dataSourceProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  private final Provider<RecentDataSource> recentDataSourceProvider;

  public ContactBaseViewModel_Factory(Provider<CallAdapter> callAdapterProvider,
      Provider<ChatDataSource> chatDataSourceProvider,
      Provider<AppConfigDataSource> dataSourceProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<RecentDataSource> recentDataSourceProvider) {
    this.callAdapterProvider = callAdapterProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
    this.recentDataSourceProvider = recentDataSourceProvider;
  }

  @Override
  public ContactBaseViewModel get() {
    // Each provider is asked once per get, so whether the view model shares a dependency or gets a
    // new one depends on how that provider is scoped, not on this factory.
    return newInstance(callAdapterProvider.get(), chatDataSourceProvider.get(), dataSourceProvider.get(), phoneNumberManagerProvider.get(), recentDataSourceProvider.get());
  }

  public static ContactBaseViewModel_Factory create(Provider<CallAdapter> callAdapterProvider,
      Provider<ChatDataSource> chatDataSourceProvider,
      Provider<AppConfigDataSource> dataSourceProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<RecentDataSource> recentDataSourceProvider) {
    return new ContactBaseViewModel_Factory(callAdapterProvider, chatDataSourceProvider, dataSourceProvider, phoneNumberManagerProvider, recentDataSourceProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the view model without providers.
   * The arguments must be given in this order: call adapter, chat source, config source, number
   * manager, recent source.
   */
  public static ContactBaseViewModel newInstance(CallAdapter callAdapter, ChatDataSource chatDataSource,
      AppConfigDataSource dataSource, PhoneNumberManager phoneNumberManager,
      RecentDataSource recentDataSource) {
    return new ContactBaseViewModel(callAdapter, chatDataSource, dataSource, phoneNumberManager, recentDataSource);
  }
}
