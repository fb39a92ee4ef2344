/*
 * Builds the one ViewModelProvider.Factory that the app's screens use to create their view models,
 * with Dagger doing the construction. Each @Binds @IntoMap method below adds one entry to a
 * multibound map. The entry's key is the class named in @ViewModelKey, and its value is a Provider
 * that builds that class together with its dependencies. Dagger hands the finished map to
 * provideFactory in the nested Factory module. At runtime the factory's create looks up the
 * requested class in that map and asks its Provider for an instance.
 */
package com.ellara.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ellara.account.AccountViewModel
import com.ellara.brcommons.BundlesViewModel
import com.ellara.brdetails.BundleRatesViewModel
import com.ellara.bundles.BundleDetailsViewModel
import com.ellara.bundles.BundleDetailsViewModelNew
import com.ellara.bundles.BundleSummaryViewModel
import com.ellara.call.CallViewModel
import com.ellara.call.DialerViewModel
import com.ellara.call.RecentViewModel
import com.ellara.chat.CallHistoryViewModel
import com.ellara.chat.ChatDetailViewModel
import com.ellara.chat.ChatHistoryViewModel
import com.ellara.chat.ChatViewModelNew
import com.ellara.chat.MessageHistoryViewModel
import com.ellara.commons.BaseActivityViewModel
import com.ellara.commons.UrlLoaderViewModel
import com.ellara.contactsync.ContactBaseViewModel
import com.ellara.contactsync.ContactConsentViewModel
import com.ellara.contactsync.ContactDetailViewModel
import com.ellara.countries.CountriesViewModel
import com.ellara.di.ViewModelKey
import com.ellara.help.HelpActivityViewModel
import com.ellara.help.HelpSupportViewModel
import com.ellara.home.HomeViewModel
import com.ellara.inapptransfer.ContactsViewModel
import com.ellara.info.InfoDetailActivityViewModel
import com.ellara.offers.OffersViewModel
import com.ellara.onboarding.MicrophonePermissionViewModel
import com.ellara.onboarding.VerifyCodeViewModel
import com.ellara.onboarding.VerifyEmailViewModel
import com.ellara.onboarding.VerifyPhoneNumberViewModel
import com.ellara.onboarding.welcome.NotificationPermissionViewModel
import com.ellara.onboarding.welcome.SelectPreferencesViewModel
import com.ellara.onboarding.welcome.WelcomeBackViewModel
import com.ellara.onboarding.welcome.WelcomeViewModel
import com.ellara.paymentMethodsSelection.PaymentMethodSelectionViewModel
import com.ellara.plusone.PlusOneViewModel
import com.ellara.rates.RatesViewModel
import com.ellara.requestTopUp.RequestTopUpViewModel
import com.ellara.rewardcenter.RewardCenterViewModel
import com.ellara.settings.DrawerActivityViewModel
import com.ellara.settings.SettingsViewModel
import com.ellara.splash.SplashViewModel
import com.ellara.topup.AddCardViewModel
import com.ellara.topup.TopUpByCardViewModel
import com.ellara.topup.TopUpSuccessViewModel
import com.ellara.topup.TransferHistoryTabViewModel
import com.ellara.topup.VoucherViewModel
import com.ellara.transfer.inapp.BalanceTransferViewModel
import com.ellara.ui.generalSettings.GeneralActivityViewModel
import com.ellara.ui.generalSettings.notifications.NotificationsViewModel
import com.ellara.ui.myAccount.MyAccountViewModel
import com.ellara.ui.myAccount.activeBundles.ActiveBundlesViewModel
import com.ellara.ui.myAccount.recentTopups.RecentTopUpsViewModel
import com.ellara.ui.myAccount.rererals.ReferralViewModel
import com.ellara.ui.myAccount.updateAccount.UpdateAccountDetailsViewModel
import com.ellara.ui.payments.history.PaymentHistoryViewModel
import com.ellara.ui.payments.subscriptions.MySubscriptionsViewModel
import com.ellara.ui.payments.threshold.BalanceThresholdViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import java.util.Objects

import javax.inject.Provider

@Module(includes = [ViewModelModule.Factory::class])
abstract class ViewModelModule {
    @Module
    class Factory {

        @Provides
        fun provideFactory(
            factories: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
        ): ViewModelProvider.Factory {
            // The factory object holds only the map, so the component's bindings alone decide
            // which classes it can create.
            return object : ViewModelProvider.Factory {
                /**
                 * The lookup uses the exact Class object as the key, with no walk over
                 * superclasses or subclasses. For example, create(HomeViewModel::class.java) finds
                 * the HomeViewModel entry, calls get() on its Provider, and returns that instance
                 * cast to T. A subclass of BaseActivityViewModel that has no binding of its own
                 * gets no entry here, even though its parent class has one.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {

                    // If the class has no entry, the safe call yields null, and the line ends in
                    // an exception rather than returning null to the caller. The cast to T is
                    // unchecked, so the instance a Provider returns must really be of the key's
                    // class.
                    return Objects.requireNonNull(factories.get(modelClass)?.get() as T)
                }
            }
        }
    }


    @Binds
    @IntoMap
    @ViewModelKey(UpdateAccountDetailsViewModel::class)
    abstract fun provideAccountUpdateDetailsViewModel(model: UpdateAccountDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    abstract fun provideAccountVm(model: AccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ActiveBundlesViewModel::class)
    abstract fun provideActiveBundlesViewModel(model: ActiveBundlesViewModel): ViewModel

    /**
     * The method name has no effect on the key; AddCardViewModel is what the map is keyed on.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddCardViewModel::class)
    abstract fun provideAddyCardVm(model: AddCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BalanceThresholdViewModel::class)
    abstract fun provideBalanceThresholdViewModel(model: BalanceThresholdViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BalanceTransferViewModel::class)
    abstract fun provideBalanceTransferVm(model: BalanceTransferViewModel): ViewModel


    /**
     * This key is only hit when BaseActivityViewModel itself is requested, because lookups never
     * fall back to a parent class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BaseActivityViewModel::class)
    abstract fun provideBaseActivityViewModel(model: BaseActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BundleSummaryViewModel::class)
    abstract fun provideBundleSummaryViewModel(model: BundleSummaryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BundleDetailsViewModel::class)
    abstract fun provideBundlesDetailsVm(model: BundleDetailsViewModel): ViewModel

    /**
     * This entry and the previous one use two distinct classes as keys, so both bundle details
     * view models can be created side by side.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BundleDetailsViewModelNew::class)
    abstract fun provideBundlesDetailsVmNew(model: BundleDetailsViewModelNew): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BundleRatesViewModel::class)
    abstract fun provideBundlesRatesVm(model: BundleRatesViewModel): ViewModel

    /**
     * BundlesViewModel comes from a different package than the bundles details classes, but map
     * keys are classes, so packages never collide.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BundlesViewModel::class)
    abstract fun provideBundlesVm(model: BundlesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CallViewModel::class)
    abstract fun provideCallViewModel(model: CallViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatDetailViewModel::class)
    abstract fun provideChatDetailVm(model: ChatDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatHistoryViewModel::class)
    abstract fun provideChatHistoryVm(model: ChatHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModelNew::class)
    abstract fun provideChatVm(model: ChatViewModelNew): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactConsentViewModel::class)
    abstract fun provideContactConsentViewModel(model: ContactConsentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactDetailViewModel::class)
    abstract fun provideContactDetailViewModel(model: ContactDetailViewModel): ViewModel

    /**
     * ContactBaseViewModel and ContactsViewModel are separate keys. Requesting either one never
     * returns the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ContactBaseViewModel::class)
    abstract fun provideContactVm(model: ContactBaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactsViewModel::class)
    abstract fun provideContactsViewModel(model: ContactsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CountriesViewModel::class)
    abstract fun provideCountriesVm(model: CountriesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DialerViewModel::class)
    abstract fun provideDialerVm(model: DialerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DrawerActivityViewModel::class)
    abstract fun provideDrawerActivityViewModel(model: DrawerActivityViewModel): ViewModel

    /**
     * The method name uses a different wording from the bound class GeneralActivityViewModel, and
     * only the class decides the key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GeneralActivityViewModel::class)
    abstract fun provideGeneralSettingsActivityViewModel(model: GeneralActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpActivityViewModel::class)
    abstract fun provideHelpActivityViewModel(model: HelpActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpSupportViewModel::class)
    abstract fun provideHelpVm(model: HelpSupportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun provideHomeVm(model: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InfoDetailActivityViewModel::class)
    abstract fun provideInfoDetailActivityViewModel(model: InfoDetailActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MicrophonePermissionViewModel::class)
    abstract fun provideMicrophonePermissionViewModel(model: MicrophonePermissionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyAccountViewModel::class)
    abstract fun provideMyAccountViewModel(model: MyAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MySubscriptionsViewModel::class)
    abstract fun provideMySubscriptionsViewModel(model: MySubscriptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationPermissionViewModel::class)
    abstract fun provideNotificationPermissionViewModel(model: NotificationPermissionViewModel): ViewModel

    /**
     * The key here is NotificationsViewModel, which is not the same class as
     * NotificationPermissionViewModel above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationsViewModel::class)
    abstract fun provideNotificationsActivityViewModel(model: NotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OffersViewModel::class)
    abstract fun provideOffersVm(model: OffersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentHistoryViewModel::class)
    abstract fun providePaymentHistoryViewModel(model: PaymentHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentMethodSelectionViewModel::class)
    abstract fun providePaymentMethodSelectionViewModel(model: PaymentMethodSelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlusOneViewModel::class)
    abstract fun providePlusOneVm(model: PlusOneViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RatesViewModel::class)
    abstract fun provideRatesVm(model: RatesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecentTopUpsViewModel::class)
    abstract fun provideRecentTopUpsViewModel(model: RecentTopUpsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecentViewModel::class)
    abstract fun provideRecentViewModel(model: RecentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReferralViewModel::class)
    abstract fun provideReferralViewModel(model: ReferralViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RequestTopUpViewModel::class)
    abstract fun provideRequestTopUpVm(model: RequestTopUpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RewardCenterViewModel::class)
    abstract fun provideRewardCenterVm(model: RewardCenterViewModel): ViewModel

    /**
     * These methods are ordered by method name, not by key, so CallHistoryViewModel sits under S.
     * The order of declarations does not change the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CallHistoryViewModel::class)
    abstract fun provideSelectCallHistoryViewModel(model: CallHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessageHistoryViewModel::class)
    abstract fun provideSelectMessageHistoryViewModel(model: MessageHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectPreferencesViewModel::class)
    abstract fun provideSelectPreferencesVm(model: SelectPreferencesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun provideSettingsVm(model: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun provideSplashVm(model: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TopUpSuccessViewModel::class)
    abstract fun provideSuccessVm(model: TopUpSuccessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TopUpByCardViewModel::class)
    abstract fun provideTopUpByCardVm(model: TopUpByCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TransferHistoryTabViewModel::class)
    abstract fun provideTransferHistoryTabViewModel(model: TransferHistoryTabViewModel): ViewModel

    /**
     * Adding a new view model takes a method like this one, with a matching key and parameter
     * type. Dagger reports a duplicate key at compile time, and a class with no entry only fails
     * when create is called for it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UrlLoaderViewModel::class)
    abstract fun provideUrlLoaderVm(model: UrlLoaderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerifyCodeViewModel::class)
    abstract fun provideVerifyCodeVm(model: VerifyCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerifyEmailViewModel::class)
    abstract fun provideVerifyEmailVm(model: VerifyEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerifyPhoneNumberViewModel::class)
    abstract fun provideVerifyPhoneNumberVm(model: VerifyPhoneNumberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VoucherViewModel::class)
    abstract fun provideVoucherVm(model: VoucherViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WelcomeBackViewModel::class)
    abstract fun provideWelcomeBackVm(model: WelcomeBackViewModel): ViewModel

    /**
     * This is the last entry of the map that provideFactory receives, and it works the same way as
     * every binding above it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    abstract fun provideWelcomeVm(model: WelcomeViewModel): ViewModel


}
