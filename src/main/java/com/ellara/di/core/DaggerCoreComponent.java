/*
 * Builds and wires the app's object graph with Dagger. DaggerCoreComponent.builder() collects a
 * Context, a base URL and a splash timeout, and build() creates a CoreComponentImpl whose
 * constructor assigns every provider field in three ordered initialize passes. Providers wrapped
 * in DoubleCheck give one shared database, DAO set, OkHttpClient, Retrofit clients, preferences
 * and utilities per core component, while unwrapped factories and the private helper methods make
 * a new object on every request. The core component passes itself to five subcomponent factories
 * and to a ViewModel builder, which read its provider fields directly. Those implementations
 * either hand shared ViewModels to activities or expose a class-keyed ViewModel map, and the
 * inject methods fill fields through the MembersInjector classes.
 */
package com.ellara.di.core;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.ellara.App;
import com.ellara.App_MembersInjector;
import com.ellara.account.AccountViewModel;
import com.ellara.account.AccountViewModel_Factory;
import com.ellara.brcommons.BundlesViewModel;
import com.ellara.brcommons.BundlesViewModel_Factory;
import com.ellara.brdetails.BundleRatesViewModel;
import com.ellara.brdetails.BundleRatesViewModel_Factory;
import com.ellara.bundles.BundleDetailsViewModel;
import com.ellara.bundles.BundleDetailsViewModelNew;
import com.ellara.bundles.BundleDetailsViewModelNew_Factory;
import com.ellara.bundles.BundleDetailsViewModel_Factory;
import com.ellara.bundles.BundleSummaryViewModel;
import com.ellara.bundles.BundleSummaryViewModel_Factory;
import com.ellara.bundles.SelectPaymentActivity;
import com.ellara.bundles.SelectPaymentActivity_MembersInjector;
import com.ellara.call.CallViewModel;
import com.ellara.call.CallViewModel_Factory;
import com.ellara.call.DialerViewModel;
import com.ellara.call.DialerViewModel_Factory;
import com.ellara.call.RecentRepository;
import com.ellara.call.RecentRepository_Factory;
import com.ellara.call.RecentViewModel;
import com.ellara.call.RecentViewModel_Factory;
import com.ellara.cart.CartActivity;
import com.ellara.cart.CartActivity_MembersInjector;
import com.ellara.chat.CallHistoryViewModel;
import com.ellara.chat.CallHistoryViewModel_Factory;
import com.ellara.chat.ChatDetailViewModel;
import com.ellara.chat.ChatDetailViewModel_Factory;
import com.ellara.chat.ChatHistoryUiDataSource;
import com.ellara.chat.ChatHistoryUiDataSource_Factory;
import com.ellara.chat.ChatHistoryViewModel;
import com.ellara.chat.ChatHistoryViewModel_Factory;
import com.ellara.chat.ChatViewModelNew;
import com.ellara.chat.ChatViewModelNew_Factory;
import com.ellara.chat.MessageHistoryViewModel;
import com.ellara.chat.MessageHistoryViewModel_Factory;
import com.ellara.commons.BaseActivity;
import com.ellara.commons.BaseActivityViewModel;
import com.ellara.commons.BaseActivityViewModel_Factory;
import com.ellara.commons.BaseActivity_MembersInjector;
import com.ellara.commons.UrlLoaderViewModel;
import com.ellara.commons.UrlLoaderViewModel_Factory;
import com.ellara.compose.ReceiptActivity;
import com.ellara.compose.ReceiptActivity_MembersInjector;
import com.ellara.compose.ReceiptViewModel;
import com.ellara.compose.ReceiptViewModel_Factory;
import com.ellara.contactsync.ContactBaseViewModel;
import com.ellara.contactsync.ContactBaseViewModel_Factory;
import com.ellara.contactsync.ContactConsentViewModel;
import com.ellara.contactsync.ContactConsentViewModel_Factory;
import com.ellara.contactsync.ContactDetailViewModel;
import com.ellara.contactsync.ContactDetailViewModel_Factory;
import com.ellara.contactsync.ContactsFragment;
import com.ellara.contactsync.ContactsFragment_MembersInjector;
import com.ellara.countries.CountriesViewModel;
import com.ellara.countries.CountriesViewModel_Factory;
import com.ellara.countries.CountryDataSourceFactory;
import com.ellara.countries.CountryDataSourceFactory_Factory;
import com.ellara.data.local.AppConfigDataSource;
import com.ellara.data.local.BottomMenuItemDataSource;
import com.ellara.data.local.CallLogsDao;
import com.ellara.data.local.CallLogsEntityDao;
import com.ellara.data.local.ChatDataSource;
import com.ellara.data.local.CountryDataSource;
import com.ellara.data.local.DestinationDataSource;
import com.ellara.data.local.MenuItemDataSource;
import com.ellara.data.local.PinCountDataSource;
import com.ellara.data.local.RawDataSource;
import com.ellara.data.local.RecentDataSource;
import com.ellara.data.local.ReferralHistoryDataSource;
import com.ellara.data.local.RosterDataSource;
import com.ellara.data.local.SmsSettingsSource;
import com.ellara.data.local.SubBundlesDataSource;
import com.ellara.data.local.EllaraDatabase;
import com.ellara.data.prefs.PrefStore;
import com.ellara.data.prefs.SharedPrefStore;
import com.ellara.data.prefs.SharedPrefStore_Factory;
import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.data.prefs.EllaraPrefsImpl;
import com.ellara.data.prefs.EllaraPrefsImpl_Factory;
import com.ellara.data.repository.AppConfigRepository;
import com.ellara.data.repository.AppConfigRepository_Factory;
import com.ellara.data.repository.BundlesRepository;
import com.ellara.data.repository.BundlesRepository_Factory;
import com.ellara.data.repository.ReferralsRepository;
import com.ellara.data.repository.ReferralsRepository_Factory;
import com.ellara.data.repository.SubBundlesRepository;
import com.ellara.data.repository.SubBundlesRepository_Factory;
import com.ellara.di.core.subcomponent.CartComponent;
import com.ellara.di.core.subcomponent.GenericComponent;
import com.ellara.di.core.subcomponent.MobileTopUpComponent;
import com.ellara.di.core.subcomponent.MobileTopUpPlanComponent;
import com.ellara.di.core.subcomponent.TopUpComponent;
import com.ellara.di.viewmodel.ViewModelComponent;
import com.ellara.di.viewmodel.ViewModelModule;
import com.ellara.di.viewmodel.ViewModelModule_Factory_ProvideFactoryFactory;
import com.ellara.giftcard.GiftCardViewModel;
import com.ellara.giftcard.GiftCardViewModel_Factory;
import com.ellara.giftcard.GiftCardsActivity;
import com.ellara.giftcard.GiftCardsActivity_MembersInjector;
import com.ellara.help.HelpActivityViewModel;
import com.ellara.help.HelpActivityViewModel_Factory;
import com.ellara.help.HelpSupportViewModel;
import com.ellara.help.HelpSupportViewModel_Factory;
import com.ellara.home.HomeViewModel;
import com.ellara.home.HomeViewModel_Factory;
import com.ellara.inapptransfer.ContactsViewModel;
import com.ellara.inapptransfer.ContactsViewModel_Factory;
import com.ellara.info.InfoDetailActivityViewModel;
import com.ellara.info.InfoDetailActivityViewModel_Factory;
import com.ellara.media.BottomMenuLoader;
import com.ellara.media.HomeMenuLoader;
import com.ellara.media.reader.CountryLoader;
import com.ellara.media.reader.FileReader;
import com.ellara.mobiletopup.MobileTopUpActivity;
import com.ellara.mobiletopup.MobileTopUpActivity_MembersInjector;
import com.ellara.mobiletopup.MobileTopUpFragment;
import com.ellara.mobiletopup.MobileTopUpFragment_MembersInjector;
import com.ellara.mobiletopup.MobileTopUpPlansActivity;
import com.ellara.mobiletopup.MobileTopUpPlansActivity_MembersInjector;
import com.ellara.mobiletopup.MobileTopUpSummaryActivity;
import com.ellara.mobiletopup.MobileTopUpSummaryActivity_MembersInjector;
import com.ellara.mobiletopup.viewmodel.MobileTopUpPlansViewModel;
import com.ellara.mobiletopup.viewmodel.MobileTopUpPlansViewModel_Factory;
import com.ellara.mobiletopup.viewmodel.MobileTopUpViewModel;
import com.ellara.mobiletopup.viewmodel.MobileTopUpViewModel_Factory;
import com.ellara.offers.OffersViewModel;
import com.ellara.offers.OffersViewModel_Factory;
import com.ellara.onboarding.MicrophonePermissionViewModel;
import com.ellara.onboarding.MicrophonePermissionViewModel_Factory;
import com.ellara.onboarding.VerifyCodeViewModel;
import com.ellara.onboarding.VerifyCodeViewModel_Factory;
import com.ellara.onboarding.VerifyEmailViewModel;
import com.ellara.onboarding.VerifyEmailViewModel_Factory;
import com.ellara.onboarding.VerifyPhoneNumberViewModel;
import com.ellara.onboarding.VerifyPhoneNumberViewModel_Factory;
import com.ellara.onboarding.welcome.NotificationPermissionViewModel;
import com.ellara.onboarding.welcome.NotificationPermissionViewModel_Factory;
import com.ellara.onboarding.welcome.SelectPreferencesViewModel;
import com.ellara.onboarding.welcome.SelectPreferencesViewModel_Factory;
import com.ellara.onboarding.welcome.WelcomeBackViewModel;
import com.ellara.onboarding.welcome.WelcomeBackViewModel_Factory;
import com.ellara.onboarding.welcome.WelcomeViewModel;
import com.ellara.onboarding.welcome.WelcomeViewModel_Factory;
import com.ellara.paymentMethodsSelection.PaymentMethodSelectionViewModel;
import com.ellara.paymentMethodsSelection.PaymentMethodSelectionViewModel_Factory;
import com.ellara.paymentMethodsSelection.SelectPaymentMethodsActivity;
import com.ellara.paymentMethodsSelection.SelectPaymentMethodsActivity_MembersInjector;
import com.ellara.plusone.PlusOneViewModel;
import com.ellara.plusone.PlusOneViewModel_Factory;
import com.ellara.rates.RatesViewModel;
import com.ellara.rates.RatesViewModel_Factory;
import com.ellara.requestTopUp.RequestTopUpViewModel;
import com.ellara.requestTopUp.RequestTopUpViewModel_Factory;
import com.ellara.rewardcenter.RewardCenterViewModel;
import com.ellara.rewardcenter.RewardCenterViewModel_Factory;
import com.ellara.settings.DrawerActivityViewModel;
import com.ellara.settings.DrawerActivityViewModel_Factory;
import com.ellara.settings.SettingsViewModel;
import com.ellara.settings.SettingsViewModel_Factory;
import com.ellara.sip.CallAdapter;
import com.ellara.sip.CallAdapter_Factory;
import com.ellara.splash.SplashViewModel;
import com.ellara.splash.SplashViewModel_Factory;
import com.ellara.topup.AddCardViewModel;
import com.ellara.topup.AddCardViewModel_Factory;
import com.ellara.topup.TopUpByCardViewModel;
import com.ellara.topup.TopUpByCardViewModel_Factory;
import com.ellara.topup.TopUpSuccessViewModel;
import com.ellara.topup.TopUpSuccessViewModel_Factory;
import com.ellara.topup.TransferHistoryTabViewModel;
import com.ellara.topup.TransferHistoryTabViewModel_Factory;
import com.ellara.topup.VoucherViewModel;
import com.ellara.topup.VoucherViewModel_Factory;
import com.ellara.topup.topupnew.PaymentMethodViewModel;
import com.ellara.topup.topupnew.PaymentMethodViewModel_Factory;
import com.ellara.topup.topupnew.PaypalPaymentMethodsActivity;
import com.ellara.topup.topupnew.TopUpAmountActivity;
import com.ellara.topup.topupnew.TopUpAmountActivity_MembersInjector;
import com.ellara.topup.topupnew.TopUpPaymentMethodActivity;
import com.ellara.topup.topupnew.TopUpPaymentMethodActivity_MembersInjector;
import com.ellara.topup.topupsummary.TopUpSummaryActivity;
import com.ellara.topup.topupsummary.TopUpSummaryActivity_MembersInjector;
import com.ellara.topup.topupsummary.TopUpSummaryViewModel;
import com.ellara.topup.topupsummary.TopUpSummaryViewModel_Factory;
import com.ellara.transfer.history.TransferHistoryFragmentNew;
import com.ellara.transfer.history.TransferHistoryFragmentNew_MembersInjector;
import com.ellara.transfer.inapp.BalanceTransferViewModel;
import com.ellara.transfer.inapp.BalanceTransferViewModel_Factory;
import com.ellara.ui.generalSettings.GeneralActivityViewModel;
import com.ellara.ui.generalSettings.GeneralActivityViewModel_Factory;
import com.ellara.ui.generalSettings.notifications.NotificationsViewModel;
import com.ellara.ui.generalSettings.notifications.NotificationsViewModel_Factory;
import com.ellara.ui.myAccount.MyAccountViewModel;
import com.ellara.ui.myAccount.MyAccountViewModel_Factory;
import com.ellara.ui.myAccount.activeBundles.ActiveBundlesViewModel;
import com.ellara.ui.myAccount.activeBundles.ActiveBundlesViewModel_Factory;
import com.ellara.ui.myAccount.recentTopups.RecentTopUpsViewModel;
import com.ellara.ui.myAccount.recentTopups.RecentTopUpsViewModel_Factory;
import com.ellara.ui.myAccount.rererals.ReferralViewModel;
import com.ellara.ui.myAccount.rererals.ReferralViewModel_Factory;
import com.ellara.ui.myAccount.updateAccount.UpdateAccountDetailsViewModel;
import com.ellara.ui.myAccount.updateAccount.UpdateAccountDetailsViewModel_Factory;
import com.ellara.ui.payments.history.PaymentHistoryViewModel;
import com.ellara.ui.payments.history.PaymentHistoryViewModel_Factory;
import com.ellara.ui.payments.subscriptions.MySubscriptionsViewModel;
import com.ellara.ui.payments.subscriptions.MySubscriptionsViewModel_Factory;
import com.ellara.ui.payments.threshold.BalanceThresholdViewModel;
import com.ellara.ui.payments.threshold.BalanceThresholdViewModel_Factory;
import com.ellara.utils.ConnectionUtils;
import com.ellara.utils.ConnectionUtils_Factory;
import com.ellara.utils.DeviceUtils;
import com.ellara.utils.DeviceUtilsImpl;
import com.ellara.utils.DeviceUtilsImpl_Factory;
import com.ellara.utils.EmailSender;
import com.ellara.utils.JsonSerializer;
import com.ellara.utils.PhoneNumberManager;
import com.ellara.utils.PhoneNumberManagerImpl;
import com.ellara.utils.PhoneNumberManagerImpl_Factory;
import com.ellara.utils.RingerManagerImp;
import com.ellara.utils.RingerManagerImp_Factory;
import com.ellara.utils.UrlLocator;
import com.ellara.utils.UrlLocatorImpl;
import com.ellara.utils.UrlLocatorImpl_Factory;
import com.ellara.utils.Validator;
import com.ellara.utils.ValidatorImpl_Factory;
import com.ellara.webservices.AccountService;
import com.ellara.webservices.AuthService;
import com.ellara.webservices.AuthServiceImpl;
import com.ellara.webservices.AuthServiceImpl_MembersInjector;
import com.ellara.webservices.AuthServiceNew;
import com.ellara.webservices.BundleService;
import com.ellara.webservices.CallingService;
import com.ellara.webservices.CartService;
import com.ellara.webservices.ConfigService;
import com.ellara.webservices.DestinationService;
import com.ellara.webservices.DialerService;
import com.ellara.webservices.LogsService;
import com.ellara.webservices.OfferService;
import com.ellara.webservices.ReferFriendService;
import com.ellara.webservices.RewardCenterService;
import com.ellara.webservices.SendSmsService;
import com.ellara.webservices.TopUpService;
import com.ellara.webservices.TransferHistoryService;
import com.ellara.webservices.TransferService;
import com.ellara.xmpp.XmppUtils;
import com.ellara.xmpp.XmppUtils_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The "unchecked" suppression covers the raw Provider casts used below. Those casts let a provider
 * of an implementation type fill a slot typed by its interface, and let each typed ViewModel
 * provider sit in a map of Provider<ViewModel>.
 */
@SuppressWarnings({
    "javax.inject.Inject",
    "unchecked",
    "deprecation"
})
public final class DaggerCoreComponent {
  // Never instantiated. The only entry point is the static builder(), and all component state
  // lives in the nested implementation classes.
  private DaggerCoreComponent() {
  }

  // Returns a new Builder on every call, so separate calls never share values. All three add
  // methods must be called on a builder before build(), in any order.
  public static CoreComponent.Builder builder() {
    return new Builder();
  }

  // Holds the three runtime values until build(). The fields use boxed or reference types so that
  // null can mean "not set yet", which build() checks for each one.
  private static final class Builder implements CoreComponent.Builder {
    private Context addContext;

    private String addBaseUrl;

    /**
     * Stored as a Long rather than a long so that an unset timeout stays null and is caught by
     * checkBuilderRequirement in build().
     */
    private Long addSplashTimeout;

    @Override
    public Builder addContext(Context context) {
      // checkNotNull throws NullPointerException for a null argument, so the field is only ever
      // null or a real Context. Calling this again replaces the earlier value.
      this.addContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder addBaseUrl(String baseUrl) {
      // Rejects null in the same way. An empty string is accepted here, because no other check is
      // made on the URL's content.
      this.addBaseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder addSplashTimeout(long timeout) {
      // The primitive argument is autoboxed before the check, so this check can never fail. Its
      // real effect is to store a non-null Long, which marks the timeout as set. Zero or negative
      // values pass unchanged.
      this.addSplashTimeout = Preconditions.checkNotNull(timeout);
      return this;
    }

    @Override
    public CoreComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the value was
      // never set. For example, a builder given only a Context and a URL fails at the third check,
      // and no component is created.
      Preconditions.checkBuilderRequirement(addContext, Context.class);
      Preconditions.checkBuilderRequirement(addBaseUrl, String.class);
      Preconditions.checkBuilderRequirement(addSplashTimeout, Long.class);
      // Creates fresh module instances on every build(). Two components built from two builders
      // therefore share no memoized objects: each has its own database provider, OkHttpClient,
      // Retrofit clients and preferences singletons.
      return new CoreComponentImpl(new CoreModule(), new DatabaseModule(), new WebServiceModule(), addContext, addBaseUrl, addSplashTimeout);
    }
  }

  // Holds every provider for the graph. Fields are filled once in the constructor and are then
  // only read, both by this class's own methods and by the subcomponent classes below, which reach
  // into them directly.
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * Kept after construction because homeMenuLoader() and bottomMenuLoader() call module methods
     * on it later. DatabaseModule is not stored, because only the initialize passes use it.
     */
    private final CoreModule coreModule;

    /**
     * Used directly by sharedPrefStore(), which builds a SharedPrefStore without going through a
     * provider.
     */
    private final Context addContext;

    /**
     * Kept for the helper methods that build a Retrofit service on demand, such as configService()
     * and authServiceNew().
     */
    private final WebServiceModule webServiceModule;

    /**
     * Passed to each subcomponent factory so that every subcomponent reads this component's
     * provider fields rather than building its own.
     */
    private final CoreComponentImpl coreComponentImpl = this;

    /**
     * Each provider field below is null until its initialize pass assigns it. A factory created
     * earlier that captured a still-null field would fail only when get() was later called.
     */
    private Provider<Context> addContextProvider;

    private Provider<EllaraPrefsImpl> ellaraPrefsImplProvider;

    private Provider<EllaraPrefs> provideEllaraPrefsProvider;

    private Provider<PhoneNumberManagerImpl> phoneNumberManagerImplProvider;

    private Provider<PhoneNumberManager> providePhoneManagerProvider;

    private Provider<FileReader> provideAssetReaderProvider;

    private Provider<EllaraDatabase> provideDatabaseProvider;

    private Provider<CountryDataSource> provideCountryDaoProvider;

    private Provider<MenuItemDataSource> provideMenuDaoProvider;

    private Provider<BottomMenuItemDataSource> provideBottomMenuDaoProvider;

    private Provider<AppConfigDataSource> provideConfigDaoProvider;

    private Provider<DeviceUtilsImpl> deviceUtilsImplProvider;

    private Provider<DeviceUtils> provideDeviceUtilitiesProvider;

    private Provider<ChatDataSource> provideChatDaoProvider;

    private Provider<RecentDataSource> provideRecentDaoProvider;

    private Provider<RecentRepository> recentRepositoryProvider;

    private Provider<CallAdapter> callAdapterProvider;

    /**
     * Wraps the builder's base URL so that provider-based factories can take it. Only the main
     * Retrofit provider consumes it.
     */
    private Provider<String> addBaseUrlProvider;

    private Provider<Interceptor> provideConnectivityInterceptorProvider;

    private Provider<Interceptor> provideHeadersInterceptorProvider;

    /**
     * Assembled from the connectivity and headers interceptors and consumed only by the
     * OkHttpClient provider, so both interceptors sit on the single shared client.
     */
    private Provider<Set<Interceptor>> setOfInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<GsonConverterFactory> provideConverterFactoryProvider;

    /**
     * Main Retrofit client, built from the builder's base URL. Most web service providers below
     * are created through it.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Second Retrofit client, built from the same OkHttpClient and converter but without the
     * builder's base URL. AuthServiceNew, LogsService and DestinationService are made through it.
     */
    private Provider<Retrofit> provideRetrofitingProvider;

    private Provider<CallLogsEntityDao> provideCallLogsEntityDaoProvider;

    private Provider<TopUpService> provideTransferTopUpServiceProvider;

    private Provider<TransferService> provideTransferServiceProvider;

    private Provider<CartService> provideCartServiceProvider;

    private Provider<ReferFriendService> provideReferServiceProvider;

    private Provider<DialerService> provideDialerServiceProvider;

    private Provider<AuthServiceNew> provideAuthServiceNewProvider;

    private Provider<ConfigService> provideConfigServiceProvider;

    private Provider<AppConfigRepository> appConfigRepositoryProvider;

    private Provider<Validator> provideUrlValidatorProvider;

    private Provider<UrlLocatorImpl> urlLocatorImplProvider;

    private Provider<UrlLocator> provideUrlLocatorProvider;

    /**
     * Third Retrofit client, also without the builder's base URL. Only the provider for the second
     * AuthServiceNew instance, used by VerifyPhoneNumberViewModel, reads it.
     */
    private Provider<Retrofit> provideRetrofitLab1Provider;

    private Provider<AuthServiceNew> provideLab1AuthServiceNewProvider;

    private Provider<PinCountDataSource> providePinDataSourceProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<EmailSender> provideEmailSenderProvider;

    private Provider<CallLogsDao> provideCallLogsDaoProvider;

    private Provider<LogsService> provideLogsServiceProvider;

    private Provider<RawDataSource> provideRawSourceProvider;

    private Provider<DestinationDataSource> provideDestinationSourceProvider;

    private Provider<DestinationService> provideDestinationServiceProvider;

    private Provider<JsonSerializer> provideSerializerProvider;

    private Provider<BundleService> provideBundleServiceProvider;

    private Provider<AccountService> provideAccountServiceProvider;

    private Provider<ReferralHistoryDataSource> provideReferralsDaoProvider;

    private Provider<SubBundlesDataSource> provideSubBundlesDaoProvider;

    private Provider<SharedPrefStore> sharedPrefStoreProvider;

    private Provider<PrefStore> provideSharedPrefsProvider;

    private Provider<OfferService> provideOfferServiceProvider;

    private Provider<XmppUtils> xmppUtilsProvider;

    private Provider<RosterDataSource> provideRosterDaoProvider;

    private Provider<SendSmsService> provideSendSmsServiceProvider;

    private Provider<SmsSettingsSource> provideSmsSettingsDaoProvider;

    private Provider<CallingService> provideCallingServiceProvider;

    private Provider<RingerManagerImp> ringerManagerImpProvider;

    /**
     * Wraps the builder's splash timeout for the permission, consent and onboarding ViewModels
     * that take it as a constructor argument.
     */
    private Provider<Long> addSplashTimeoutProvider;

    private Provider<RewardCenterService> provideRewardCenterServiceProvider;

    /**
     * The three initialize calls must run in this order. Later passes pass providers from earlier
     * passes into new factories; for example, initialize2 uses provideGsonProvider,
     * provideOkHttpClientProvider and provideDatabaseProvider, which initialize sets.
     */
    private CoreComponentImpl(CoreModule coreModule, DatabaseModule databaseModule,
        WebServiceModule webServiceModuleParam, Context addContextParam, String addBaseUrlParam,
        Long addSplashTimeoutParam) {
      this.coreModule = coreModule;
      this.addContext = addContextParam;
      this.webServiceModule = webServiceModuleParam;
      initialize(coreModule, databaseModule, webServiceModuleParam, addContextParam, addBaseUrlParam, addSplashTimeoutParam);
      // Depends on the Gson, OkHttpClient, database, preferences and DeviceUtils providers set by
      // the first pass. initialize3 in turn relies on Retrofit and Gson providers set before it.
      initialize2(coreModule, databaseModule, webServiceModuleParam, addContextParam, addBaseUrlParam, addSplashTimeoutParam);
      initialize3(coreModule, databaseModule, webServiceModuleParam, addContextParam, addBaseUrlParam, addSplashTimeoutParam);

    }

    /**
     * Builds a new XmppUtils on every call on top of the memoized PhoneNumberManager and
     * EllaraPrefs. App and ContactsFragment each receive a separate instance, while
     * xmppUtilsProvider serves the ViewModels.
     */
    private XmppUtils xmppUtils() {
      return new XmppUtils(providePhoneManagerProvider.get(), provideEllaraPrefsProvider.get());
    }

    /**
     * Builds a new CountryLoader on every call from the shared asset reader and country DAO. Only
     * injectApp calls it.
     */
    private CountryLoader countryLoader() {
      return new CountryLoader(provideAssetReaderProvider.get(), provideCountryDaoProvider.get());
    }

    /**
     * Constructs a SharedPrefStore straight from the Context instead of taking the memoized
     * provideSharedPrefsProvider instance. The home menu loader therefore gets an object distinct
     * from the PrefStore that EllaraPrefs and AppConfigRepository use.
     */
    private SharedPrefStore sharedPrefStore() {
      return new SharedPrefStore(addContext);
    }

    /**
     * Passes the shared menu DAO and a fresh SharedPrefStore into the CoreModule method. Each call
     * yields whatever that module method returns; no caching happens here.
     */
    private HomeMenuLoader homeMenuLoader() {
      return CoreModule_ProvideHomeMenuLoaderFactory.provideHomeMenuLoader(coreModule, provideMenuDaoProvider.get(), sharedPrefStore());
    }

    /**
     * Calls the CoreModule method directly with the shared bottom-menu DAO, so every call builds
     * anew rather than reusing a memoized loader.
     */
    private BottomMenuLoader bottomMenuLoader() {
      return CoreModule_ProvideBottomMenuLoaderFactory.provideBottomMenuLoader(coreModule, provideBottomMenuDaoProvider.get());
    }

    /**
     * Makes a ConfigService from the main Retrofit client on every call. This is separate from the
     * objects returned by provideConfigServiceProvider, which also builds a new service per get().
     */
    private ConfigService configService() {
      return WebServiceModule_ProvideConfigServiceFactory.provideConfigService(webServiceModule, provideRetrofitProvider.get());
    }

    /**
     * Takes the same four dependencies as appConfigRepositoryProvider, but its ConfigService comes
     * from configService(). Each call returns a new repository; only injectApp calls it.
     */
    private AppConfigRepository appConfigRepository() {
      return new AppConfigRepository(provideSharedPrefsProvider.get(), configService(), provideConfigDaoProvider.get(), provideBottomMenuDaoProvider.get());
    }

    /**
     * Built through the second Retrofit client (provideRetrofitingProvider), not the base-URL one.
     * Both App and AuthServiceImpl get their own instance from separate calls.
     */
    private AuthServiceNew authServiceNew() {
      return WebServiceModule_ProvideAuthServiceNewFactory.provideAuthServiceNew(webServiceModule, provideRetrofitingProvider.get());
    }

    /**
     * Builds a new ReferFriendService from the main Retrofit client for each caller; only App uses
     * it in this class.
     */
    private ReferFriendService referFriendService() {
      return WebServiceModule_ProvideReferServiceFactory.provideReferService(webServiceModule, provideRetrofitProvider.get());
    }

    /**
     * Builds a new TransferHistoryService from the main Retrofit client.
     * TransferHistoryFragmentNew gets a fresh one on each injection.
     */
    private TransferHistoryService transferHistoryService() {
      return WebServiceModule_ProvideTransferHistoryServiceFactory.provideTransferHistoryService(webServiceModule, provideRetrofitProvider.get());
    }

    /**
     * First wiring pass. Within it, a provider must be assigned before any factory that takes it
     * is created. For example, the Context provider comes first because the prefs, database, asset
     * reader and device utilities all read it.
     */
    private void initialize(final CoreModule coreModule, final DatabaseModule databaseModule,
        final WebServiceModule webServiceModuleParam, final Context addContextParam,
        final String addBaseUrlParam, final Long addSplashTimeoutParam) {
      // InstanceFactory returns the same Context on every get(), so every consumer shares the
      // Context given to the builder.
      this.addContextProvider = InstanceFactory.create(addContextParam);
      // The raw factory would create a new SharedPrefStore on every get(). The next line memoizes
      // it, so that all PrefStore consumers share one instance.
      this.sharedPrefStoreProvider = SharedPrefStore_Factory.create(addContextProvider);
      // DoubleCheck builds the store on the first get() and returns that object afterwards. The
      // raw cast exposes the SharedPrefStore provider as a Provider<PrefStore>.
      this.provideSharedPrefsProvider = DoubleCheck.provider((Provider) sharedPrefStoreProvider);
      // The unwrapped EllaraPrefsImpl factory is kept as a field because some ViewModels take it
      // directly. Those receive a new EllaraPrefsImpl on every get(), distinct from the single
      // one behind provideEllaraPrefsProvider. All of them sit on the same memoized PrefStore.
      this.ellaraPrefsImplProvider = EllaraPrefsImpl_Factory.create(provideSharedPrefsProvider);
      // The memoized EllaraPrefs that most of the graph takes. It is built lazily on the first
      // get() from the shared PrefStore.
      this.provideEllaraPrefsProvider = DoubleCheck.provider((Provider) ellaraPrefsImplProvider);
      this.phoneNumberManagerImplProvider = PhoneNumberManagerImpl_Factory.create(provideEllaraPrefsProvider);
      // One PhoneNumberManager per component, built on the memoized EllaraPrefs.
      // PhoneNumberManagerImpl's factory is not used anywhere else unwrapped.
      this.providePhoneManagerProvider = DoubleCheck.provider((Provider) phoneNumberManagerImplProvider);
      // The asset FileReader is memoized, so CountryLoader instances made per call all read
      // through the same reader.
      this.provideAssetReaderProvider = DoubleCheck.provider(CoreModule_ProvideAssetReaderFactory.create(coreModule, addContextProvider));
      // A single database per component. Every DAO provider below derives from this one provider,
      // so all data sources share one database object.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModule, addContextProvider));
      // Each DAO provider is memoized separately. Repeated get() calls return the same data-source
      // object that was first taken from the shared database.
      this.provideCountryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCountryDaoFactory.create(databaseModule, provideDatabaseProvider));
      this.provideMenuDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMenuDaoFactory.create(databaseModule, provideDatabaseProvider));
      this.provideBottomMenuDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideBottomMenuDaoFactory.create(databaseModule, provideDatabaseProvider));
      this.provideConfigDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideConfigDaoFactory.create(databaseModule, provideDatabaseProvider));
      this.deviceUtilsImplProvider = DeviceUtilsImpl_Factory.create(addContextProvider, provideConfigDaoProvider);
      // DeviceUtils is memoized and reads the config DAO, which is why provideConfigDaoProvider
      // must already be set on the line above.
      this.provideDeviceUtilitiesProvider = DoubleCheck.provider((Provider) deviceUtilsImplProvider);
      this.provideChatDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideChatDaoFactory.create(databaseModule, provideDatabaseProvider));
      this.provideRecentDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRecentDaoFactory.create(databaseModule, provideDatabaseProvider));
      // Not memoized: every get() makes a new RecentRepository over the shared recent DAO.
      // DialerViewModel and RecentViewModel each get their own repository.
      this.recentRepositoryProvider = RecentRepository_Factory.create(provideRecentDaoProvider);
      // CallAdapter is memoized. It is built on first use, with one RecentRepository taken from
      // the unwrapped factory at that moment, and the same adapter then goes to App and to every
      // ViewModel that takes it.
      this.callAdapterProvider = DoubleCheck.provider(CallAdapter_Factory.create(provideEllaraPrefsProvider, addContextProvider, provideDeviceUtilitiesProvider, provideChatDaoProvider, recentRepositoryProvider));
      this.addBaseUrlProvider = InstanceFactory.create(addBaseUrlParam);
      // Not memoized, but it is consumed only while the memoized OkHttpClient is built. In
      // practice it is created once per component, unless the set provider is called elsewhere.
      this.provideConnectivityInterceptorProvider = CoreModule_ProvideConnectivityInterceptorFactory.create(coreModule, addContextProvider);
      // The headers interceptor reads the memoized DeviceUtils and EllaraPrefs, so it sees the
      // same preference state as the rest of the app.
      this.provideHeadersInterceptorProvider = CoreModule_ProvideHeadersInterceptorFactory.create(coreModule, provideDeviceUtilitiesProvider, provideEllaraPrefsProvider);
      // builder(2, 0) declares two single-element providers and no collection providers. Each
      // get() calls both interceptor providers and returns a new set holding the two interceptors.
      this.setOfInterceptorProvider = SetFactory.<Interceptor>builder(2, 0).addProvider(provideConnectivityInterceptorProvider).addProvider(provideHeadersInterceptorProvider).build();
      // A single OkHttpClient per component. All three Retrofit clients take this provider, so the
      // interceptors from the set apply to every web service in the graph.
      this.provideOkHttpClientProvider = DoubleCheck.provider(CoreModule_ProvideOkHttpClientFactory.create(coreModule, setOfInterceptorProvider));
      // One Gson per component, shared by the converter factory and the JsonSerializer, so both
      // use the same settings.
      this.provideGsonProvider = DoubleCheck.provider(CoreModule_ProvideGsonFactory.create(coreModule));
    }

    /**
     * Second wiring pass. It relies on the Gson, OkHttpClient, database, DeviceUtils and
     * EllaraPrefs providers that initialize has already assigned.
     */
    private void initialize2(final CoreModule coreModule, final DatabaseModule databaseModule,
        final WebServiceModule webServiceModuleParam, final Context addContextParam,
        final String addBaseUrlParam, final Long addSplashTimeoutParam) {
      // Memoized converter wrapping the shared Gson. All three Retrofit clients use it.
      this.provideConverterFactoryProvider = DoubleCheck.provider(CoreModule_ProvideConverterFactoryFactory.create(coreModule, provideGsonProvider));
      // Memoized. It is built on first use from the builder's base URL, the shared client and the
      // shared converter.
      this.provideRetrofitProvider = DoubleCheck.provider(CoreModule_ProvideRetrofitFactory.create(coreModule, addBaseUrlProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
      // Memoized and built from the shared client and converter only. The factory takes no base
      // URL provider, so it does not use the URL passed to the builder.
      this.provideRetrofitingProvider = DoubleCheck.provider(CoreModule_ProvideRetrofitingFactory.create(coreModule, provideOkHttpClientProvider, provideConverterFactoryProvider));
      // Call-log entity DAO from the shared database. App takes it directly, and HomeViewModel
      // takes it too.
      this.provideCallLogsEntityDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCallLogsEntityDaoFactory.create(databaseModule, provideDatabaseProvider));
      // Web service providers are not memoized. Each get() calls the WebServiceModule method
      // again, passing the single memoized Retrofit client. Consumers that ask separately may
      // receive distinct service objects.
      this.provideTransferTopUpServiceProvider = WebServiceModule_ProvideTransferTopUpServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      this.provideTransferServiceProvider = WebServiceModule_ProvideTransferServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      this.provideCartServiceProvider = WebServiceModule_ProvideCartServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      this.provideReferServiceProvider = WebServiceModule_ProvideReferServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      this.provideDialerServiceProvider = WebServiceModule_ProvideDialerServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      // Uses the second Retrofit client, the same one authServiceNew() uses for App and
      // AuthServiceImpl.
      this.provideAuthServiceNewProvider = WebServiceModule_ProvideAuthServiceNewFactory.create(webServiceModuleParam, provideRetrofitingProvider);
      this.provideConfigServiceProvider = WebServiceModule_ProvideConfigServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      // Not memoized. SplashViewModel, VerifyCodeViewModel and HomeViewModel each get a new
      // repository over the same memoized PrefStore and DAOs, plus a freshly built ConfigService.
      this.appConfigRepositoryProvider = AppConfigRepository_Factory.create(provideSharedPrefsProvider, provideConfigServiceProvider, provideConfigDaoProvider, provideBottomMenuDaoProvider);
      // ValidatorImpl's factory takes no inputs. DoubleCheck keeps one instance, and the raw cast
      // exposes it as a Provider<Validator>.
      this.provideUrlValidatorProvider = DoubleCheck.provider((Provider) ValidatorImpl_Factory.create());
      this.urlLocatorImplProvider = UrlLocatorImpl_Factory.create(provideDeviceUtilitiesProvider, provideEllaraPrefsProvider);
      // One UrlLocator per component, built over the memoized DeviceUtils and EllaraPrefs, shared
      // by the bundle, drawer, help and subscription ViewModels.
      this.provideUrlLocatorProvider = DoubleCheck.provider((Provider) urlLocatorImplProvider);
      // Memoized third Retrofit client over the shared client and converter, again without the
      // builder's base URL.
      this.provideRetrofitLab1Provider = DoubleCheck.provider(CoreModule_ProvideRetrofitLab1Factory.create(coreModule, provideOkHttpClientProvider, provideConverterFactoryProvider));
      // A second AuthServiceNew binding, made through the third client. VerifyPhoneNumberViewModel
      // receives both this one and the one from provideAuthServiceNewProvider.
      this.provideLab1AuthServiceNewProvider = WebServiceModule_ProvideLab1AuthServiceNewFactory.create(webServiceModuleParam, provideRetrofitLab1Provider);
      // PIN-count data source from the shared database. It is memoized, so the verification
      // ViewModels and HomeViewModel all share it.
      this.providePinDataSourceProvider = DoubleCheck.provider(DatabaseModule_ProvidePinDataSourceFactory.create(databaseModule, provideDatabaseProvider));
      // The older AuthService type is built from the main base-URL client. Only
      // VerifyCodeViewModel takes it.
      this.provideAuthServiceProvider = WebServiceModule_ProvideAuthServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      // One EmailSender per component, built from the Context, memoized EllaraPrefs and memoized
      // DeviceUtils.
      this.provideEmailSenderProvider = DoubleCheck.provider(CoreModule_ProvideEmailSenderFactory.create(coreModule, addContextProvider, provideEllaraPrefsProvider, provideDeviceUtilitiesProvider));
      this.provideCallLogsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCallLogsDaoFactory.create(databaseModule, provideDatabaseProvider));
      // LogsService comes from the second Retrofit client. HomeViewModel and CallViewModel each
      // get one on construction.
      this.provideLogsServiceProvider = WebServiceModule_ProvideLogsServiceFactory.create(webServiceModuleParam, provideRetrofitingProvider);
      this.provideRawSourceProvider = DoubleCheck.provider(DatabaseModule_ProvideRawSourceFactory.create(databaseModule, provideDatabaseProvider));
      this.provideDestinationSourceProvider = DoubleCheck.provider(DatabaseModule_ProvideDestinationSourceFactory.create(databaseModule, provideDatabaseProvider));
      // DestinationService also comes from the second Retrofit client. Its consumers are
      // BundlesRepository and BundleRatesViewModel.
      this.provideDestinationServiceProvider = WebServiceModule_ProvideDestinationServiceFactory.create(webServiceModuleParam, provideRetrofitingProvider);
    }

    /**
     * Third wiring pass. It reads the Gson, Retrofit, database, PhoneNumberManager, EllaraPrefs
     * and Context providers from the earlier passes.
     */
    private void initialize3(final CoreModule coreModule, final DatabaseModule databaseModule,
        final WebServiceModule webServiceModuleParam, final Context addContextParam,
        final String addBaseUrlParam, final Long addSplashTimeoutParam) {
      // The serializer is memoized and built on the shared Gson. BundlesRepository is its only
      // consumer in this graph.
      this.provideSerializerProvider = DoubleCheck.provider(CoreModule_ProvideSerializerFactory.create(coreModule, provideGsonProvider));
      this.provideBundleServiceProvider = WebServiceModule_ProvideBundleServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      this.provideAccountServiceProvider = WebServiceModule_ProvideAccountServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      this.provideReferralsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideReferralsDaoFactory.create(databaseModule, provideDatabaseProvider));
      this.provideSubBundlesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSubBundlesDaoFactory.create(databaseModule, provideDatabaseProvider));
      this.provideOfferServiceProvider = WebServiceModule_ProvideOfferServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      // Not memoized, unlike CallAdapter. The chat and contact ViewModels each get a new XmppUtils
      // over the shared PhoneNumberManager and EllaraPrefs.
      this.xmppUtilsProvider = XmppUtils_Factory.create(providePhoneManagerProvider, provideEllaraPrefsProvider);
      this.provideRosterDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRosterDaoFactory.create(databaseModule, provideDatabaseProvider));
      this.provideSendSmsServiceProvider = WebServiceModule_ProvideSendSmsServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      this.provideSmsSettingsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSmsSettingsDaoFactory.create(databaseModule, provideDatabaseProvider));
      this.provideCallingServiceProvider = WebServiceModule_ProvideCallingServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
      // Not memoized, so each CallViewModel gets its own RingerManagerImp built from the shared
      // Context.
      this.ringerManagerImpProvider = RingerManagerImp_Factory.create(addContextProvider);
      // Same instance on every get(). The three ViewModels that take it all see the value passed
      // to addSplashTimeout.
      this.addSplashTimeoutProvider = InstanceFactory.create(addSplashTimeoutParam);
      // RewardCenterService is built through the main base-URL client. Only RewardCenterViewModel
      // takes it.
      this.provideRewardCenterServiceProvider = WebServiceModule_ProvideRewardCenterServiceFactory.create(webServiceModuleParam, provideRetrofitProvider);
    }

    /**
     * Returns a new factory on every call. Each create() on it makes an independent subcomponent
     * whose memoized ViewModels are separate from those of any other instance.
     */
    @Override
    public TopUpComponent.Factory topUpComponent() {
      return new TopUpComponentFactory(coreComponentImpl);
    }

    @Override
    public MobileTopUpComponent.Factory mobileTopUpComponent() {
      return new MobileTopUpComponentFactory(coreComponentImpl);
    }

    @Override
    public MobileTopUpPlanComponent.Factory topUpPlanComponent() {
      return new MobileTopUpPlanComponentFactory(coreComponentImpl);
    }

    @Override
    public CartComponent.Factory cartComponent() {
      return new CartComponentFactory(coreComponentImpl);
    }

    @Override
    public GenericComponent.Factory genericComponent() {
      return new GenericComponentFactory(coreComponentImpl);
    }

    /**
     * Each call returns a new builder, and each build() on it makes a ViewModelComponentImpl with
     * fresh provider fields over this component's shared services.
     */
    @Override
    public ViewModelComponent.Builder viewModelBuilder() {
      return new ViewModelComponentBuilder(coreComponentImpl);
    }

    /**
     * Fields are set directly on an instance created elsewhere; this method creates nothing
     * itself.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(AuthServiceImpl authServiceImpl) {
      injectAuthServiceImpl(authServiceImpl);
    }

    @Override
    public void inject(TransferHistoryFragmentNew fragment) {
      injectTransferHistoryFragmentNew(fragment);
    }

    @Override
    public void inject(ContactsFragment fragment) {
      injectContactsFragment(fragment);
    }

    /**
     * Sets thirteen fields in turn. Memoized providers give the same prefs, CallAdapter, DAOs and
     * DeviceUtils used elsewhere, while the helper methods build new XmppUtils, loaders, a config
     * repository and web services for this call only.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectPrefs(instance, provideEllaraPrefsProvider.get());
      // A new XmppUtils, distinct from the ones ContactsFragment and the chat ViewModels receive,
      // though all sit on the same PhoneNumberManager and EllaraPrefs.
      App_MembersInjector.injectUtils(instance, xmppUtils());
      App_MembersInjector.injectCountryLoader(instance, countryLoader());
      // The home menu loader gets its SharedPrefStore from sharedPrefStore(), not from the
      // memoized PrefStore that injectPrefs' EllaraPrefs uses.
      App_MembersInjector.injectHomeMenuLoader(instance, homeMenuLoader());
      App_MembersInjector.injectBottomMenuLoader(instance, bottomMenuLoader());
      App_MembersInjector.injectCallAdapter(instance, callAdapterProvider.get());
      App_MembersInjector.injectAppConfig(instance, provideConfigDaoProvider.get());
      // This repository's ConfigService comes from configService(), so it is a separate object
      // from the one in any ViewModel's repository.
      App_MembersInjector.injectConfigRepository(instance, appConfigRepository());
      // Built through the second Retrofit client, so App's auth calls do not use the URL passed to
      // the builder.
      App_MembersInjector.injectAuthService(instance, authServiceNew());
      App_MembersInjector.injectChatDataSource(instance, provideChatDaoProvider.get());
      App_MembersInjector.injectDeviceUtils(instance, provideDeviceUtilitiesProvider.get());
      App_MembersInjector.injectLogsEntityDao(instance, provideCallLogsEntityDaoProvider.get());
      App_MembersInjector.injectReferFriendService(instance, referFriendService());
      return instance;
    }

    /**
     * Fills the three fields of an AuthServiceImpl instance created elsewhere. DeviceUtils and
     * prefs are the shared instances, while the AuthServiceNew is made anew for this injection.
     */
    private AuthServiceImpl injectAuthServiceImpl(AuthServiceImpl instance) {
      AuthServiceImpl_MembersInjector.injectDeviceUtils(instance, provideDeviceUtilitiesProvider.get());
      AuthServiceImpl_MembersInjector.injectAuthService(instance, authServiceNew());
      AuthServiceImpl_MembersInjector.injectPrefs(instance, provideEllaraPrefsProvider.get());
      return instance;
    }

    /**
     * Each injection builds a new TransferHistoryService from the main client. The prefs and phone
     * manager are the component-wide instances.
     */
    private TransferHistoryFragmentNew injectTransferHistoryFragmentNew(
        TransferHistoryFragmentNew instance) {
      TransferHistoryFragmentNew_MembersInjector.injectHistoryService(instance, transferHistoryService());
      TransferHistoryFragmentNew_MembersInjector.injectPrefs(instance, provideEllaraPrefsProvider.get());
      TransferHistoryFragmentNew_MembersInjector.injectManager(instance, providePhoneManagerProvider.get());
      return instance;
    }

    /**
     * Only one field is set: a new XmppUtils per injected fragment.
     */
    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      ContactsFragment_MembersInjector.injectXmppUtils(instance, xmppUtils());
      return instance;
    }
  }

  // Each create() returns a new CartComponentImpl bound to the same core component. Activities
  // injected through one instance share its ViewModel.
  private static final class CartComponentFactory implements CartComponent.Factory {
    private final CoreComponentImpl coreComponentImpl;

    private CartComponentFactory(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;
    }

    @Override
    public CartComponent create() {
      return new CartComponentImpl(coreComponentImpl);
    }
  }

  // Holds one memoized MobileTopUpPlansViewModel per instance. CartActivity and
  // MobileTopUpSummaryActivity get the same object only when injected through the same
  // CartComponent.
  private static final class CartComponentImpl implements CartComponent {
    private final CoreComponentImpl coreComponentImpl;

    private final CartComponentImpl cartComponentImpl = this;

    /**
     * Set once in initialize. DoubleCheck builds the ViewModel on the first injection and returns
     * it on later ones.
     */
    private Provider<MobileTopUpPlansViewModel> mobileTopUpPlansViewModelProvider;

    private CartComponentImpl(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;

      initialize();

    }

    /**
     * Reads the country DAO, transfer, cart and top-up services and phone manager straight from
     * the core component. MobileTopUpPlanComponentImpl builds an identical but separate provider.
     */
    private void initialize() {
      this.mobileTopUpPlansViewModelProvider = DoubleCheck.provider(MobileTopUpPlansViewModel_Factory.create(coreComponentImpl.provideCountryDaoProvider, coreComponentImpl.provideTransferServiceProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideCartServiceProvider, coreComponentImpl.provideTransferTopUpServiceProvider));
    }

    @Override
    public void inject(CartActivity activity) {
      injectCartActivity(activity);
    }

    @Override
    public void inject(MobileTopUpSummaryActivity activity) {
      injectMobileTopUpSummaryActivity(activity);
    }

    /**
     * Receives the memoized ViewModel. A second CartActivity injected through this same component
     * instance receives the same object.
     */
    private CartActivity injectCartActivity(CartActivity instance) {
      CartActivity_MembersInjector.injectViewModel(instance, mobileTopUpPlansViewModelProvider.get());
      return instance;
    }

    /**
     * Shares the ViewModel with CartActivity for this component instance, so state set on one
     * screen is visible to the other.
     */
    private MobileTopUpSummaryActivity injectMobileTopUpSummaryActivity(
        MobileTopUpSummaryActivity instance) {
      MobileTopUpSummaryActivity_MembersInjector.injectViewModel(instance, mobileTopUpPlansViewModelProvider.get());
      return instance;
    }
  }

  // Each create() returns a fresh GenericComponentImpl, so payment, receipt and gift card
  // ViewModels are shared only within that instance.
  private static final class GenericComponentFactory implements GenericComponent.Factory {
    private final CoreComponentImpl coreComponentImpl;

    private GenericComponentFactory(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;
    }

    @Override
    public GenericComponent create() {
      return new GenericComponentImpl(coreComponentImpl);
    }
  }

  // Holds three memoized ViewModels for the payment, receipt and gift card screens. Several
  // activity types draw on the same payment-method ViewModel.
  private static final class GenericComponentImpl implements GenericComponent {
    private final CoreComponentImpl coreComponentImpl;

    private final GenericComponentImpl genericComponentImpl = this;

    private Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;

    private Provider<ReceiptViewModel> receiptViewModelProvider;

    private Provider<GiftCardViewModel> giftCardViewModelProvider;

    private GenericComponentImpl(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;

      initialize();

    }

    /**
     * Each provider is memoized per component instance. The web service arguments are unwrapped
     * core factories, so each ViewModel gets its own service objects when it is first built.
     */
    private void initialize() {
      this.paymentMethodViewModelProvider = DoubleCheck.provider(PaymentMethodViewModel_Factory.create(coreComponentImpl.provideTransferTopUpServiceProvider));
      // Takes the refer-friend and dialer services plus the shared EllaraPrefs.
      this.receiptViewModelProvider = DoubleCheck.provider(ReceiptViewModel_Factory.create(coreComponentImpl.provideReferServiceProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideDialerServiceProvider));
      // Takes the top-up and transfer services plus the shared EllaraPrefs and DeviceUtils.
      this.giftCardViewModelProvider = DoubleCheck.provider(GiftCardViewModel_Factory.create(coreComponentImpl.provideTransferTopUpServiceProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideDeviceUtilitiesProvider, coreComponentImpl.provideTransferServiceProvider));
    }

    @Override
    public void inject(TopUpPaymentMethodActivity activity) {
      injectTopUpPaymentMethodActivity(activity);
    }

    @Override
    public void inject(SelectPaymentActivity activity) {
      injectSelectPaymentActivity(activity);
    }

    @Override
    public void inject(SelectPaymentMethodsActivity activity) {
      injectSelectPaymentMethodsActivity(activity);
    }

    @Override
    public void inject(ReceiptActivity activity) {
      injectReceiptActivity(activity);
    }

    @Override
    public void inject(GiftCardsActivity activity) {
      injectGiftCardsActivity(activity);
    }

    /**
     * The method exists only to satisfy the GenericComponent interface; the activity has no fields
     * for this component to set.
     */
    @Override
    public void inject(PaypalPaymentMethodsActivity activity) {
      // no members to inject
    }

    /**
     * Uses the same memoized PaymentMethodViewModel as SelectPaymentActivity and
     * SelectPaymentMethodsActivity when injected through one component instance.
     */
    private TopUpPaymentMethodActivity injectTopUpPaymentMethodActivity(
        TopUpPaymentMethodActivity instance) {
      TopUpPaymentMethodActivity_MembersInjector.injectViewModel(instance, paymentMethodViewModelProvider.get());
      return instance;
    }

    /**
     * Shares paymentMethodViewModelProvider with the other two payment activities, so all three
     * receive one object per component.
     */
    private SelectPaymentActivity injectSelectPaymentActivity(SelectPaymentActivity instance) {
      SelectPaymentActivity_MembersInjector.injectViewModel(instance, paymentMethodViewModelProvider.get());
      return instance;
    }

    /**
     * Third consumer of the shared PaymentMethodViewModel, which is built on the first of these
     * injections.
     */
    private SelectPaymentMethodsActivity injectSelectPaymentMethodsActivity(
        SelectPaymentMethodsActivity instance) {
      SelectPaymentMethodsActivity_MembersInjector.injectViewModel(instance, paymentMethodViewModelProvider.get());
      return instance;
    }

    /**
     * Receives the memoized ReceiptViewModel. Repeated injections through the same component
     * return that one object.
     */
    private ReceiptActivity injectReceiptActivity(ReceiptActivity instance) {
      ReceiptActivity_MembersInjector.injectViewModel(instance, receiptViewModelProvider.get());
      return instance;
    }

    /**
     * Receives the memoized GiftCardViewModel for this component instance.
     */
    private GiftCardsActivity injectGiftCardsActivity(GiftCardsActivity instance) {
      GiftCardsActivity_MembersInjector.injectViewModel(instance, giftCardViewModelProvider.get());
      return instance;
    }
  }

  // Each create() returns an independent MobileTopUpComponentImpl with its own memoized
  // MobileTopUpViewModel.
  private static final class MobileTopUpComponentFactory implements MobileTopUpComponent.Factory {
    private final CoreComponentImpl coreComponentImpl;

    private MobileTopUpComponentFactory(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;
    }

    @Override
    public MobileTopUpComponent create() {
      return new MobileTopUpComponentImpl(coreComponentImpl);
    }
  }

  // MobileTopUpActivity and MobileTopUpFragment share one ViewModel when injected through the same
  // instance.
  private static final class MobileTopUpComponentImpl implements MobileTopUpComponent {
    private final CoreComponentImpl coreComponentImpl;

    private final MobileTopUpComponentImpl mobileTopUpComponentImpl = this;

    private Provider<MobileTopUpViewModel> mobileTopUpViewModelProvider;

    private MobileTopUpComponentImpl(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;

      initialize();

    }

    /**
     * Built lazily from the core component's country DAO, DeviceUtils, transfer service, phone
     * manager and EllaraPrefs, then reused for this instance.
     */
    private void initialize() {
      this.mobileTopUpViewModelProvider = DoubleCheck.provider(MobileTopUpViewModel_Factory.create(coreComponentImpl.provideCountryDaoProvider, coreComponentImpl.provideDeviceUtilitiesProvider, coreComponentImpl.provideTransferServiceProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideEllaraPrefsProvider));
    }

    @Override
    public void inject(MobileTopUpActivity activity) {
      injectMobileTopUpActivity(activity);
    }

    @Override
    public void inject(MobileTopUpFragment fragment) {
      injectMobileTopUpFragment(fragment);
    }

    /**
     * Gets the same memoized ViewModel as the fragment injected through this component instance.
     */
    private MobileTopUpActivity injectMobileTopUpActivity(MobileTopUpActivity instance) {
      MobileTopUpActivity_MembersInjector.injectViewModel(instance, mobileTopUpViewModelProvider.get());
      return instance;
    }

    /**
     * Shares its ViewModel with MobileTopUpActivity for this component instance.
     */
    private MobileTopUpFragment injectMobileTopUpFragment(MobileTopUpFragment instance) {
      MobileTopUpFragment_MembersInjector.injectViewModel(instance, mobileTopUpViewModelProvider.get());
      return instance;
    }
  }

  // Each create() returns a new MobileTopUpPlanComponentImpl with its own plans ViewModel.
  private static final class MobileTopUpPlanComponentFactory implements MobileTopUpPlanComponent.Factory {
    private final CoreComponentImpl coreComponentImpl;

    private MobileTopUpPlanComponentFactory(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;
    }

    @Override
    public MobileTopUpPlanComponent create() {
      return new MobileTopUpPlanComponentImpl(coreComponentImpl);
    }
  }

  // Uses the same factory and inputs as CartComponentImpl. Its memoized MobileTopUpPlansViewModel
  // is still a separate object from the cart component's.
  private static final class MobileTopUpPlanComponentImpl implements MobileTopUpPlanComponent {
    private final CoreComponentImpl coreComponentImpl;

    private final MobileTopUpPlanComponentImpl mobileTopUpPlanComponentImpl = this;

    private Provider<MobileTopUpPlansViewModel> mobileTopUpPlansViewModelProvider;

    private MobileTopUpPlanComponentImpl(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;

      initialize();

    }

    /**
     * Memoized per instance. It is built on the first injection from the core component's country
     * DAO, transfer, cart and top-up services and phone manager.
     */
    private void initialize() {
      this.mobileTopUpPlansViewModelProvider = DoubleCheck.provider(MobileTopUpPlansViewModel_Factory.create(coreComponentImpl.provideCountryDaoProvider, coreComponentImpl.provideTransferServiceProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideCartServiceProvider, coreComponentImpl.provideTransferTopUpServiceProvider));
    }

    @Override
    public void inject(MobileTopUpPlansActivity activity) {
      injectMobileTopUpPlansActivity(activity);
    }

    /**
     * Also declared by CartComponent. Which component instance does the injecting decides which
     * plans ViewModel the summary activity receives.
     */
    @Override
    public void inject(MobileTopUpSummaryActivity activity) {
      injectMobileTopUpSummaryActivity(activity);
    }

    private MobileTopUpPlansActivity injectMobileTopUpPlansActivity(
        MobileTopUpPlansActivity instance) {
      // The plans activity and summary activity share this ViewModel when injected through one
      // instance.
      MobileTopUpPlansActivity_MembersInjector.injectViewModel(instance, mobileTopUpPlansViewModelProvider.get());
      return instance;
    }

    private MobileTopUpSummaryActivity injectMobileTopUpSummaryActivity(
        MobileTopUpSummaryActivity instance) {
      MobileTopUpSummaryActivity_MembersInjector.injectViewModel(instance, mobileTopUpPlansViewModelProvider.get());
      return instance;
    }
  }

  // Each create() returns a new TopUpComponentImpl bound to the same core component.
  private static final class TopUpComponentFactory implements TopUpComponent.Factory {
    private final CoreComponentImpl coreComponentImpl;

    private TopUpComponentFactory(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;
    }

    @Override
    public TopUpComponent create() {
      return new TopUpComponentImpl(coreComponentImpl);
    }
  }

  // Holds one memoized TopUpSummaryViewModel, shared by the amount and summary activities injected
  // through the same instance.
  private static final class TopUpComponentImpl implements TopUpComponent {
    private final CoreComponentImpl coreComponentImpl;

    private final TopUpComponentImpl topUpComponentImpl = this;

    private Provider<TopUpSummaryViewModel> topUpSummaryViewModelProvider;

    private TopUpComponentImpl(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;

      initialize();

    }

    /**
     * Built from the top-up and transfer services and the shared EllaraPrefs, then reused for
     * every injection through this instance.
     */
    private void initialize() {
      this.topUpSummaryViewModelProvider = DoubleCheck.provider(TopUpSummaryViewModel_Factory.create(coreComponentImpl.provideTransferTopUpServiceProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideTransferServiceProvider));
    }

    @Override
    public void inject(TopUpAmountActivity activity) {
      injectTopUpAmountActivity(activity);
    }

    @Override
    public void inject(TopUpSummaryActivity activity) {
      injectTopUpSummaryActivity(activity);
    }

    /**
     * Receives the same ViewModel that TopUpSummaryActivity will receive from this instance.
     */
    private TopUpAmountActivity injectTopUpAmountActivity(TopUpAmountActivity instance) {
      TopUpAmountActivity_MembersInjector.injectViewModel(instance, topUpSummaryViewModelProvider.get());
      return instance;
    }

    /**
     * Shares the ViewModel with TopUpAmountActivity for this component instance.
     */
    private TopUpSummaryActivity injectTopUpSummaryActivity(TopUpSummaryActivity instance) {
      TopUpSummaryActivity_MembersInjector.injectViewModel(instance, topUpSummaryViewModelProvider.get());
      return instance;
    }
  }

  // Each build() creates a new ViewModelModule.Factory module instance and a new component, which
  // together yield the ViewModelProvider.Factory.
  private static final class ViewModelComponentBuilder implements ViewModelComponent.Builder {
    private final CoreComponentImpl coreComponentImpl;

    private ViewModelComponentBuilder(CoreComponentImpl coreComponentImpl) {
      this.coreComponentImpl = coreComponentImpl;
    }

    @Override
    public ViewModelComponent build() {
      return new ViewModelComponentImpl(coreComponentImpl, new ViewModelModule.Factory());
    }
  }

  // Maps each ViewModel class to a provider and turns that map into a ViewModelProvider.Factory
  // for BaseActivity. None of its ViewModel providers are memoized, so each get() builds a new
  // ViewModel.
  private static final class ViewModelComponentImpl implements ViewModelComponent {
    private final CoreComponentImpl coreComponentImpl;

    private final ViewModelModule.Factory factory;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * These providers are plain factories; wrapping them in DoubleCheck would make every requester
     * of a class share one ViewModel per component.
     */
    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<VerifyPhoneNumberViewModel> verifyPhoneNumberViewModelProvider;

    /**
     * Shared by CountriesViewModel and DialerViewModel. Not memoized, so each gets its own
     * CountryDataSourceFactory over the same country DAO.
     */
    private Provider<CountryDataSourceFactory> countryDataSourceFactoryProvider;

    private Provider<CountriesViewModel> countriesViewModelProvider;

    private Provider<BundleSummaryViewModel> bundleSummaryViewModelProvider;

    private Provider<SelectPreferencesViewModel> selectPreferencesViewModelProvider;

    private Provider<VerifyCodeViewModel> verifyCodeViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<VerifyEmailViewModel> verifyEmailViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<WelcomeBackViewModel> welcomeBackViewModelProvider;

    /**
     * Not memoized. BundlesViewModel and RatesViewModel each get a new repository when built.
     */
    private Provider<BundlesRepository> bundlesRepositoryProvider;

    private Provider<BundlesViewModel> bundlesViewModelProvider;

    private Provider<UrlLoaderViewModel> urlLoaderViewModelProvider;

    private Provider<BundleRatesViewModel> bundleRatesViewModelProvider;

    private Provider<RatesViewModel> ratesViewModelProvider;

    private Provider<BundleDetailsViewModel> bundleDetailsViewModelProvider;

    private Provider<BundleDetailsViewModelNew> bundleDetailsViewModelNewProvider;

    private Provider<ReferralsRepository> referralsRepositoryProvider;

    private Provider<SubBundlesRepository> subBundlesRepositoryProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<HelpSupportViewModel> helpSupportViewModelProvider;

    private Provider<OffersViewModel> offersViewModelProvider;

    private Provider<TopUpByCardViewModel> topUpByCardViewModelProvider;

    private Provider<AddCardViewModel> addCardViewModelProvider;

    private Provider<BalanceTransferViewModel> balanceTransferViewModelProvider;

    private Provider<VoucherViewModel> voucherViewModelProvider;

    /**
     * Not memoized. DialerViewModel, CallViewModel and ContactDetailViewModel each get a new
     * ConnectionUtils from the shared Context.
     */
    private Provider<ConnectionUtils> connectionUtilsProvider;

    private Provider<DialerViewModel> dialerViewModelProvider;

    private Provider<TopUpSuccessViewModel> topUpSuccessViewModelProvider;

    private Provider<RequestTopUpViewModel> requestTopUpViewModelProvider;

    /**
     * Built anew for each ChatHistoryViewModel, from the Context, chat DAO, XmppUtils, prefs and
     * roster DAO.
     */
    private Provider<ChatHistoryUiDataSource> chatHistoryUiDataSourceProvider;

    private Provider<ChatHistoryViewModel> chatHistoryViewModelProvider;

    private Provider<ChatViewModelNew> chatViewModelNewProvider;

    private Provider<ContactBaseViewModel> contactBaseViewModelProvider;

    private Provider<ChatDetailViewModel> chatDetailViewModelProvider;

    private Provider<RecentViewModel> recentViewModelProvider;

    private Provider<CallViewModel> callViewModelProvider;

    private Provider<ContactDetailViewModel> contactDetailViewModelProvider;

    private Provider<ContactConsentViewModel> contactConsentViewModelProvider;

    private Provider<MicrophonePermissionViewModel> microphonePermissionViewModelProvider;

    private Provider<NotificationPermissionViewModel> notificationPermissionViewModelProvider;

    private Provider<BaseActivityViewModel> baseActivityViewModelProvider;

    private Provider<ContactsViewModel> contactsViewModelProvider;

    private Provider<InfoDetailActivityViewModel> infoDetailActivityViewModelProvider;

    private Provider<MyAccountViewModel> myAccountViewModelProvider;

    private Provider<UpdateAccountDetailsViewModel> updateAccountDetailsViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<BalanceThresholdViewModel> balanceThresholdViewModelProvider;

    private Provider<MySubscriptionsViewModel> mySubscriptionsViewModelProvider;

    private Provider<ActiveBundlesViewModel> activeBundlesViewModelProvider;

    private Provider<RecentTopUpsViewModel> recentTopUpsViewModelProvider;

    private Provider<PaymentHistoryViewModel> paymentHistoryViewModelProvider;

    private Provider<ReferralViewModel> referralViewModelProvider;

    private Provider<PlusOneViewModel> plusOneViewModelProvider;

    private Provider<RewardCenterViewModel> rewardCenterViewModelProvider;

    private Provider<DrawerActivityViewModel> drawerActivityViewModelProvider;

    private Provider<HelpActivityViewModel> helpActivityViewModelProvider;

    /**
     * The three initialize passes must run in order, because later passes read providers set
     * earlier, such as countryDataSourceFactoryProvider and connectionUtilsProvider.
     */
    private ViewModelComponentImpl(CoreComponentImpl coreComponentImpl,
        ViewModelModule.Factory factoryParam) {
      this.coreComponentImpl = coreComponentImpl;
      this.factory = factoryParam;
      initialize(factoryParam);
      initialize2(factoryParam);
      initialize3(factoryParam);

    }

    /**
     * Rebuilt on every call. It covers 58 ViewModel classes, which matches the size hint, and
     * ImmutableMap.Builder throws at build() if a class key were put twice.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Five classes use their factory's create() inline because they have no dependencies:
      // PaymentMethodSelection, TransferHistoryTab, CallHistory, MessageHistory and
      // GeneralActivity. Every other entry uses a field from the initialize passes, so the map
      // must be built after them.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(58).put(SplashViewModel.class, (javax.inject.Provider) splashViewModelProvider).put(VerifyPhoneNumberViewModel.class, (javax.inject.Provider) verifyPhoneNumberViewModelProvider).put(CountriesViewModel.class, (javax.inject.Provider) countriesViewModelProvider).put(BundleSummaryViewModel.class, (javax.inject.Provider) bundleSummaryViewModelProvider).put(SelectPreferencesViewModel.class, (javax.inject.Provider) selectPreferencesViewModelProvider).put(VerifyCodeViewModel.class, (javax.inject.Provider) verifyCodeViewModelProvider).put(HomeViewModel.class, (javax.inject.Provider) homeViewModelProvider).put(VerifyEmailViewModel.class, (javax.inject.Provider) verifyEmailViewModelProvider).put(WelcomeViewModel.class, (javax.inject.Provider) welcomeViewModelProvider).put(WelcomeBackViewModel.class, (javax.inject.Provider) welcomeBackViewModelProvider).put(BundlesViewModel.class, (javax.inject.Provider) bundlesViewModelProvider).put(UrlLoaderViewModel.class, (javax.inject.Provider) urlLoaderViewModelProvider).put(PaymentMethodSelectionViewModel.class, (javax.inject.Provider) PaymentMethodSelectionViewModel_Factory.create()).put(BundleRatesViewModel.class, (javax.inject.Provider) bundleRatesViewModelProvider).put(RatesViewModel.class, (javax.inject.Provider) ratesViewModelProvider).put(BundleDetailsViewModel.class, (javax.inject.Provider) bundleDetailsViewModelProvider).put(BundleDetailsViewModelNew.class, (javax.inject.Provider) bundleDetailsViewModelNewProvider).put(AccountViewModel.class, (javax.inject.Provider) accountViewModelProvider).put(SettingsViewModel.class, (javax.inject.Provider) settingsViewModelProvider).put(HelpSupportViewModel.class, (javax.inject.Provider) helpSupportViewModelProvider).put(OffersViewModel.class, (javax.inject.Provider) offersViewModelProvider).put(TopUpByCardViewModel.class, (javax.inject.Provider) topUpByCardViewModelProvider).put(AddCardViewModel.class, (javax.inject.Provider) addCardViewModelProvider).put(BalanceTransferViewModel.class, (javax.inject.Provider) balanceTransferViewModelProvider).put(VoucherViewModel.class, (javax.inject.Provider) voucherViewModelProvider).put(DialerViewModel.class, (javax.inject.Provider) dialerViewModelProvider).put(TopUpSuccessViewModel.class, (javax.inject.Provider) topUpSuccessViewModelProvider).put(RequestTopUpViewModel.class, (javax.inject.Provider) requestTopUpViewModelProvider).put(ChatHistoryViewModel.class, (javax.inject.Provider) chatHistoryViewModelProvider).put(ChatViewModelNew.class, (javax.inject.Provider) chatViewModelNewProvider).put(ContactBaseViewModel.class, (javax.inject.Provider) contactBaseViewModelProvider).put(ChatDetailViewModel.class, (javax.inject.Provider) chatDetailViewModelProvider).put(RecentViewModel.class, (javax.inject.Provider) recentViewModelProvider).put(CallViewModel.class, (javax.inject.Provider) callViewModelProvider).put(ContactDetailViewModel.class, (javax.inject.Provider) contactDetailViewModelProvider).put(TransferHistoryTabViewModel.class, (javax.inject.Provider) TransferHistoryTabViewModel_Factory.create()).put(ContactConsentViewModel.class, (javax.inject.Provider) contactConsentViewModelProvider).put(CallHistoryViewModel.class, (javax.inject.Provider) CallHistoryViewModel_Factory.create()).put(MicrophonePermissionViewModel.class, (javax.inject.Provider) microphonePermissionViewModelProvider).put(NotificationPermissionViewModel.class, (javax.inject.Provider) notificationPermissionViewModelProvider).put(BaseActivityViewModel.class, (javax.inject.Provider) baseActivityViewModelProvider).put(MessageHistoryViewModel.class, (javax.inject.Provider) MessageHistoryViewModel_Factory.create()).put(ContactsViewModel.class, (javax.inject.Provider) contactsViewModelProvider).put(InfoDetailActivityViewModel.class, (javax.inject.Provider) infoDetailActivityViewModelProvider).put(MyAccountViewModel.class, (javax.inject.Provider) myAccountViewModelProvider).put(UpdateAccountDetailsViewModel.class, (javax.inject.Provider) updateAccountDetailsViewModelProvider).put(GeneralActivityViewModel.class, (javax.inject.Provider) GeneralActivityViewModel_Factory.create()).put(NotificationsViewModel.class, (javax.inject.Provider) notificationsViewModelProvider).put(BalanceThresholdViewModel.class, (javax.inject.Provider) balanceThresholdViewModelProvider).put(MySubscriptionsViewModel.class, (javax.inject.Provider) mySubscriptionsViewModelProvider).put(ActiveBundlesViewModel.class, (javax.inject.Provider) activeBundlesViewModelProvider).put(RecentTopUpsViewModel.class, (javax.inject.Provider) recentTopUpsViewModelProvider).put(PaymentHistoryViewModel.class, (javax.inject.Provider) paymentHistoryViewModelProvider).put(ReferralViewModel.class, (javax.inject.Provider) referralViewModelProvider).put(PlusOneViewModel.class, (javax.inject.Provider) plusOneViewModelProvider).put(RewardCenterViewModel.class, (javax.inject.Provider) rewardCenterViewModelProvider).put(DrawerActivityViewModel.class, (javax.inject.Provider) drawerActivityViewModelProvider).put(HelpActivityViewModel.class, (javax.inject.Provider) helpActivityViewModelProvider).build();
    }

    /**
     * Builds a fresh map and passes it with the module to the module's factory method. A class
     * missing from the map cannot be created through the result.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return ViewModelModule_Factory_ProvideFactoryFactory.provideFactory(factory, mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * First pass. It creates the onboarding, home, bundle and account ViewModel providers plus the
     * intermediate factories and repositories that later entries reuse.
     */
    private void initialize(final ViewModelModule.Factory factoryParam) {
      // Takes eight dependencies, including an unmemoized AppConfigRepository and ConfigService.
      // Each SplashViewModel therefore gets its own repository and service over the shared DAOs.
      this.splashViewModelProvider = SplashViewModel_Factory.create(coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideAuthServiceNewProvider, coreComponentImpl.provideDeviceUtilitiesProvider, coreComponentImpl.provideMenuDaoProvider, coreComponentImpl.provideConfigDaoProvider, coreComponentImpl.appConfigRepositoryProvider, coreComponentImpl.provideConfigServiceProvider, coreComponentImpl.provideUrlValidatorProvider);
      // Receives two AuthServiceNew providers: one through the second Retrofit client and one
      // through the third.
      this.verifyPhoneNumberViewModelProvider = VerifyPhoneNumberViewModel_Factory.create(coreComponentImpl.provideUrlLocatorProvider, coreComponentImpl.provideCountryDaoProvider, coreComponentImpl.provideDeviceUtilitiesProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideAuthServiceNewProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideLab1AuthServiceNewProvider, coreComponentImpl.providePinDataSourceProvider);
      this.countryDataSourceFactoryProvider = CountryDataSourceFactory_Factory.create(coreComponentImpl.provideCountryDaoProvider);
      this.countriesViewModelProvider = CountriesViewModel_Factory.create(countryDataSourceFactoryProvider);
      this.bundleSummaryViewModelProvider = BundleSummaryViewModel_Factory.create(coreComponentImpl.provideTransferTopUpServiceProvider, coreComponentImpl.provideTransferServiceProvider);
      this.selectPreferencesViewModelProvider = SelectPreferencesViewModel_Factory.create(coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideCountryDaoProvider);
      // Takes both the older AuthService from the base-URL client and AuthServiceNew from the
      // second client, plus the shared EmailSender and Validator.
      this.verifyCodeViewModelProvider = VerifyCodeViewModel_Factory.create(coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideAuthServiceProvider, coreComponentImpl.provideAuthServiceNewProvider, coreComponentImpl.provideDeviceUtilitiesProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.providePinDataSourceProvider, coreComponentImpl.provideMenuDaoProvider, coreComponentImpl.provideEmailSenderProvider, coreComponentImpl.provideConfigServiceProvider, coreComponentImpl.appConfigRepositoryProvider, coreComponentImpl.provideUrlValidatorProvider);
      // Takes eleven dependencies across menus, config, chat and call logs. LogsService comes from
      // the second Retrofit client.
      this.homeViewModelProvider = HomeViewModel_Factory.create(coreComponentImpl.provideMenuDaoProvider, coreComponentImpl.provideBottomMenuDaoProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.providePinDataSourceProvider, coreComponentImpl.appConfigRepositoryProvider, coreComponentImpl.provideConfigServiceProvider, coreComponentImpl.provideConfigDaoProvider, coreComponentImpl.provideChatDaoProvider, coreComponentImpl.provideCallLogsDaoProvider, coreComponentImpl.provideCallLogsEntityDaoProvider, coreComponentImpl.provideLogsServiceProvider);
      // The only ViewModel in this pass given the Context provider directly, alongside
      // ConfigService, prefs and the shared Validator.
      this.verifyEmailViewModelProvider = VerifyEmailViewModel_Factory.create(coreComponentImpl.provideConfigServiceProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideUrlValidatorProvider, coreComponentImpl.addContextProvider);
      this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(coreComponentImpl.provideEllaraPrefsProvider);
      this.welcomeBackViewModelProvider = WelcomeBackViewModel_Factory.create(coreComponentImpl.provideEllaraPrefsProvider);
      // Combines the raw and destination DAOs with DestinationService, the shared serializer and
      // the phone manager. It is a plain factory, so consumers do not share a repository.
      this.bundlesRepositoryProvider = BundlesRepository_Factory.create(coreComponentImpl.provideRawSourceProvider, coreComponentImpl.provideDestinationSourceProvider, coreComponentImpl.provideDestinationServiceProvider, coreComponentImpl.provideSerializerProvider, coreComponentImpl.providePhoneManagerProvider);
      this.bundlesViewModelProvider = BundlesViewModel_Factory.create(bundlesRepositoryProvider, coreComponentImpl.provideBundleServiceProvider, coreComponentImpl.provideTransferTopUpServiceProvider, coreComponentImpl.provideUrlLocatorProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.providePhoneManagerProvider);
      this.urlLoaderViewModelProvider = UrlLoaderViewModel_Factory.create(coreComponentImpl.provideDialerServiceProvider, coreComponentImpl.provideEllaraPrefsProvider);
      this.bundleRatesViewModelProvider = BundleRatesViewModel_Factory.create(coreComponentImpl.provideDestinationServiceProvider, coreComponentImpl.provideBundleServiceProvider, coreComponentImpl.provideTransferTopUpServiceProvider, coreComponentImpl.provideUrlLocatorProvider);
      // Built only from a new BundlesRepository, so it shares no repository state with
      // BundlesViewModel.
      this.ratesViewModelProvider = RatesViewModel_Factory.create(bundlesRepositoryProvider);
      this.bundleDetailsViewModelProvider = BundleDetailsViewModel_Factory.create(coreComponentImpl.provideBundleServiceProvider);
      this.bundleDetailsViewModelNewProvider = BundleDetailsViewModelNew_Factory.create(coreComponentImpl.provideBundleServiceProvider);
      // Referral and sub-bundle repositories pair AccountService with their DAOs. Each
      // AccountViewModel gets new repositories.
      this.referralsRepositoryProvider = ReferralsRepository_Factory.create(coreComponentImpl.provideAccountServiceProvider, coreComponentImpl.provideReferralsDaoProvider);
      this.subBundlesRepositoryProvider = SubBundlesRepository_Factory.create(coreComponentImpl.provideAccountServiceProvider, coreComponentImpl.provideSubBundlesDaoProvider);
      // Receives AccountService both directly and inside the two repositories. Each place gets a
      // separate service object from the unmemoized provider.
      this.accountViewModelProvider = AccountViewModel_Factory.create(coreComponentImpl.provideAccountServiceProvider, referralsRepositoryProvider, subBundlesRepositoryProvider, coreComponentImpl.provideEllaraPrefsProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(coreComponentImpl.provideConfigDaoProvider, coreComponentImpl.provideDeviceUtilitiesProvider, coreComponentImpl.provideEllaraPrefsProvider);
      this.helpSupportViewModelProvider = HelpSupportViewModel_Factory.create(coreComponentImpl.provideConfigDaoProvider);
      this.offersViewModelProvider = OffersViewModel_Factory.create(coreComponentImpl.provideOfferServiceProvider, coreComponentImpl.provideCountryDaoProvider);
      this.topUpByCardViewModelProvider = TopUpByCardViewModel_Factory.create(coreComponentImpl.provideTransferTopUpServiceProvider, coreComponentImpl.provideEllaraPrefsProvider);
    }

    /**
     * Second pass. It needs countryDataSourceFactoryProvider from the first pass and creates
     * connectionUtilsProvider before the ViewModels that use it.
     */
    private void initialize2(final ViewModelModule.Factory factoryParam) {
      this.addCardViewModelProvider = AddCardViewModel_Factory.create(coreComponentImpl.provideTransferTopUpServiceProvider, coreComponentImpl.provideCountryDaoProvider, coreComponentImpl.provideDeviceUtilitiesProvider);
      this.balanceTransferViewModelProvider = BalanceTransferViewModel_Factory.create(coreComponentImpl.provideAccountServiceProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideTransferServiceProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideConfigDaoProvider);
      this.voucherViewModelProvider = VoucherViewModel_Factory.create(coreComponentImpl.provideTransferTopUpServiceProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.providePhoneManagerProvider);
      // Must be assigned before the dialer, call and contact-detail providers below, which capture
      // this field when their factories are created.
      this.connectionUtilsProvider = ConnectionUtils_Factory.create(coreComponentImpl.addContextProvider);
      // providePhoneManagerProvider is passed in two parameter positions, so both receive the same
      // memoized PhoneNumberManager. The CallAdapter is the component-wide one.
      this.dialerViewModelProvider = DialerViewModel_Factory.create(coreComponentImpl.addContextProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideRecentDaoProvider, coreComponentImpl.provideDeviceUtilitiesProvider, coreComponentImpl.recentRepositoryProvider, connectionUtilsProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideCountryDaoProvider, countryDataSourceFactoryProvider, coreComponentImpl.callAdapterProvider, coreComponentImpl.provideDialerServiceProvider);
      this.topUpSuccessViewModelProvider = TopUpSuccessViewModel_Factory.create(coreComponentImpl.provideDialerServiceProvider);
      this.requestTopUpViewModelProvider = RequestTopUpViewModel_Factory.create(coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.providePhoneManagerProvider);
      // Combines the Context, chat DAO, a fresh XmppUtils, prefs and the roster DAO. Only
      // ChatHistoryViewModel consumes it.
      this.chatHistoryUiDataSourceProvider = ChatHistoryUiDataSource_Factory.create(coreComponentImpl.addContextProvider, coreComponentImpl.provideChatDaoProvider, coreComponentImpl.xmppUtilsProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideRosterDaoProvider);
      this.chatHistoryViewModelProvider = ChatHistoryViewModel_Factory.create(coreComponentImpl.provideChatDaoProvider, chatHistoryUiDataSourceProvider);
      // Takes the shared CallAdapter and SMS settings DAO plus SendSmsService from the base-URL
      // client.
      this.chatViewModelNewProvider = ChatViewModelNew_Factory.create(coreComponentImpl.provideChatDaoProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideSendSmsServiceProvider, coreComponentImpl.callAdapterProvider, coreComponentImpl.provideSmsSettingsDaoProvider);
      this.contactBaseViewModelProvider = ContactBaseViewModel_Factory.create(coreComponentImpl.callAdapterProvider, coreComponentImpl.provideChatDaoProvider, coreComponentImpl.provideConfigDaoProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideRecentDaoProvider);
      this.chatDetailViewModelProvider = ChatDetailViewModel_Factory.create(coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideSmsSettingsDaoProvider, coreComponentImpl.provideChatDaoProvider, coreComponentImpl.provideRecentDaoProvider);
      this.recentViewModelProvider = RecentViewModel_Factory.create(coreComponentImpl.recentRepositoryProvider);
      // The RingerManagerImp provider goes through a raw javax.inject.Provider cast to match the
      // factory's parameter type. Each CallViewModel gets a new RingerManagerImp and
      // ConnectionUtils.
      this.callViewModelProvider = CallViewModel_Factory.create(coreComponentImpl.provideCallingServiceProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.providePhoneManagerProvider, (javax.inject.Provider) coreComponentImpl.ringerManagerImpProvider, coreComponentImpl.provideDeviceUtilitiesProvider, connectionUtilsProvider, coreComponentImpl.provideLogsServiceProvider, coreComponentImpl.provideCountryDaoProvider);
      this.contactDetailViewModelProvider = ContactDetailViewModel_Factory.create(coreComponentImpl.provideEllaraPrefsProvider, connectionUtilsProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.xmppUtilsProvider, coreComponentImpl.callAdapterProvider);
      // The splash timeout reaches this and the next two ViewModels as the same boxed Long given
      // to the builder.
      this.contactConsentViewModelProvider = ContactConsentViewModel_Factory.create(coreComponentImpl.addSplashTimeoutProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.xmppUtilsProvider);
      this.microphonePermissionViewModelProvider = MicrophonePermissionViewModel_Factory.create(coreComponentImpl.addSplashTimeoutProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideConfigDaoProvider);
      this.notificationPermissionViewModelProvider = NotificationPermissionViewModel_Factory.create(coreComponentImpl.addSplashTimeoutProvider, coreComponentImpl.provideEllaraPrefsProvider);
      // Takes the memoized menu DAO, AccountService, prefs and phone manager.
      this.baseActivityViewModelProvider = BaseActivityViewModel_Factory.create(coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideMenuDaoProvider, coreComponentImpl.provideAccountServiceProvider, coreComponentImpl.providePhoneManagerProvider);
      this.contactsViewModelProvider = ContactsViewModel_Factory.create(coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideEllaraPrefsProvider);
      this.infoDetailActivityViewModelProvider = InfoDetailActivityViewModel_Factory.create(coreComponentImpl.provideChatDaoProvider);
      // Uses the memoized EllaraPrefs, unlike the account-details and notification ViewModels
      // below.
      this.myAccountViewModelProvider = MyAccountViewModel_Factory.create(coreComponentImpl.provideConfigServiceProvider, coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideAccountServiceProvider);
      // Takes both a new EllaraPrefsImpl and the memoized EllaraPrefs. Both read and write
      // through the same memoized PrefStore.
      this.updateAccountDetailsViewModelProvider = UpdateAccountDetailsViewModel_Factory.create(coreComponentImpl.provideConfigServiceProvider, coreComponentImpl.ellaraPrefsImplProvider, coreComponentImpl.addContextProvider, coreComponentImpl.provideEllaraPrefsProvider);
      // NotificationsViewModel, BalanceThresholdViewModel and PaymentHistoryViewModel take the
      // unmemoized EllaraPrefsImpl provider rather than the single EllaraPrefs instance.
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(coreComponentImpl.provideConfigServiceProvider, coreComponentImpl.ellaraPrefsImplProvider);
      this.balanceThresholdViewModelProvider = BalanceThresholdViewModel_Factory.create(coreComponentImpl.ellaraPrefsImplProvider);
    }

    /**
     * Third pass, covering payment, subscription, referral, reward and drawer ViewModels. It only
     * reads core providers, so it depends on no earlier pass in this class.
     */
    private void initialize3(final ViewModelModule.Factory factoryParam) {
      // MySubscriptions and ActiveBundles take the same three dependencies in different parameter
      // orders.
      this.mySubscriptionsViewModelProvider = MySubscriptionsViewModel_Factory.create(coreComponentImpl.provideAccountServiceProvider, coreComponentImpl.provideTransferTopUpServiceProvider, coreComponentImpl.provideUrlLocatorProvider);
      this.activeBundlesViewModelProvider = ActiveBundlesViewModel_Factory.create(coreComponentImpl.provideAccountServiceProvider, coreComponentImpl.provideUrlLocatorProvider, coreComponentImpl.provideTransferTopUpServiceProvider);
      this.recentTopUpsViewModelProvider = RecentTopUpsViewModel_Factory.create(coreComponentImpl.provideTransferTopUpServiceProvider, coreComponentImpl.addContextProvider);
      this.paymentHistoryViewModelProvider = PaymentHistoryViewModel_Factory.create(coreComponentImpl.provideAccountServiceProvider, coreComponentImpl.provideBundleServiceProvider, coreComponentImpl.ellaraPrefsImplProvider);
      this.referralViewModelProvider = ReferralViewModel_Factory.create(coreComponentImpl.provideAccountServiceProvider);
      this.plusOneViewModelProvider = PlusOneViewModel_Factory.create(coreComponentImpl.provideReferServiceProvider, coreComponentImpl.provideEllaraPrefsProvider);
      this.rewardCenterViewModelProvider = RewardCenterViewModel_Factory.create(coreComponentImpl.provideRewardCenterServiceProvider);
      // Takes the memoized prefs, UrlLocator, phone manager and DeviceUtils.
      this.drawerActivityViewModelProvider = DrawerActivityViewModel_Factory.create(coreComponentImpl.provideEllaraPrefsProvider, coreComponentImpl.provideUrlLocatorProvider, coreComponentImpl.providePhoneManagerProvider, coreComponentImpl.provideDeviceUtilitiesProvider);
      this.helpActivityViewModelProvider = HelpActivityViewModel_Factory.create(coreComponentImpl.provideUrlLocatorProvider);
    }

    /**
     * BaseActivity receives a ViewModel factory rather than individual ViewModels.
     */
    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // Each injection builds a new map and factory. Activities injected through the same
      // ViewModelComponent share its provider fields but not a factory object.
      BaseActivity_MembersInjector.injectFactories(instance, viewModelProviderFactory());
      return instance;
    }
  }
}
