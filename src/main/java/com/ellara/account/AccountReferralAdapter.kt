/*
 * Lists referral history as rows, each showing the referred number and a flag image looked up from
 * that number; the paging list supplies items and the diff callback matches them.
 */
package com.ellara.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.commons.FlagResources
import com.ellara.databinding.ItemAccountReferralsBinding
import com.ellara.webservices.responses.ReferralHistory

class AccountReferralAdapter : PagedListAdapter<ReferralHistory, AccountReferralAdapter.ReferralVH>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ReferralHistory>() {
            // Rows are matched by number, so two entries with the same number count as one item.
            override fun areItemsTheSame(oldItem: ReferralHistory, newItem: ReferralHistory): Boolean {
                return oldItem.msisdn == newItem.msisdn
            }

            // Contents compare only the number too, so once two items match they are never
            // rebound; a change in any other field does not redraw the row.
            override fun areContentsTheSame(oldItem: ReferralHistory, newItem: ReferralHistory): Boolean {
                return oldItem.msisdn == newItem.msisdn
            }

        }
    }

    class ReferralVH(val binding: ItemAccountReferralsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralVH {
        return ReferralVH(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_account_referrals,
            parent,
            false))

    }

    override fun onBindViewHolder(holder: ReferralVH, position: Int) {
        // A null item is an unloaded placeholder position; the row then keeps what it was last
        // bound with.
        getItem(position)?.let {
            // The flag lookup only runs with a non-empty number; otherwise the image is cleared.
            if (it.msisdn.isNotEmpty()) {
                holder.binding.ivReferHistoryFlag.setImageResource(
                    FlagResources.getFlagResourceFromNumber(it.msisdn))
            } else holder.binding.ivReferHistoryFlag.setImageDrawable(null)

            holder.binding.tvHistoryNumber.text = it.msisdn
        }
    }

}
