/*
 * Wipes stored preferences and both local databases, then closes the shared XMPP connection.
 */
package com.ellara

import com.ellara.contactsdb.ContactDatabase
import com.ellara.data.local.EllaraDatabase
import com.ellara.xmpp.xmpp_lib.XmppManager

suspend fun App.logOutClearState() {
    prefs.clear()
    ContactDatabase.getContactsDb().clearAllTables()
    EllaraDatabase.clearDb()
    XmppManager.con?.disconnect()
    // Setting the field to null after disconnecting means later callers see no connection at all.
    XmppManager.con = null
}
