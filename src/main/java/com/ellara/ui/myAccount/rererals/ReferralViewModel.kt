/*
 * Fetches the referral history once, when the view model is created, and publishes it through
 * LiveData.
 */
package com.ellara.ui.myAccount.rererals

import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.responses.ReferralHistory
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReferralViewModel @Inject constructor(val accountService: AccountService): BaseViewModel() {
    val referralHistoryItems: MutableLiveData<ArrayList<ReferralHistory>> = MutableLiveData()

    init {
        scope.launch {
            getReferrals()
        }
    }

    suspend fun getReferrals() {
        val result = ApiWrapper { accountService.referralHistory() }.call()
        // A null result, payload or referrals field becomes an empty list, so the screen shows the
        // empty view instead of staying on the spinner.
        val list = result.result?.payload?.referrals ?: arrayListOf()
        referralHistoryItems.postValue(list)
    }
}
