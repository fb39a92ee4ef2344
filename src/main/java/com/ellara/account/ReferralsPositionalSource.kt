/*
 * Loads referral pages by position: the first load reads pageSize rows from 0, and later loads
 * read loadSize rows from the requested start.
 */
package com.ellara.account

import androidx.paging.PositionalDataSource
import com.ellara.data.local.ReferralHistoryDataSource
import com.ellara.webservices.responses.ReferralHistory

class ReferralsPositionalSource(private val dataSource: ReferralHistoryDataSource) :
    PositionalDataSource<ReferralHistory>() {
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ReferralHistory>) {
        callback.onResult(dataSource.getReferrals(params.startPosition, limit = params.loadSize))
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ReferralHistory>) {
        // No total count is passed, so paging shows no placeholders for unloaded rows.
        callback.onResult(dataSource.getReferrals(0, limit = params.pageSize), 0)
    }
}
