/*
 * Fills contacts list rows from Contact objects and passes row taps to the onItemSelect lambda.
 * ContactsBaseAdapter calls provideBinding to create each row and bind to fill it.
 */
package com.ellara.contactsync

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.bindVisibility
import com.ellara.databinding.ContactsListItemBinding

class ContactsAdapter(
    private val onItemSelect: (Contact) -> Unit
) :
    ContactsBaseAdapter<ContactsListItemBinding>() {

    override fun provideBinding(inflater: LayoutInflater, parent: ViewGroup): ContactsListItemBinding {
        return ContactsListItemBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        contact: Contact,
        holder: ContactVH<ContactsListItemBinding>
    ) {
        with(holder.binding) {
            contactName.text = contact.name
            // Only the first entry of numbers, in its iteration order, sets the badge and the
            // shown number. With no numbers, neither view is set.
            if(contact.numbers.isNotEmpty())
                isEllaRa.bindVisibility(contact.numbers.toList()[0].isEllaRa)
            if(contact.numbers.toList().isNotEmpty())
                contactPhoneNumber.text = contact.numbers.toList()[0].number
            showContactProfileImage(contact, contactImage)
        }
        // The listener is set again on every bind, so a recycled row reports its current contact.
        holder.binding.root.singleClickListener {
            onItemSelect(contact)
        }

    }

}
