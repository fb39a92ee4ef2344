/*
 * Looks up a contact name for the given text, replacing the text in place, and falls back to the
 * activity's recipient names when the lookup returns empty.
 */
package com.ellara.chat

import com.ellara.contactsync.ContactsUtils
import kotlin.jvm.internal.Ref

suspend fun resolveComaSeparatedNames(comaSeparatedNames: Ref.ObjectRef<String>, activity: ChatActivityNew){
    comaSeparatedNames.element = ContactsUtils.getContactName(comaSeparatedNames.element)
    if (comaSeparatedNames.element.isEmpty()) {
        comaSeparatedNames.element = activity.getNamesFromRecipients()
    }
}
