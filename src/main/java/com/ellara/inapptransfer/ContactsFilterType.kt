/*
 * Names the three contact filters that ContactsViewModel can hold.
 */
package com.ellara.inapptransfer

enum class ContactsFilterType {
    ALL_USERS, NON_ELLARA_USERS, ELLARA_USERS
}
