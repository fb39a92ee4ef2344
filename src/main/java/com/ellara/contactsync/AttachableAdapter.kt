/*
 * Declares something that exposes an optional contacts adapter.
 */
package com.ellara.contactsync

interface AttachableAdapter {
    val adapter: ContactsBaseAdapter<*>?
}
