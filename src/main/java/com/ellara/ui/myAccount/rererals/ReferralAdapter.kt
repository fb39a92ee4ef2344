/*
 * Binds each referral entry to a row. The flag image is looked up from the entry's msisdn through
 * FlagResources, and the number text is the msisdn itself. The constructor list is the only data
 * source, and the item count follows its size.
 */
package com.ellara.ui.myAccount.rererals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.commons.FlagResources
import com.ellara.databinding.ItemReferralsBinding
import com.ellara.webservices.responses.ReferralHistory

class ReferralAdapter(val list: ArrayList<ReferralHistory>): RecyclerView.Adapter<ReferralAdapter.ReferralVH>() {
    class ReferralVH(val binding: ItemReferralsBinding):RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralVH {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_referrals,parent,false) as ItemReferralsBinding
        return ReferralVH(binding)

    }

    override fun onBindViewHolder(holder: ReferralVH, position: Int) {
        val data = list[position]
        // A null or empty msisdn clears the image, so a recycled row does not keep the previous
        // item's flag.
        if (!data.msisdn.isNullOrEmpty())
            holder.binding.ivReferHistoryFlag.setImageResource(FlagResources.getFlagResourceFromNumber(data.msisdn!!))
        else
            holder.binding.ivReferHistoryFlag.setImageDrawable(null)
        holder.binding.tvHistoryNumber.text = data.msisdn
    }

    override fun getItemCount() = list.size
}
