/*
 * Binds each ContactNumber to one row and gives every row the same chooseMode flag. Taps on the
 * row, the message icon and the call icon go to the three callbacks supplied by the activity. The
 * list is fixed when the adapter is built, so showing other numbers needs a new adapter.
 */
package com.ellara.contactsync

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellara.call.utils.singleClickListener
import com.ellara.databinding.ItemContactDetailBinding

class ContactDetailAdapter(
    private val contacts: List<ContactNumber>,
    private val chooseMode: Boolean = false,
    private val onContactSelect: (ContactNumber) -> Unit,
    private val onMessageSelect: (ContactNumber) -> Unit,
    private val onCallButtonClick : (ContactNumber) -> Unit
) :
    RecyclerView.Adapter<ContactDetailAdapter.ContactDetailVH>() {
    class ContactDetailVH(v: ItemContactDetailBinding) :
        RecyclerView.ViewHolder(v.root) {
        val binding: ItemContactDetailBinding = v
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactDetailVH {
        return ContactDetailVH(
            ItemContactDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    /**
     * Listeners are set again on every bind, so a recycled holder reports the contact of its
     * current position and not the one it showed before.
     */
    override fun onBindViewHolder(holder: ContactDetailVH, position: Int) {
        val contact = contacts[position]
        holder.binding.setNumber(contact)
        holder.binding.chooseMode = chooseMode
        holder.binding.root.singleClickListener { onContactSelect(contact) }
        holder.binding.messageIcon.singleClickListener { onMessageSelect(contact) }
        holder.binding.callIcon.singleClickListener { onCallButtonClick(contact) }
    }
}
