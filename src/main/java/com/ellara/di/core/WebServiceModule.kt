/*
 * Supplies Dagger bindings for the app's Retrofit service interfaces, each one built by calling
 * create on a Retrofit instance chosen by its Named qualifier. Three instances are used: "legacy"
 * serves most services, "newServer" serves AuthServiceNew, DestinationService and LogsService, and
 * "pre_auth" serves a second AuthServiceNew binding. The graph must bind a Retrofit for each of
 * those names, or Dagger fails at compile time. No provider is scoped, so each injection site gets
 * a fresh proxy.
 */
package com.ellara.di.core

import com.ellara.webservices.AccountService
import com.ellara.webservices.AuthService
import com.ellara.webservices.AuthServiceNew
import com.ellara.webservices.BundleService
import com.ellara.webservices.CallingService
import com.ellara.webservices.CartService
import com.ellara.webservices.ConfigService
import com.ellara.webservices.DestinationService
import com.ellara.webservices.DialerService
import com.ellara.webservices.LogsService
import com.ellara.webservices.OfferService
import com.ellara.webservices.RateService
import com.ellara.webservices.ReferFriendService
import com.ellara.webservices.ReferralService
import com.ellara.webservices.RewardCenterService
import com.ellara.webservices.SendSmsService
import com.ellara.webservices.TopUpService
import com.ellara.webservices.TransferHistoryService
import com.ellara.webservices.TransferService
import com.ellara.webservices.UpgradeService

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

@Module
class WebServiceModule {

	/**
	 * Bound without a qualifier, so consumers inject AuthService plainly, while it still talks
	 * through the legacy Retrofit.
	 */
	@Provides
	fun provideAuthService(@Named("legacy") retrofit: Retrofit): AuthService {
		return retrofit.create(AuthService::class.java)
	}

	/**
	 * This is the unqualified AuthServiceNew, backed by the newServer Retrofit; injecting
	 * AuthServiceNew without a Named qualifier resolves here.
	 */
	@Provides
	fun provideAuthServiceNew(@Named("newServer") retrofit: Retrofit): AuthServiceNew {
		return retrofit.create(AuthServiceNew::class.java)
	}

	/**
	 * The pre_auth qualifier on the provider keeps this apart from the unqualified AuthServiceNew
	 * above. Removing it would give Dagger two bindings for one key, which it reports as a
	 * duplicate-binding error.
	 */
	@Provides
	@Named("pre_auth")
	fun provideLab1AuthServiceNew(@Named("pre_auth") retrofit: Retrofit): AuthServiceNew {
		return retrofit.create(AuthServiceNew::class.java)
	}

	@Provides
	fun provideConfigService(@Named("legacy") retrofit: Retrofit): ConfigService {
		return retrofit.create(ConfigService::class.java)
	}

	@Provides
	fun provideReferralService(@Named("legacy") retrofit: Retrofit): ReferralService {
		return retrofit.create(ReferralService::class.java)
	}

	@Provides
	fun provideUpgradeService(@Named("legacy") retrofit: Retrofit): UpgradeService {
		return retrofit.create(UpgradeService::class.java)
	}

	/**
	 * Moving a service between qualifiers changes which Retrofit instance, and so which client
	 * configuration, serves its calls.
	 */
	@Provides
	fun provideDestinationService(@Named("newServer") retrofit: Retrofit): DestinationService {
		return retrofit.create(DestinationService::class.java)
	}

	@Provides
	fun provideBundleService(@Named("legacy") retrofit: Retrofit): BundleService {
		return retrofit.create(BundleService::class.java)
	}

	@Provides
	fun provideRateService(@Named("legacy") retrofit: Retrofit): RateService {
		return retrofit.create(RateService::class.java)
	}

	@Provides
	fun provideAccountService(@Named("legacy") retrofit: Retrofit): AccountService {
		return retrofit.create(AccountService::class.java)
	}

	@Provides
	fun provideRewardCenterService(@Named("legacy") retrofit: Retrofit): RewardCenterService {
		return retrofit.create(RewardCenterService::class.java)
	}

	@Provides
	fun provideOfferService(@Named("legacy") retrofit: Retrofit): OfferService {
		return retrofit.create(OfferService::class.java)
	}

	@Provides
	fun provideTransferService(@Named("legacy") retrofit: Retrofit): TransferService {
		return retrofit.create(TransferService::class.java)
	}

	@Provides
	fun provideCartService(@Named("legacy") retrofit: Retrofit): CartService {
		return retrofit.create(CartService::class.java)
	}

	@Provides
	fun provideTransferHistoryService(@Named("legacy") retrofit: Retrofit): TransferHistoryService {
		return retrofit.create(TransferHistoryService::class.java)
	}

	/**
	 * Dagger matches bindings by return type and qualifier, not by method name, so this supplies
	 * every unqualified TopUpService.
	 */
	@Provides
	fun provideTransferTopUpService(@Named("legacy") retrofit: Retrofit): TopUpService {
		return retrofit.create(TopUpService::class.java)
	}

	@Provides
	fun provideDialerService(@Named("legacy") retrofit: Retrofit): DialerService {
		return retrofit.create(DialerService::class.java)
	}

	@Provides
	fun provideSendSmsService(@Named("legacy") retrofit: Retrofit): SendSmsService {
		return retrofit.create(SendSmsService::class.java)
	}

	@Provides
	fun provideCallingService(@Named("legacy") retrofit: Retrofit): CallingService {
		return retrofit.create(CallingService::class.java)
	}

	/**
	 * LogsService goes through newServer, unlike the legacy services around it.
	 */
	@Provides
	fun provideLogsService(@Named("newServer") retrofit: Retrofit): LogsService {
		return retrofit.create(LogsService::class.java)
	}

	/**
	 * ReferFriendService and ReferralService are separate interfaces, each with its own
	 * legacy-backed binding.
	 */
	@Provides
	fun provideReferService(@Named("legacy") retrofit: Retrofit): ReferFriendService {
		return retrofit.create(ReferFriendService::class.java)
	}
}
