/*
 * Shows the user's account balance and drives a two-step balance transfer: first a summary
 * request, then the transfer itself. On creation it posts the cached balance from prefs, then
 * fetches a fresh one and writes it back before posting again. transferSummary posts an
 * in-progress status and then the server's payload, which the caller hands to transferBalance.
 * Number checks take the country code from the number itself, or fall back to the user's own
 * number.
 */
package com.ellara.transfer.inapp

import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.contactsync.ContactNumber
import com.ellara.data.local.AppConfigDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.transfer.TransferStatus
import com.ellara.utils.Logger
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TransferService
import com.ellara.webservices.payloads.BalanceTransferInfo
import com.ellara.webservices.payloads.BalanceTransferPayload
import com.ellara.webservices.responses.login.UserAccountBalance
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BalanceTransferViewModel @Inject constructor(
        private val accountService: AccountService,
        private val phoneManager: PhoneNumberManager,
        private val transferService: TransferService,
        private val prefs: EllaraPrefs,
        private val dataSource: AppConfigDataSource
) : BaseViewModel() {

    /**
     * Observers first receive the cached balance, then the server balance once the refresh
     * succeeds.
     */
    val balance = MutableLiveData<UserAccountBalance>()
    /**
     * Shared by both transfer steps to carry progress, errors, messages and the summary payload.
     */
    val transferStatus = MutableLiveData<TransferStatus>()

    init {
        scope.launch {
            postAccountState()
            refreshBalance()
        }
    }


    /**
     * runBlocking blocks the calling thread until config() returns; top-up counts as enabled when
     * the config or its airtime section is missing.
     */
    fun isTopUpEnable(callback: (enabled: Boolean) -> Unit) = runBlocking {
        callback(dataSource.config()?.airtimeconfig?.isTopup ?: true )
    }


    /**
     * Posts null when no user account is stored.
     */
    private fun postAccountState() {

        val userAccount = prefs.getUserAccount()

        balance.postValue(userAccount?.userAccountBalance)
    }

    private suspend fun refreshBalance() {

        // Only a successful response with a payload updates prefs; otherwise the cached balance
        // stays on screen.
        val result = ApiWrapper { (accountService.getBalance()) }.call()
        if (result.isSuccessful && result.result?.payload != null) {
            val userAccount = prefs.getUserAccount()
            userAccount?.let {
                it.userAccountBalance = result.result?.payload
            }
            prefs.setUserAccount(userAccount)
            // Re-reading through prefs keeps the stored and observed balances identical.
            postAccountState()
        }
    }

    fun transferBalance(balancePayload: BalanceTransferPayload) {
        scope.launch {
            val result = ApiWrapper { (transferService.transferBalance(balancePayload)) }.call()
            // On success the status carries no error code or payload, and the balance is then
            // reloaded.
            if (result.isSuccessful) {
                transferStatus.postValue(TransferStatus(false, result.errorMessage, null, result.result?.message))
                //refresh the balance after a successful operation..
                refreshBalance()
            } else {
                transferStatus.postValue(TransferStatus(inProgress = false, errorMessage = result.errorMessage, message = result.result?.message))

            }
        }
    }


    fun transferSummary(contactNumber: ContactNumber, amount: String) {

        // Both numbers are sanitized for the service, and because the loading status below uses
        // value rather than postValue, this method must be called on the main thread.
        val info = BalanceTransferInfo(
                sourceMsisdn = phoneManager.sanitizeForService(prefs.msisdn()),
                transferAmount = amount,
                destinationName = contactNumber.name,
                destinationMsisdn = phoneManager.sanitizeForService(contactNumber.number))

        // Show loading
        transferStatus.value = TransferStatus(inProgress = true)

        scope.launch {
            val result = ApiWrapper { (transferService.getBalanceTransferSummary(info)) }.call()
            // The payload is cast with as?, so a payload of any other type reaches observers as
            // null.
            if (result.isSuccessful) {
                transferStatus.postValue(TransferStatus(
                        inProgress = false,
                        errorMessage = result.errorMessage,
                        message = result.result?.message,
                        balanceTransferPayload = result.result?.payload as? BalanceTransferPayload))
            } else {
                // Failures keep the server's errorCode so the UI can tell error kinds apart.
                transferStatus.postValue(TransferStatus(errorCode = result.result?.errorCode
                        , errorMessage = result.errorMessage
                        , inProgress = false
                        , message = result.result?.message
                        , balanceTransferPayload = null))
            }
        }
    }

    fun isValidNumber(number: String?): Boolean {
        Logger.d("isValidNumber: $number")
        // A number without international format is checked against the country of the user's own
        // msisdn.
        val code = if (phoneManager.isInInternationalFormat(number))
            phoneManager.getCountryCode(number)
        else
            phoneManager.getCountryCode(prefs.msisdn())
        // A null number returns false.
        return number != null && phoneManager.isValid(number, code)
    }

    fun formatNumber(number: String?): String? {
        val code = if (phoneManager.isInInternationalFormat(number))
            phoneManager.getCountryCode(number)
        else
            phoneManager.getCountryCode(prefs.msisdn())
        // A null number yields null.
        return number?.let { phoneManager.formatInE164Format(number, code) }
    }
}
