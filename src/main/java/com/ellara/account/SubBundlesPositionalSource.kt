/*
 * Loads subscribed bundles by position through the store's getReferrals call: the first load reads
 * pageSize rows from 0, and later loads read loadSize rows from startPosition.
 */
package com.ellara.account

import androidx.paging.PositionalDataSource
import com.ellara.data.local.SubBundlesDataSource
import com.ellara.webservices.responses.SubscribedBundles

class SubBundlesPositionalSource(private val dataSource: SubBundlesDataSource) :
    PositionalDataSource<SubscribedBundles>() {
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<SubscribedBundles>) {
        callback.onResult(dataSource.getReferrals(params.startPosition, limit = params.loadSize))
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<SubscribedBundles>) {
        // Position 0 with no total count marks the list start and leaves out placeholders.
        callback.onResult(dataSource.getReferrals(0, limit = params.pageSize), 0)
    }
}
