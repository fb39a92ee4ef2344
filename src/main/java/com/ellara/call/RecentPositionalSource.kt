/*
 * Serves recent calls to the paging library by offset. The first load reads pageSize rows from
 * position 0, and each later load reads loadSize rows from startPosition. No total count is
 * passed, so the list size stays open.
 */
package com.ellara.call

import androidx.paging.PositionalDataSource
import com.ellara.data.entities.RecentCall
import com.ellara.data.local.RecentDataSource

class RecentPositionalSource (private val dataSource: RecentDataSource): PositionalDataSource<RecentCall>(){
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<RecentCall>) {
        callback.onResult(dataSource.getRecents(params.startPosition,  params.loadSize) as MutableList<RecentCall>)
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<RecentCall>) {
        callback.onResult(dataSource.getRecents(0,  params.pageSize) as MutableList<RecentCall>, 0)
    }

}
