/*
 * Backs an account screen by exposing balance, profile, account state and auto top-up data as
 * LiveData for the UI to observe. On construction it starts a balance refresh and an auto top-up
 * fetch in the view model scope. It also posts the cached profile and balance from EllaraPrefs so
 * the screen has values while those calls run. Network calls go through ApiWrapper, and successful
 * balance and profile replies are written back into the stored user account. The remaining methods
 * are thin reads and writes over the preferences and UserAccountInfoUtil.
 */
package com.ellara.ui.myAccount

import androidx.lifecycle.MutableLiveData
import com.ellara.account.AccountViewModel
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ISuccessFailureCallback
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.userUtils.UserAccountInfoUtil
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.ConfigService
import com.ellara.webservices.payloads.AutoTopUpPreferencePayload
import com.ellara.webservices.responses.login.UserAccountBalance
import com.ellara.webservices.responses.login.UserProfile
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyAccountViewModel @Inject constructor(
    val configService: ConfigService,
    private val ellaRaPrefs: EllaraPrefs,
    private val accountService: AccountService
) : BaseViewModel() {

    val accountState = MutableLiveData<AccountViewModel.AccountState>()
    val userBalance = MutableLiveData<UserAccountBalance>()
    val profileApiObservable = MutableLiveData<UserProfile>()
    val apiState = MutableLiveData<AccountViewModel.ApiState>()
    val autoTopUPDataState = MutableLiveData<AutoTopUpDataState>()


    init {
        refreshBalance()
        addProfileDataFromPrefs()
        // Show the cached balance until the refreshed one arrives
        val cachedBalance = ellaRaPrefs.getUserAccount()?.userAccountBalance
        // The flag lets observers tell a cached balance from a server one; if no account is
        // stored, null is posted.
        cachedBalance?.isLoadedFromPrefs = true
        userBalance.postValue(cachedBalance)
        getAutoTopUp()


    }

    fun getAutoTopUp() {
        getScope().launch {
            val response = ApiWrapper {
                accountService.getAutoTopUp()
            }.call()

            // A success posts Success even when the result or payload is null, so observers
            // receive a null payload.
            when (response.isSuccessful) {
                true -> {
                    autoTopUPDataState.postValue(
                        AutoTopUpDataState.Success(
                            response.result?.payload
                        )
                    )

                }
                else -> {
                    // A failure with no exception posts nothing, so observers keep whatever state
                    // they already had.
                    if (response.exception != null)
                        autoTopUPDataState.postValue(
                            AutoTopUpDataState.Error(
                                response.errorMessage
                            )
                        )

                }

            }
        }
    }

    fun setAutoTop(
        body: AutoTopUpPreferencePayload,
        callback: ISuccessFailureCallback
    ) {
        // The request runs in the view model scope, and a second launch delivers the outcome, so
        // exactly one of onSuccess or onFailure runs per call.
        getScope().launch {
            val response = ApiWrapper {
                accountService.changeAutoTopUpPreference(body)
            }.call()

            // The callback runs on the main dispatcher.
            getScope().launch(Dispatchers.Main) {
                when (response.isSuccessful) {
                    true -> {
                        callback.onSuccess()
                    }
                    else -> {
                        callback.onFailure(response.errorMessage)
                    }

                }
            }
        }
    }

    fun addProfileDataFromPrefs() {
        profileApiObservable.postValue(ellaRaPrefs.getUserAccount()?.userProfile)
    }

    fun isBalanceFallBelow(): Boolean = ellaRaPrefs.isBalanceFallBelow()

    fun getUserBalance(): String? = ellaRaPrefs.getSettingsScreenBalance()
    fun getCurrencyCode(): String {
        return ellaRaPrefs.getUserAccount()?.userAccountBalance?.currency ?: "$"
    }

    /**
     * Stores the given string as the settings-screen balance that getUserBalance later returns.
     */
    fun defaultUserThreshHold(balance: String) {
        ellaRaPrefs.saveSettingsScreenBalance(balance)
    }

    fun getCurrencyFormat(currencyCode: String): String {
        // Currency.getInstance throws IllegalArgumentException for strings that are not ISO 4217
        // codes, and the symbol depends on the default locale.
        return Currency.getInstance(currencyCode).symbol
    }

    fun getProfile() {
        getScope().launch {
            val response = ApiWrapper {
                configService.getProfile()
            }.call()

            when (response.isSuccessful) {
                true -> {
                    profileApiObservable.postValue(response.result?.payload)
                    // Reads the stored account, swaps in the new profile and saves it back; with
                    // no stored account, setUserAccount receives null.
                    val userAccount = ellaRaPrefs.getUserAccount()
                    userAccount?.userProfile = response.result?.payload
                    ellaRaPrefs.setUserAccount(userAccount)
                }
                else -> {
                }

            }

        }
    }

    fun getMSISDN(): String {
        return UserAccountInfoUtil.getMsisdnWithPlus()
    }

    fun formatMsisdn(msisdn: String): String? {
        return UserAccountInfoUtil.getMsisdnWithPlus(msisdn)
    }

    fun getSavedPIN(): String? {
        return ellaRaPrefs.pin()
    }


    private fun refreshBalance() {
        getScope().launch {
            val response = ApiWrapper {
                accountService.getBalance()
            }.call()
            when (response.isSuccessful) {
                true -> {
                    // A success without a payload ends the coroutine without touching prefs or
                    // LiveData.
                    val userBalance = response.result?.payload ?: return@launch
                    // A null balance field is saved as an empty string.
                    ellaRaPrefs.updateUserBalance(userBalance?.balance ?: "")
                    val userAccount = ellaRaPrefs.getUserAccount()
                    userAccount?.userAccountBalance =
                        response.result?.payload
                    ellaRaPrefs.setUserAccount(userAccount)

                    // This runs after setUserAccount so postAccountState reads the freshly stored
                    // balance.
                    postAccountState()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Reads the account back from prefs and posts its balance plus an AccountState of formatted
     * balance, msisdn and pin; with no stored account, every field is null.
     */
    private suspend fun postAccountState() {
        val userAccount = ellaRaPrefs.getUserAccount()
        userBalance.postValue(userAccount?.userAccountBalance)
        accountState.postValue(
            AccountViewModel.AccountState(
                userAccount?.userAccountBalance?.formattedBalance,
                userAccount?.msisdn,
                userAccount?.pin
            )
        )
    }
}
