/*
 * Shows each loyalty campaign as a list row and sends its button to a screen. onBindViewHolder
 * fills the title and the points description from the campaign. It then looks up the
 * RewardCenterEnum entry whose type equals the campaign's loyaltyType. That entry supplies the
 * button text and an icon, which isLightTheme picks. The click handler switches on the same
 * loyaltyType to choose which activity to open.
 */
package com.ellara.rewardcenter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.bundles.BundlesActivity
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.openActivity
import com.ellara.databinding.RewardcenteradapterviewBinding
import com.ellara.plusone.PlusOneActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.utils.enums.RewardCenterEnum
import com.ellara.webservices.responses.rewardcenter.LoyaltyCampaign

/**
 * activity is used both to resolve string resources and to start the target screens;
 * loyaltyCampaigns is read by position, so its size sets the row count.
 */
class RewardCenterAdapter(
    var activity: Activity,
    var loyaltyCampaigns: List<LoyaltyCampaign>,
    var isLightTheme: Boolean
) : RecyclerView.Adapter<RewardCenterAdapter.TopRateHolder>() {

    class TopRateHolder(val binding: RewardcenteradapterviewBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopRateHolder {
        /**
         * Inflated with attachToRoot false, since RecyclerView attaches the row view itself.
         */
        val binding:RewardcenteradapterviewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.rewardcenteradapterview, parent, false)
        return TopRateHolder(binding)
    }

    override fun getItemCount(): Int = loyaltyCampaigns.size


    override fun onBindViewHolder(holder: TopRateHolder, position: Int) {
        val binding = holder.binding
        val campaign: LoyaltyCampaign? = loyaltyCampaigns[position]
        // The listener captures the campaign from this bind, so a recycled holder opens the screen
        // for whichever campaign was bound to it last. A null campaign, or a loyaltyType matching
        // no branch, makes the click do nothing.
        binding.btnRewardbtn.singleClickListener {
            when (campaign?.loyaltyType) {
                RewardCenterEnum.BUY_BUNDLE.type ->
                {
                    activity.openActivity(BundlesActivity::class.java)
                }
                RewardCenterEnum.BUY_TOP_UP.type ->
                {
                    activity.openActivity(TopUpAmountActivity::class.java)
                }
                RewardCenterEnum.MY_ACCOUNT.type ->
                {
                    activity.openActivity(MyAccountActivity::class.java)
                }
                RewardCenterEnum.REFER_FRIEND.type -> {
                    activity.openActivity(PlusOneActivity::class.java)

                }
                // Auto top-up opens the same amount screen as BUY_TOP_UP.
                RewardCenterEnum.ENABLE_AUTO_TOP_UP.type -> {
                    activity.openActivity(TopUpAmountActivity::class.java)
                }
            }
        }
        binding.tvTitle.text = campaign?.loyaltyName

        // upToPoints is expected to hold one format placeholder, which loyaltyPoints fills.
        binding.tvDes.text = String.format(activity.getString(R.string.upToPoints),campaign?.loyaltyPoints)

        var rce: RewardCenterEnum? = null

        // Find the enum entry matching this campaign's loyalty type
        for (rewardCenter in RewardCenterEnum.values() ) {
           // break keeps the first entry in declaration order if two entries share a type.
           if(rewardCenter.type == campaign?.loyaltyType) {
               rce = rewardCenter
               break
           }
        }

        // With no matching entry, the button text and icon are not set here, so the row keeps
        // whatever its views already showed.
        if(rce != null) {
            binding.btnRewardbtn.text = activity.getString(rce.btnText)
        }

        // The light theme uses icon and any other theme uses iconDark; for example, isLightTheme
        // false with a BUY_BUNDLE campaign shows that entry's iconDark.
        if (isLightTheme) {
            if (rce != null) {
                binding.ivIcon.setImageResource(rce.icon)
            }
        } else {
            if (rce != null) {
                binding.ivIcon.setImageResource(rce.iconDark)
            }
        }


    }

}
