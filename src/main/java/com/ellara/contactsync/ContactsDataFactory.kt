/*
 * Builds paged contact data sources, each made with the search text stored at that moment. filter
 * only stores the text, which takes effect when the current source is invalidated and create runs
 * again.
 */
package com.ellara.contactsync

import android.content.Context

import androidx.paging.DataSource

import com.ellara.data.local.RosterDataSource
import com.ellara.xmpp.XmppUtils

class ContactsDataFactory(
    private val ctx: Context,
    private val showVoucher: Boolean = false,
    private val roster: RosterDataSource,
    private val xmppUtils: XmppUtils
) : DataSource.Factory<Int, Contact>() {

    private var searchQuery = ""
    override fun create(): DataSource<Int, Contact> =
        ContactsDataSource(ctx, searchQuery, showVoucher, roster, xmppUtils)

    fun filter(input: String) {
        searchQuery = input
    }

}
