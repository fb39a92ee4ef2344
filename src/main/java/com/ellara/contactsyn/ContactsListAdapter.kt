/*
 * Shows a paged list of contacts in which each list item can show up to four phone numbers of one
 * contact, each in its own group of views. Binding calls the view holder once per non-null number,
 * in the fixed order mobile, home, work, other, with a group index of 1 to 4. The first of those
 * calls hides every group, and each call then fills and reveals only its own group, so a recycled
 * item keeps no groups from an earlier contact. Tapping a group reports the contact and that
 * group's number through the adapter's callback.
 */
package com.ellara.contactsyn

import android.arch.paging.PagedListAdapter
import android.content.Context
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.util.UiUtils
import com.ellara.util.Utils

/**
 * isShowVoucherTopUpContact turns on the special look for the contact named like the voucher
 * top-up contact; onItemSelect receives the tapped contact and the tapped group's number.
 */
class ContactsListAdapter(private val ctx: Context, private val isShowVoucherTopUpContact: Boolean, private val onItemSelect: (data: Contact, contactNumber: String) -> Unit) :
    PagedListAdapter<Contact, ContactsListAdapter.ItemVH>(
        object : DiffUtil.ItemCallback<Contact>() {
            /**
             * Two contacts count as the same entry when the id matches.
             */
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem.id == newItem.id
            /**
             * Content equality compares only the name and the four numbers; other fields such as
             * isOnline or imageUri are not compared.
             */
            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean = newItem.home == oldItem.home && newItem.work == oldItem.work && newItem.mobile == oldItem.mobile && newItem.other == oldItem.other && oldItem.name == newItem.name
        }) {

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = getItem(position)

        // getItem returns null for a position the paged list has not loaded yet; the whole item is
        // then hidden and nothing is bound.
        holder.item.visibility = if (item == null) View.GONE else View.VISIBLE

        if (item != null) {
            if (item.mobile != null) {
                // These indexes must keep the order that createRowForContact uses to pick
                // firstRow, because reset only runs when the index equals the contact's first
                // non-null number.
                holder.createRowForContact(item, ctx, item.mobile!! ,1, isShowVoucherTopUpContact, onItemSelect)
            }

            if (item.home != null) {
                holder.createRowForContact(item, ctx, item.home!!, 2, isShowVoucherTopUpContact, onItemSelect)
            }

            if (item.work != null) {
                holder.createRowForContact(item, ctx, item.work!!,3, isShowVoucherTopUpContact, onItemSelect)
            }

            if (item.other != null) {
                holder.createRowForContact(item, ctx, item.other!!,4, isShowVoucherTopUpContact, onItemSelect)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_list_messages, parent, false)
        return ItemVH(view)
    }

    // item is the root view inflated from contact_list_messages, and it holds all four number
    // groups, which are found by id on each bind.
    class ItemVH(val item: View) : RecyclerView.ViewHolder(item) {

        /**
         * Hides all four groups; the first group's id is relative, without a suffix.
         */
        private fun reset() {
            val relativeLayout2 = item.findViewById<RelativeLayout>(R.id.relative_2)
            val view = item.findViewById<View>(R.id.relative)

            val relativeLayout3 = item.findViewById<RelativeLayout>(R.id.relative_3)
            val relativeLayout4 = item.findViewById<RelativeLayout>(R.id.relative_4)

            view.visibility = View.GONE
            relativeLayout2.visibility = View.GONE
            relativeLayout3.visibility = View.GONE
            relativeLayout4.visibility = View.GONE
        }

        // rowNumber selects the row: 1 mobile, 2 home, 3 work, anything else other
        fun createRowForContact(contact: Contact, context: Context, displayNumber: String, rowNumber: Int, isShowVoucherTopUpContact: Boolean, onItemSelect: (data: Contact, contactNumber: String) -> Unit) {

            var relativeLayout: RelativeLayout? = null
            var contactImage: ImageView? = null
            var contactName: TextView? = null
            var contactNumber: TextView? = null
            var isEllaRaImage: ImageView? = null

            // The contact's first numbered row hides all groups; each call then shows its own group.
            val firstRow = when {
                // Example: mobile null, home "123" and work "456" give firstRow 2, so the home
                // call resets and shows group 2, the work call shows group 3, and groups 1 and 4
                // stay hidden.
                contact.mobile != null -> 1
                contact.home != null -> 2
                contact.work != null -> 3
                else -> 4
            }
            if (rowNumber == firstRow) reset()

            when (rowNumber) {
                1 -> {
                    relativeLayout = item.findViewById<RelativeLayout>(R.id.relative)
                    contactImage = item.findViewById<ImageView>(R.id.contact_image)
                    contactName = item.findViewById<TextView>(R.id.contact_name)
                    contactNumber = item.findViewById<TextView>(R.id.contact_number)
                    isEllaRaImage = item.findViewById<ImageView>(R.id.is_ellara)
                }
                2 -> {
                    relativeLayout = item.findViewById<RelativeLayout>(R.id.relative_2)
                    contactImage = item.findViewById<ImageView>(R.id.contact_image_2)
                    contactName = item.findViewById<TextView>(R.id.contact_name_2)
                    contactNumber = item.findViewById<TextView>(R.id.contact_number_2)
                    isEllaRaImage = item.findViewById<ImageView>(R.id.is_ellara_2)
                }
                3 -> {
                    relativeLayout = item.findViewById<RelativeLayout>(R.id.relative_3)
                    contactImage = item.findViewById<ImageView>(R.id.contact_image_3)
                    contactName = item.findViewById<TextView>(R.id.contact_name_3)
                    contactNumber = item.findViewById<TextView>(R.id.contact_number_3)
                    isEllaRaImage = item.findViewById<ImageView>(R.id.is_ellara_3)
                }
                else -> {
                    relativeLayout = item.findViewById<RelativeLayout>(R.id.relative_4)
                    contactImage = item.findViewById<ImageView>(R.id.contact_image_4)
                    contactName = item.findViewById<TextView>(R.id.contact_name_4)
                    contactNumber = item.findViewById<TextView>(R.id.contact_number_4)
                    isEllaRaImage = item.findViewById<ImageView>(R.id.is_ellara_4)
                }
            }

            relativeLayout.visibility = View.VISIBLE
            contactName.typeface = UiUtils.getAppFont(context)

            // INVISIBLE keeps the indicator's space, unlike GONE, so the group's layout does not
            // shift between online and offline contacts.
            if (contact.isOnline) {
                isEllaRaImage!!.visibility = View.VISIBLE
            } else {
                isEllaRaImage!!.visibility = View.INVISIBLE
            }

            // This runs before the voucher branch, so the Glide load below replaces this image for
            // the voucher contact.
            UiUtils.showContactProfileImage(context, contact.name, contact.imageUri, contactImage)

            contactName.text = contact.name
            contactNumber.text = displayNumber

            // The lambda captures displayNumber, so each group reports its own number while all
            // groups pass the same contact.
            relativeLayout.setOnClickListener {
                onItemSelect(contact, displayNumber)
            }

            if (isShowVoucherTopUpContact) {
                if (contact.name == Utils.VOUCHER_TOP_UP_CONTACT_NAME) {
                    contactNumber.visibility = View.INVISIBLE
                    // The drawable is looked up by name at runtime, and getIdentifier returns 0
                    // when no drawable named logo_new exists.
                    val resId = context.resources.getIdentifier("logo_new", "drawable", context.packageName)

                    Glide.with(context)
                            .load(resId)
                            .into(contactImage)
                } else {
                    contactNumber.visibility = View.VISIBLE
                }
            }
        }
    }
}
