/*
 * Binds a fixed list of bundles into RecyclerView rows and passes a tapped bundle back through the
 * info and buy callbacks the caller supplies. onBindViewHolder first sets the bound bundle and
 * then overrides text, colors and visibility for that row. Holders are recycled, so the shared
 * colors and the info icon are reset before the type switch. The bundle type then picks the card
 * color and whether the trial line shows, and it sets a trial flag that later decides whether the
 * trial text is built.
 */
package com.ellara.bundles

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.databinding.ItemTopBundlesNewBinding
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.TopBundle

class TopBundleAdapter(private val bundles: List<TopBundle>, private val onInfoClick:(TopBundle) -> Unit, private val onBuyClick:(TopBundle) -> Unit) : RecyclerView.Adapter<TopBundleAdapter.TopBundleHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopBundleHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ItemTopBundlesNewBinding>(LayoutInflater.from(parent.context),
                R.layout.item_top_bundles_new, parent, false)
        return TopBundleHolder(binding)
    }

    override fun getItemCount(): Int {
        return bundles.size
    }

    override fun onBindViewHolder(holder: TopBundleHolder, position: Int) {
        val bundle = bundles[position]
        holder.binding.bundle = bundle
        // For example, "300 Minutes" becomes "300 Mins". When bundleMinutes is null, topMins is
        // left untouched.
        bundle.bundleMinutes?.let { holder.binding.topMins.text = it.replace("Minutes", "Mins") }
        holder.binding.info.singleClickListener { onInfoClick.invoke(bundle) }
        holder.binding.topBuy.singleClickListener { onBuyClick.invoke(bundle) }

        // A null discount counts as 0 and hides the save label. A discount of 15 shows "15%".
        if ((bundle.discountPercentage ?: 0) > 0){
            holder.binding.apply {
                tvPercentage.text = "${bundle.discountPercentage?:0}%"
                llSaveLabel.visibility = View.VISIBLE
            }
        }else{
            holder.binding.llSaveLabel.visibility = View.GONE
        }

        // Set only by a MONTHLY bundle with an available trial or by a TRIAL bundle. It is read
        // after the switch to fill in the trial text.
        var hasTrial = false
        holder.binding.apply {
            val context = root.context
            // These defaults undo the PAYG colors and the hidden icon that a recycled holder may
            // still carry.
            tvBundleCountryName.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            tvBundleType.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            ivInfo.visibility = View.VISIBLE
            // Keeps the first word and adds a space. For example, "300 Minutes" gives "300 ", and
            // a null value gives just " ".
            textView17.text = bundle.bundleMinutes?.split(" ")?.first().orEmpty().plus(" ")
            when (bundle.typeEnum){
                EnumBundleType.MONTHLY -> {
                    if (bundle.trialBundle?.isAvailable == true){
                        llTrialInfo.visibility = View.VISIBLE
                        parentInCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.monthly_with_trial_heading))
                        hasTrial = true
                    }else{
                        llTrialInfo.visibility = View.GONE
                        parentInCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.monthly_without_trial_heading))
                    }
                }
                EnumBundleType.TRIAL -> {
                    llTrialInfo.visibility = View.VISIBLE
                    parentInCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.monthly_with_trial_heading))
                    hasTrial = true
                }
                EnumBundleType.WELCOME -> {
                    parentInCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.welcome_bundle_heading))
                    holder.binding.llTrialInfo.visibility = View.GONE
                }
                EnumBundleType.PAYG -> {
                    holder.binding.apply {
                        ivInfo.visibility = View.GONE
                        tvBundleCountryName.setTextColor(ContextCompat.getColor(context, R.color.pay_as_you_go_text_Color))
                        tvBundleType.setTextColor(ContextCompat.getColor(context, R.color.pay_as_you_go_text_Color))
                        parentInCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.pay_as_you_go_bundle_heading))
                        llTrialInfo.visibility = View.GONE
                    }
                }
            }
        }

        if (hasTrial){
            holder.binding.apply {
                // Built as HTML so that the trial minutes show in their own color inside the
                // sentence.
                val value = "Try <font color='#2095D2'>${bundle.trialBundle?.minutes}</font> for ${bundle.trialBundle?.days} for free"
                tvTrialInfo.text = Html.fromHtml(value)
            }
        }

        // The info icon calls the same info callback as the info view.
        holder.binding.ivInfo.setOnClickListener {
            onInfoClick.invoke(bundle)
        }
    }

    /**
     * Holds only the binding, so onBindViewHolder reaches the row's views through it.
     */
    class TopBundleHolder(val binding: ItemTopBundlesNewBinding) : RecyclerView.ViewHolder(binding.root)
}
