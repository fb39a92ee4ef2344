/*
 * Keeps the stored subscribed bundles in step with the account service: load fetches them and
 * replaces the local rows, while hasData and the factory read the same data source.
 */
package com.ellara.data.repository

import com.ellara.account.SubBundlesDataFactory
import com.ellara.data.local.SubBundlesDataSource
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiWrapper
import javax.inject.Inject

class SubBundlesRepository @Inject constructor(
    private val accountService: AccountService,
    private val bundlesDao: SubBundlesDataSource

) {
    fun getBundlesFactory(): SubBundlesDataFactory {
        return SubBundlesDataFactory(bundlesDao)
    }

    suspend fun hasData(): Boolean {
        return bundlesDao.count() > 0
    }

    suspend fun load() {
        val result = ApiWrapper { accountService.subscribedBundles() }.call()

        val res = result.result?.payload

        // A failed call returns before delete, so old bundles remain; a successful null or empty
        // payload still clears them.
        if (!result.isSuccessful)
            return

        bundlesDao.delete()

        if (res != null && res.isNotEmpty())
            bundlesDao.insert(res)
    }
}
