/*
 * Loads referral history from the account service into a local data source and exposes paging
 * through ReferralsDataFactory over that same source.
 */
package com.ellara.data.repository

import com.ellara.account.ReferralsDataFactory
import com.ellara.data.local.ReferralHistoryDataSource
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiWrapper

import javax.inject.Inject

class ReferralsRepository @Inject constructor (
        private val accountService: AccountService,
        private val referralsDao: ReferralHistoryDataSource
) {

    fun getReferralsFactory(): ReferralsDataFactory = ReferralsDataFactory(referralsDao)

    /**
     * Checks only the local count; it makes no network call.
     */
    suspend fun hasData(): Boolean = referralsDao.count() > 0

    suspend fun load() {
        val result = ApiWrapper { accountService.referralHistory() }.call()

        val referrals = result.result?.payload?.referrals
        // Local rows are replaced only on a successful, non-empty response, so a failure or an
        // empty list keeps the old history.
        if (result.isSuccessful && referrals != null && referrals.isNotEmpty()) {
            referralsDao.delete()
            referralsDao.insert(referrals)
        }
    }

}
