/*
 * Rewrites the shared reference in place: its text is replaced by the contact-name lookup, or by
 * the activity's recipient names when that lookup returns empty.
 */
package com.ellara.chat

import com.ellara.contactsync.ContactsUtils

import kotlin.jvm.internal.Ref

class ResolveHeaderName(
    private val comaSeparatedNames: Ref.ObjectRef<String>,
    private val chatActivity: ChatActivityNew,
) {
    suspend operator fun invoke() {
        comaSeparatedNames.element = ContactsUtils.getContactName(comaSeparatedNames.element)
        if (comaSeparatedNames.element.isEmpty()) {
            comaSeparatedNames.element = chatActivity.getNamesFromRecipients()
        }
    }
}
