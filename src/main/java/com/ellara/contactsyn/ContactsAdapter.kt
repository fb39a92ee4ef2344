/*
 * Shows paged contacts in a RecyclerView: each row inflates contacts_list_item, binds the
 * contact's name, online marker and profile image, and reports taps to the onItemSelect callback.
 * The PagedListAdapter takes rows from a PagedList. Its DiffUtil callback decides which rows moved
 * or changed when a new list is submitted.
 */
package com.ellara.contactsyn

import android.arch.paging.PagedListAdapter
import android.content.Context
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.ellara.R
import com.ellara.util.UiUtils

/**
 * areItemsTheSame treats a matching id as the same row, so two contacts sharing a display name
 * remain distinct items.
 */
class ContactsAdapter(private val ctx: Context,
                      private val onItemSelect: (Contact) -> Unit) :
        PagedListAdapter<Contact, ContactsAdapter.ItemVH>(object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact) =
                    oldItem.id == newItem.id

            /**
             * Compares the name and the four number fields only, so a change in isOnline or
             * imageUri alone counts as unchanged and that row is not rebound.
             */
            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean =
                    newItem.home == oldItem.home
                    && newItem.work == oldItem.work
                    && newItem.mobile == oldItem.mobile
                    && newItem.other == oldItem.other
                    && oldItem.name == newItem.name
        }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contacts_list_item, parent, false)
        return ItemVH(view)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; the holder then keeps
        // whatever it showed before.
        val contact: Contact? = getItem(position)
        if (contact != null) {
            holder.name.text = contact.name
            holder.ellaRaImage.visibility = if (contact.isOnline) View.VISIBLE else View.INVISIBLE
            UiUtils.showContactProfileImage(ctx, contact.name, contact.imageUri, holder.contactImage)
            // The listener is replaced on every bind, so a recycled holder reports its current
            // contact and not a previous one.
            holder.itemView.setOnClickListener {
                onItemSelect(contact)
            }
        }
    }

    class ItemVH(val item: View) : RecyclerView.ViewHolder(item) {
        val name: TextView = item.findViewById(R.id.contact_name)
        val ellaRaImage: ImageButton = item.findViewById(R.id.select_message)
        val contactImage: ImageView = item.findViewById(R.id.contact_image)
    }
}
