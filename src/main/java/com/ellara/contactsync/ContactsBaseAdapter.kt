/*
 * Gives paged contact lists one shared RecyclerView adapter. The paging library diffs incoming
 * pages with the callback below. onCreateViewHolder asks the subclass for a binding and wraps it
 * in ContactVH. onBindViewHolder then hands each loaded contact to the subclass's bind.
 */
package com.ellara.contactsync

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ellara.commons.UiUtils

/**
 * Subclasses choose the row binding and fill each row. Rows count as the same contact when the
 * id matches. Content also compares the four numbers and the EllaRa flag.
 */
abstract class ContactsBaseAdapter<T : ViewDataBinding> :
    PagedListAdapter<Contact, ContactsBaseAdapter.ContactVH<T>>(
        object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                // Besides the four numbers and the flag, the name is compared too, so a rename
                // alone makes the row count as changed and be bound again.
                return newItem.home == oldItem.home && newItem.work == oldItem.work && newItem.mobile == oldItem.mobile
                        && newItem.other == oldItem.other && oldItem.name == newItem.name && oldItem.isEllaRa == newItem.isEllaRa
            }

        }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactVH<T> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = provideBinding(layoutInflater, parent)

        return ContactVH(binding)
    }

    override fun onBindViewHolder(holder: ContactVH<T>, position: Int) {
        val contact = getItem(position)
        // getItem returns null for a position whose page has not loaded yet, and such a row is
        // left as the holder last showed it.
        if (contact != null) {
            bind(contact, holder)
        }
    }

    abstract fun provideBinding(layoutInflater: LayoutInflater, parent: ViewGroup): T

    abstract fun bind(contact: Contact, holder: ContactVH<T>)

    // Lets subclasses load a contact's picture through UiUtils; imageHolder may be null.
    fun showContactProfileImage(contact: Contact, imageHolder: ImageView?) {
        UiUtils.showContactProfileImage(contact, imageHolder)
    }

    class ContactVH<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
}
