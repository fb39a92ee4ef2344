/*
 * Builds ContactsDataSource instances for a PagedList and passes the current search text into each
 * one.
 */
package com.ellara.contactsyn

import android.arch.paging.DataSource
import android.content.Context

class ContactsDsFactory(private val ctx: Context,
                        private val countryCode: Int,
                        private val showVoucher: Boolean = false) : DataSource.Factory<Int, Contact>() {
    private var searchQuery: String = ""

    override fun create(): DataSource<Int, Contact> = ContactsDataSource(ctx, searchQuery, countryCode, showVoucher)

    /**
     * Affects only data sources created afterwards; the current one must be invalidated before the
     * new filter shows.
     */
    fun filter(input: String) {
        searchQuery = input
    }
}
