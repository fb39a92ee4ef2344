/*
 * A paging factory that logs and then builds a new RecentPositionalSource over the same
 * RecentDataSource on each create call.
 */
package com.ellara.call

import androidx.paging.DataSource
import com.ellara.data.entities.RecentCall
import com.ellara.data.local.RecentDataSource
import com.ellara.utils.Logger

class RecentDataFactory (val source: RecentDataSource):DataSource.Factory<Int, RecentCall>(){


    override fun create(): DataSource<Int, RecentCall> {
        Logger.d("creating recent factory")
        return RecentPositionalSource(source)
    }
}
