/*
 * Shows a mixed list of bundles, rates, section titles and status rows in one RecyclerView.
 * getItemViewType maps each item's class to a view type, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder picks its branch from the binding class, so an item's class
 * and its layout must stay paired. Bundle rows report buy and info taps through the two callbacks,
 * and rate rows reformat the price text with formatCurrency and isEven.
 */
package com.ellara.brdetails

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.ListItem
import com.ellara.commons.StatusItem
import com.ellara.databinding.ItemBundlesDetailNewBinding
import com.ellara.databinding.ItemListTitleBinding
import com.ellara.databinding.ItemRatesDetailBinding
import com.ellara.databinding.ItemStatusBinding
import com.ellara.media.ImageLoader
import com.ellara.webservices.payloads.Rate
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.TopBundle
import timber.log.Timber

class BrDetailsAdapter(itemsArgs: List<ListItem>,
                       private val onInfoClick: (TopBundle) -> Unit,
                       private val onBuyClick: (TopBundle) -> Unit) : RecyclerView.Adapter<BrDetailsAdapter.BrViewHolder>() {
    /**
     * This list is copied from itemsArgs at construction, and later lists are appended to it by
     * update.
     */
    private var items: MutableList<ListItem> = mutableListOf()

    init {
        items.addAll(itemsArgs)
    }

    class BrViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * Any item that is not one of these four classes throws, so every item passed in must be
         * one of them.
         */
        return when (items[position]) {
            is TopBundle -> BUNDLE_VIEW
            is Rate -> RATE_VIEW
            is ListTitle -> TITLE_VIEW
            is StatusItem -> STATUS_VIEW
            else -> throw  IllegalStateException("Item must be of type ListItem")
        }

    }


    /**
     * Adds itemsNew after the current items instead of replacing them, then redraws every row.
     */
    fun update(itemsNew: List<ListItem>) {
        Timber.e("debugging: items updated: ${itemsNew.size}, size: ${items.size}")
        items.addAll(itemsNew)
        notifyDataSetChanged()
    }

    private fun inflateBinding(group: ViewGroup, i: Int) =
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(group.context), i, group, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrViewHolder {
        // The title layout is the fallback for TITLE_VIEW and for any other view type.
        val binding = when (viewType) {
            BUNDLE_VIEW -> inflateBinding(parent, R.layout.item_bundles_detail_new)
            RATE_VIEW -> inflateBinding(parent, R.layout.item_rates_detail)
            STATUS_VIEW -> inflateBinding(parent, R.layout.item_status)
            else -> inflateBinding(parent, R.layout.item_list_title)
        }
        return BrViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BrViewHolder, position: Int) {
        val binding = holder.binding
        // Holders are recycled, so a click listener left by an earlier item is cleared before
        // binding.
        binding.root.setOnClickListener(null)
        val item = items[position]
        if (binding is ItemBundlesDetailNewBinding) {
            // The cast holds because this layout is inflated only for BUNDLE_VIEW, which
            // getItemViewType gives only to TopBundle.
            val bundle = item as TopBundle
            binding.bundle = bundle
            binding.root.singleClickListener {}

            binding.topBuy.singleClickListener {
                onBuyClick.invoke(bundle)
            }
            binding.ivInfo.singleClickListener {
                onInfoClick.invoke(bundle)
            }
            val context = binding.root.context
            // Colours and info visibility are reset on every bind, because a recycled PAYG row
            // leaves them changed.
            binding.tvBundleCountryName.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            binding.tvBundleType.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            binding.ivInfo.visibility = View.VISIBLE
            when (bundle.typeEnum) {
                EnumBundleType.MONTHLY -> {
                    if ((bundle.trialBundle)?.isAvailable == true) {
                        binding.parentInCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.monthly_with_trial_heading))
                        bundle.trialBundle?.minutes
                        bundle.trialBundle?.days
                    } else {
                        binding.parentInCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.monthly_without_trial_heading))
                    }
                }
                EnumBundleType.WELCOME -> {
                    binding.parentInCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.welcome_bundle_heading))
                }
                EnumBundleType.PAYG -> {
                    // PAYG rows hide the info icon and use their own text colours.
                    binding.ivInfo.visibility = View.GONE
                    binding.tvBundleCountryName.setTextColor(ContextCompat.getColor(context, R.color.pay_as_you_go_text_Color))
                    binding.tvBundleType.setTextColor(ContextCompat.getColor(context, R.color.pay_as_you_go_text_Color))
                    binding.parentInCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.pay_as_you_go_bundle_heading))
                }
                EnumBundleType.TRIAL -> {
                    binding.parentInCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.monthly_with_trial_heading))
                    bundle.trialBundle?.minutes
                    bundle.trialBundle?.days
                }
            }
        } else if (binding is ItemRatesDetailBinding) {
            val rate = item as Rate
            binding.rate = rate
            val parseCurrency = formatCurrency(rate.price)
            // This throws NumberFormatException if the price, minus its one-character symbol, is
            // not a number.
            val rateInt = parseCurrency.first.toDouble()
            val strRate = parseCurrency.second.toString()
            // Dividing by 0.5 doubles the amount, so the result is even exactly when the amount is
            // whole: 3.0 gives 6.0 and passes, while 2.5 gives 5.0 and 2.25 gives 4.5, which both
            // fail.
            val midResult = rateInt / 0.5
            binding.rate2.text = if (parseCurrency.third) {// currency symbol after the amount
                if (isEven(midResult)) {//whole amount, shown without decimals
                    "${rateInt.toInt()}$strRate"
                } else rate.price
            } else {//currency symbol before the amount
                if (isEven(midResult)) {//whole amount, shown without decimals
                    "$strRate${rateInt.toInt()}"
                } else rate.price
            }
        } else if (binding is ItemListTitleBinding) {
            val title = item as ListTitle
            binding.title = title.label
            // Without an image reference, no image is loaded and the row content is aligned left
            // instead.
            if (title.imageRes.isNotEmpty()) {
                ImageLoader.load(title.imageRes, binding.topImage)
            } else {
                binding.llCountry.gravity =
                        Gravity.LEFT
            }
        } else if (binding is ItemStatusBinding) {
            val title = item as StatusItem
            binding.status = title
        }
    }


    /**
     * Splits a price into its amount, a one-character currency symbol, and whether the amount
     * comes first, which is judged by a leading digit. For example, "5€" gives ("5", "€", true)
     * and "$2.50" gives ("2.50", "$", false). An empty string throws at str[0].
     */
    private fun formatCurrency(str: String): Triple<String, String, Boolean> {
        val firstChar = str[0]
        var amountFirst = false
        if (firstChar in '0'..'9') {
            amountFirst = true
            return Triple(str.dropLast(1), str.drop(str.length - 1), amountFirst)
        }
        return Triple(str.drop(1), str.dropLast(str.length - 1), amountFirst)
    }


    /**
     * This works on doubles that hold whole numbers, because any fractional part leaves a nonzero
     * remainder.
     */
    fun isEven(doubleVal: Double): Boolean {
        return (doubleVal % 2 == 0.0)
    }

    companion object {
        /**
         * These are the values returned by getItemViewType and read back in onCreateViewHolder.
         */
        private const val BUNDLE_VIEW = 0
        private const val RATE_VIEW = 1
        private const val TITLE_VIEW = 2
        private const val STATUS_VIEW = 3
    }

}
