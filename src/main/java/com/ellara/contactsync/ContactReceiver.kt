/*
 * Callbacks for a contact being selected or its details being requested.
 */
package com.ellara.contactsync

interface ContactReceiver {
    fun onContactSelect(contact: Contact)
    fun onContactInfo(contact: Contact)
}
