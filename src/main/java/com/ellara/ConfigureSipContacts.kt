/*
 * Hands contact reading and storage to FetchContacts, passing nothing and returning nothing.
 */
package com.ellara

import com.ellara.utils.FetchContacts

fun configureSipContacts() {
    FetchContacts.readContactAndStoreInDb()
}
