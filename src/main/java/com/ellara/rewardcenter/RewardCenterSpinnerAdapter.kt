/*
 * Feeds a spinner of reward products, where each product's isChecked flag marks the selection
 * rather than the spinner position. The closed view always shows the first checked product. Each
 * drop-down row shows its own product and hides the check mark when that product is unchecked.
 * Both views format points through pointsWithData and put userCurrency directly before the price.
 */
package com.ellara.rewardcenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.view.View
import com.ellara.R
import com.ellara.chat.inVisible
import com.ellara.databinding.RewardcenterspinneradpterviewBinding
import com.ellara.databinding.RewardcenterspinnerlayoutBinding
import com.ellara.webservices.responses.rewardcenter.RewardProduct

/**
 * userCurrency is joined to the price with no space; for example, "$" and price 5 give "$5", and
 * the empty default shows just "5".
 */
class RewardCenterSpinnerAdapter(
    private val context: Context,
    val rewards: List<RewardProduct>,
    var userCurrency: String? = ""
) : BaseAdapter() {

    override fun getCount(): Int {
        return rewards.size
    }

    override fun getItem(position: Int): Any {
        return rewards[position]
    }

    /**
     * Ids are positions, so an id stays tied to a product only while the list order is unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * position is ignored: the collapsed view depends only on which products are checked, and with
     * none checked the name and price fields keep the layout's defaults.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // convertView is not reused; a new binding is inflated on every call.
        val binding = RewardcenterspinnerlayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        // The collapsed view shows the first checked reward
        val filteredList = rewards.filter { it.isChecked }
        if(filteredList.isNotEmpty()) {
            val item = filteredList.get(0)

            binding.tvRewardName.text = String.format(context.getString(R.string.pointsWithData), item.points)
            binding.tvRewardPrice.text = userCurrency + "${item.price}"
        }

        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = rewards.get(position)
        val binding = RewardcenterspinneradpterviewBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tvRewardName.text = String.format(context.getString(R.string.pointsWithData), item.points)
        binding.tvRewardPrice.text = userCurrency + "${item.price}"
        // Only unchecked rows hide the check image; checked rows keep the visibility the layout
        // gives it.
        if(!item.isChecked) {
            binding.imgRewardChecked.inVisible()
        }
        return binding.root
    }

    data class RewardCenterModel(val name: String, val price: String, var isChecked: Boolean = false)

}
