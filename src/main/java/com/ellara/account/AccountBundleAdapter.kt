/*
 * Shows paged subscribed bundles as rows: the paging list supplies items, the diff callback
 * decides which rows to move or rebind, and each bound row gets its name, remaining-amount text
 * and expiry text from the item.
 */
package com.ellara.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.databinding.ItemAccountBundlesBinding
import com.ellara.webservices.responses.SubscribedBundles

/**
 * Rows are matched by id and redrawn when any of their content differs.
 */
class AccountBundleAdapter : PagedListAdapter<SubscribedBundles, AccountBundleAdapter.BundlesVH>(DIFF) {
    /**
     * Holds the row binding so onBindViewHolder can set views without looking them up.
     */
    class BundlesVH(val binding: ItemAccountBundlesBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<SubscribedBundles>() {
            override fun areItemsTheSame(oldItem: SubscribedBundles, newItem: SubscribedBundles): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SubscribedBundles, newItem: SubscribedBundles): Boolean {
                // The whole item is compared, so a change to the remaining amount or expiry
                // rebinds the row.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundlesVH {
        // Inflated without attaching to parent, since the recycler adds the row view itself.
        val binding: ItemAccountBundlesBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_account_bundles,
            parent,
            false)
        return BundlesVH(binding)
    }

    override fun onBindViewHolder(holder: BundlesVH, position: Int) {
        // getItem gives null for a position whose page is not loaded yet when placeholders are on;
        // such a row keeps whatever it last showed, since nothing is cleared.
        getItem(position)?.apply {
            holder.binding.title.text = name
            holder.binding.remaining.text = getRemaining(holder.binding.root.context)
            holder.binding.expires.text = getExpiryDate()
        }
    }
}
