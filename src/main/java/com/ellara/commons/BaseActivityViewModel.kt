/*
 * Supplies a base activity with menu entries looked up by name, phone region codes, theme and
 * layout flags, and the user's balance and currency from EllaraPrefs. updateBalance calls
 * AccountService through ApiWrapper. On success it copies the returned balance into prefs and into
 * the stored user account. getBalance and getCurrency then read that account back.
 */
package com.ellara.commons

import com.ellara.data.entities.HomeMenuItems
import com.ellara.data.local.MenuItemDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiWrapper
import javax.inject.Inject

class BaseActivityViewModel @Inject constructor(
    private val pref: EllaraPrefs,
    private val menuSource: MenuItemDataSource,
    private val accountService: AccountService,
    private val phoneNumberManager: PhoneNumberManager
) : BaseViewModel() {


    fun getActivityInfo(name: String): HomeMenuItems? {
        return menuSource.serviceTitle(name)
    }

    /**
     * Returns null when the call fails or the payload has no balance. On failure nothing in prefs
     * is written.
     */
    suspend fun updateBalance(): String? {
        val wrapper = ApiWrapper { accountService.getBalance() }
        val result = wrapper.call()
        var balance: String? = null
        if (result.isSuccessful) {
            // A null payload leaves balResponse null, so every field below then gets the null-safe
            // fallback.
            val balResponse = result.result?.payload
            // An absent balance is stored here as an empty string, while the account copy below is
            // set to null.
            pref.updateUserBalance(balResponse?.balance ?: "")
            pref.setShowRewards(balResponse?.isShowRewards == true)
            val user = pref.getUserAccount()
            // If no account is stored, user is null, the balance is not set on it, and
            // setUserAccount receives null.
            user?.userAccountBalance?.balance = balResponse?.balance
            pref.setUserAccount(user)

            pref.setCardCount(balResponse?.shoppingCartDetails)

            balance = balResponse?.balance
        }
        return balance
    }

    /**
     * A missing account or msisdn is passed on as the text "null", since toString on a null value
     * yields that. A null lookup result becomes an empty string.
     */
    suspend fun getRegionCode(): String =
        phoneNumberManager.getCountryRegionCode(pref.getUserAccount()?.msisdn.toString()) ?: ""

    suspend fun getCountryCode(number: String): String =
        phoneNumberManager.getCountryRegionCode(number) ?: ""

    fun isGridLayout(): Boolean {
        return pref.isGridStyle()
    }

    fun getCurrency(): String? {
        return pref.getUserAccount()?.userAccountBalance?.currencySymbol
    }

    fun getBalance(): String? {
        return pref.getUserAccount()?.userAccountBalance?.balance
    }


    fun isLightMode(): Boolean {
        return pref.isLightMode()
    }
}
