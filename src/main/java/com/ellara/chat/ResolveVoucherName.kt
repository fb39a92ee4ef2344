/*
 * Replaces the referenced name with the contact name looked up for the label "Voucher Top Up", or
 * with that label when the lookup returns empty.
 */
package com.ellara.chat

import com.ellara.contactsync.ContactsUtils
import kotlin.jvm.internal.Ref

suspend fun resolveVoucherName(name : Ref.ObjectRef<String>){
    name.element = ContactsUtils.getContactName("Voucher Top Up")
    if (name.element.isEmpty()) {
        name.element = "Voucher Top Up"
    }
}
