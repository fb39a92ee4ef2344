/*
 * Creates a fresh positional bundle source over one shared data store whenever paging asks for a
 * new source.
 */
package com.ellara.account

import androidx.paging.DataSource
import com.ellara.data.local.SubBundlesDataSource
import com.ellara.webservices.responses.SubscribedBundles

class SubBundlesDataFactory(val source: SubBundlesDataSource) : DataSource.Factory<Int, SubscribedBundles>() {
    override fun create(): DataSource<Int, SubscribedBundles> {
        return SubBundlesPositionalSource(source)
    }
}
