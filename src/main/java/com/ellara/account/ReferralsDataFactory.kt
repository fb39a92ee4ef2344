/*
 * Gives paging a new positional source over the same referral data store each time create is
 * called, as paging does after a source is invalidated.
 */
package com.ellara.account

import androidx.paging.DataSource
import com.ellara.data.local.ReferralHistoryDataSource
import com.ellara.utils.Logger
import com.ellara.webservices.responses.ReferralHistory

class ReferralsDataFactory(val source: ReferralHistoryDataSource) : DataSource.Factory<Int, ReferralHistory>() {
    override fun create(): DataSource<Int, ReferralHistory> {
        Logger.d("creating referrals factory")
        return ReferralsPositionalSource(source)
    }
}
