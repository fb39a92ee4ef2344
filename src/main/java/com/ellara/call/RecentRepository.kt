/*
 * Wraps a RecentDataSource, handing callers a new RecentDataFactory over it and reporting whether
 * it holds any rows.
 */
package com.ellara.call

import com.ellara.data.local.RecentDataSource

import javax.inject.Inject

class RecentRepository @Inject constructor(
    private val referralsDao: RecentDataSource
) {

    fun getRecentFactory(): RecentDataFactory {
        return RecentDataFactory(referralsDao)
    }

    suspend fun hasData(): Boolean {
        return referralsDao.count() > 0
    }
}
