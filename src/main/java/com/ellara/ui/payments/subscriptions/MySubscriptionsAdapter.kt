/*
 * Shows the user's active bundles in a RecyclerView, with two row layouts chosen from each item's
 * bundleType. onBindViewHolder fills the row's text, flag, progress and failed-renewal styling. It
 * also wires clicks that hand a TopBundle to editClick, open BundlesInfoBottomSheet, start
 * SelectPaymentActivity or ask the view model to change auto-renew. The adapter changes the shared
 * items list in place: a confirmed unsubscribe removes the item, and turning auto-renew off flips
 * isAutoRenew before the server answers and flips it back on failure. View-model callbacks launch
 * on Dispatchers.Main in viewModel.scope before they touch views, the list or the adapter.
 */
package com.ellara.ui.payments.subscriptions

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.bundles.BundlesInfoBottomSheet
import com.ellara.bundles.SelectPaymentActivity
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.ErrorMessage
import com.ellara.commons.FlagResources
import com.ellara.commons.ISuccessFailureCallback
import com.ellara.commons.Utils
import com.ellara.databinding.ItemBundleSubscriptionBinding
import com.ellara.databinding.ItemMySubscriptionsBinding
import com.ellara.utils.Dialogs
import com.ellara.webservices.responses.ActiveBundles
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.TopBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * items may be null, which shows an empty list. editClick receives a TopBundle built from the
 * tapped row. tcClick is only passed on as the callback of the how-to-cancel sheet.
 */
class MySubscriptionsAdapter(
    private val baseActivity: MySubscriptionsActivity,
    internal val items: ArrayList<ActiveBundles>?,
    val viewModel: MySubscriptionsViewModel,
    val tcClick: () -> Unit,
    val editClick: (TopBundle) -> Unit,
) : RecyclerView.Adapter<MySubscriptionsAdapter.MySubscriptionItemViewHolder>() {
    /**
     * Keeps the binding as the generic ViewDataBinding. onBindViewHolder checks its concrete type
     * to decide which set of views to fill.
     */
    class MySubscriptionItemViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while parent still
     * supplies the layout params.
     */
    private fun inflateBinding(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater
                .from(parent.context), layoutId, parent, false
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MySubscriptionItemViewHolder {
        // viewType comes from getItemViewType, so only WELCOME_BUNDLE rows get
        // item_bundle_subscription and every other value gets item_my_subscriptions.
        val binding = if (viewType == WELCOME_BUNDLE) {
            inflateBinding(parent, R.layout.item_bundle_subscription)

        } else {
            inflateBinding(parent, R.layout.item_my_subscriptions)

        }
        return MySubscriptionItemViewHolder(binding)

    }

    /**
     * A bundleType of 1 maps to WELCOME_BUNDLE. Any other value, including a null bundleType, maps
     * to REGULAR_BUNDLE.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)

        return if (item?.bundleType == WELCOME_BUNDLE) {
            WELCOME_BUNDLE
        } else {
            REGULAR_BUNDLE
        }

    }

    /**
     * A null list counts as 0 rows, so getItemViewType and onBindViewHolder are not asked for any
     * position.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: MySubscriptionItemViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        // Every listener set below captures this bundles value, so a click acts on the item bound
        // here, not on whatever the row shows later.
        val bundles = items?.get(holder.adapterPosition)
        val cxt = binding.root.context

        if (binding is ItemBundleSubscriptionBinding) {


            binding.tvCountry.text = bundles?.countryName
            // The offer name is set only when both the name and the country name are non-empty.
            // The country name is cut out of the name, so "India 100 Minutes" with country "India"
            // becomes "100 Minutes".
            if (bundles?.name.isNullOrEmpty().not() && bundles?.countryName.isNullOrEmpty().not()
            ) {
                binding.tvOfferName.text =
                    bundles?.name?.replace(bundles.countryName!!, "")?.trim().toString()
            }
            binding.tvDescription.text =
                bundles?.description

            binding.tvRemaining.text = "${bundles?.remainingMinutes}/${bundles?.totalMinutes}"

            val expiryDate = bundles?.expiryDate
            binding.tvDate.text = "${cxt.getString(R.string.expires)}: $expiryDate"

            binding.tvInfo.text = bundles?.terms
            // A missing country code is looked up as "". The resulting flag is also passed to both
            // bottom sheets below.
            val flag = FlagResources.getFlagForCountryCode(bundles?.countryCode ?: "")
            flag?.let {
                binding.ivIcon.setImageResource(it)
            }
            // Unsubscribe is offered only for auto-renewing bundles. Its click handler further
            // down turns auto-renew off.
            if (bundles?.isAutoRenew == true) {
                binding.tvUnsubscribe.visibility = View.VISIBLE
            } else {
                binding.tvUnsubscribe.visibility = View.GONE
            }

            binding.tvPaymentInfo.text =
                "${cxt.getString(R.string.credit_card)}: ${bundles?.cardMaskedPAN}"

            // The first bind stores the view's own text colors in its tag. A recycled row that was
            // painted red can then get its original colors back in the else branch, and later
            // binds never overwrite the saved colors.
            if (binding.tvDate.tag == null) binding.tvDate.tag = binding.tvDate.textColors
            // A failed last renewal paints the calendar icon and date red and replaces the expiry
            // date with "expired". It also hides linearLayout and shows lytFailed.
            if (bundles?.isLastRenewalFailed == true) {
                binding.ivCalender.setColorFilter(
                    ContextCompat.getColor(
                        cxt,
                        R.color.red_text_color
                    )
                )
                binding.tvDate.setTextColor(
                    ContextCompat.getColor(
                        cxt,
                        R.color.red_text_color
                    )
                )
                binding.tvDate.text = cxt.getString(R.string.expired)
                binding.linearLayout.hide()
                binding.lytFailed.visible()
            } else {
                binding.ivCalender.clearColorFilter()
                (binding.tvDate.tag as? ColorStateList)?.let { binding.tvDate.setTextColor(it) }
                binding.lytFailed.hide()
            }

            // The edit and retry buttons both hand the same TopBundle, with destIsoCode, to
            // editClick.
            binding.ivEditAmount.singleClickListener {
                editClick.invoke(
                    TopBundle(
                        bundleId = bundles?.id,
                        bundleName = bundles?.name,
                        bundlePrice = bundles?.price,
                        destIsoCode = bundles?.countryCode
                    )
                )
            }

            binding.btnRetry.singleClickListener {
                editClick.invoke(
                    TopBundle(
                        bundleId = bundles?.id,
                        bundleName = bundles?.name,
                        bundlePrice = bundles?.price,
                        destIsoCode = bundles?.countryCode
                    )
                )
            }

            // Progress is remaining divided by total as a percentage, so 25 of 100 minutes gives
            // 0.25 and then 25. Any exception thrown here is ignored, and the bar keeps whatever
            // progress it had.
            try {
                val progress = (Utils.convertIntoDouble(bundles?.remainingMinutes.toString()) /
                        Utils.convertIntoDouble(bundles?.totalMinutes.toString()))
                binding.loading.setProgress((progress * 100).toInt())

            } catch (e: Exception) {

            }

            // The info text is built from string resources, the bundle's minutes, country and
            // price, and the currency from com.ellara.call.Utils. It opens as a non-cancel sheet
            // with an empty action.
            binding.ivInfo.singleClickListener {
                val info =
                    "${cxt.getString(R.string.get)} ${bundles?.totalMinutes} ${cxt.getString(R.string.calling_minutes_to)} ${bundles?.countryName}" +
                            " ${cxt.getString(R.string.for_just)} ${bundles?.price}." +
                            "\n\n" +
                            "${cxt.getString(R.string.welcome_offer_is_a_one_time_exclusive)}${cxt.getString(R.string.call_any_mobile_or_landline_number_in)} ${bundles?.countryName}" +
                            " ${cxt.getString(R.string.at_lowest_calling_rates)}\n\n" +
                            cxt.getString(R.string.this_offer_is_valid_for_days) +
                            cxt.getString(R.string.thereafter_) +
                            " ${com.ellara.call.Utils.currency}" +
                            cxt.getString(R.string.global_credit_will_be_applied_upon_expiry) + "\n\n" +
                            cxt.getString(R.string.no_refunds_applicable_unsubscribe_will_halt_the_monthly)

                BundlesInfoBottomSheet.showUnsubscribeSheet(
                    baseActivity,
                    isCancel = false,
                    flag,
                    bundles?.name,
                    bundles?.countryName,
                    info,
                    {}
                )
            }

            // Opens the sheet in cancel mode with an empty info text. The trailing lambda given to
            // it turns auto-renew off through changeAutoRenewStateV2.
            binding.tvUnsubscribe.singleClickListener {
                BundlesInfoBottomSheet.showUnsubscribeSheet(
                    baseActivity,
                    isCancel = true,
                    flag,
                    bundles?.name,
                    bundles?.countryName,
                    ""
                ) {
                    bundles?.let { it1 ->
                        viewModel.changeAutoRenewStateV2(
                            false,
                            it1.id,
                            object : ISuccessFailureCallback {
                                override fun onSuccess() {
                                    viewModel.scope.launch(Dispatchers.Main) {
                                        // The item's position is looked up when this runs, not at
                                        // bind time, so rows removed earlier still point at the right item.
                                        val index = items?.indexOf(it1) ?: -1
                                        // A negative index means the item is no longer in the
                                        // list, and then nothing is removed or notified.
                                        if (index >= 0) {
                                            // The item is removed from the list before
                                            // notifyItemRemoved, so getItemCount already matches
                                            // what RecyclerView is told.
                                            items?.removeAt(index)
                                            notifyItemRemoved(index)
                                        }
                                    }
                                }

                                override fun onFailure(errorMessage: ErrorMessage?) {
                                    viewModel.scope.launch(Dispatchers.Main) {
                                        Dialogs.showErrorDialog(
                                            cxt, errorMessage ?: ErrorMessage()
                                        )
                                    }
                                }
                            })
                    }
                }
            }

        } else if (binding is ItemMySubscriptionsBinding) {

            // The image is set only when the lookup returns a resource. Otherwise the row keeps
            // whatever image it had.
            if (FlagResources.getFlagForCountryCode(bundles?.countryCode ?: "") != null) {
                binding.topImage.setImageResource(
                    FlagResources.getFlagForCountryCode(
                        bundles?.countryCode ?: ""
                    )!!
                )
            }

            binding.tvPaymentInfo.text =
                "${cxt.getString(R.string.credit_card)}: ${bundles?.cardMaskedPAN}"
            // A non-null tag marks a change made by code. The listener, including one still
            // attached from an earlier bind of this recycled row, returns early, so setting
            // isChecked here sends no request.
            binding.switchAutoRenew.tag = "programmatic change"
            binding.switchAutoRenew.isChecked = bundles?.isAutoRenew ?: false
            binding.switchAutoRenew.tag = null
            // Shows the bundle name, or the country name when the name is null.
            binding.topCountryName.text = bundles?.name ?: bundles?.countryName
            binding.tvBundleType.text = bundles?.bundleTypeName
            binding.tvAmount.text = "${bundles?.remainingMinutes}/${bundles?.totalMinutes}"
            // A null validityDays leaves just the "days" text with a leading space.
            binding.tvDaysValidity.text =
                "${bundles?.validityDays ?: ""} ${binding.root.context.getString(R.string.days)}"

            binding.tvExpiryDate.text =
                "${binding.tvExpiryDate.context.getString(R.string.expires)}: ${bundles?.expiryDate}"


            // Unchecking turns auto-renew off on the server. Checking never enables it directly:
            // the switch is put back and the edit flow opens instead.
            binding.switchAutoRenew.setOnCheckedChangeListener { button, isChecked ->
                if (button.tag != null) {
                    return@setOnCheckedChangeListener
                }

                if (isChecked.not()) {
                    // The switch stays disabled until the request returns, so the user cannot
                    // toggle it again meanwhile.
                    button.isEnabled = false
                    // alreadyChecked prefers the list's current item and falls back to the bound
                    // bundle. It is read once, so both writes below store the same value even when
                    // they hit the same object, e.g. true becomes false in both.
                    val alreadyChecked = items?.get(holder.adapterPosition)?.isAutoRenew
                        ?: bundles?.isAutoRenew

                    items?.get(holder.adapterPosition)?.isAutoRenew = !alreadyChecked!!
                    bundles?.isAutoRenew = !alreadyChecked!!
                    bundles?.let {
                        // isChecked is always false on this branch, so the request asks to turn
                        // auto-renew off.
                        viewModel.changeAutoRenewState(
                            isChecked,
                            it.id,
                            object : ISuccessFailureCallback {
                                override fun onSuccess() {
                                    viewModel.scope.launch(Dispatchers.Main) {
                                        button.isEnabled = true
                                    }
                                }

                                override fun onFailure(errorMessage: ErrorMessage?) {
                                    viewModel.scope.launch(Dispatchers.Main) {
                                        button.isEnabled = true
                                        // The switch is put back only if the holder still shows
                                        // this same bundle object. A recycled holder may now
                                        // display another item. The tag stops the revert from
                                        // firing the listener again.
                                        if (items?.getOrNull(holder.adapterPosition) === bundles) {
                                        binding.switchAutoRenew.tag = "programmatic change"
                                        binding.switchAutoRenew.isChecked = !isChecked
                                        binding.switchAutoRenew.tag = null
                                        }
                                        Dialogs.showErrorDialog(
                                            binding.root.context, errorMessage ?: ErrorMessage()
                                        )
                                        // Undoes the flip made before the request, e.g. false goes
                                        // back to true, whether or not the row still shows this
                                        // bundle.
                                        val alreadyChecked = bundles.isAutoRenew
                                        bundles.isAutoRenew = !alreadyChecked

                                    }
                                }

                            })
                    }
                } else {
                    // Undoes the user's check under the tag guard, so the switch stays off. The
                    // edit flow then gets a TopBundle without destIsoCode.
                    binding.switchAutoRenew.tag = "programmatic change"
                    binding.switchAutoRenew.isChecked = !binding.switchAutoRenew.isChecked
                    binding.switchAutoRenew.tag = null
                    val bundle = TopBundle(
                        bundleId = bundles?.id,
                        bundleName = bundles?.name,
                        bundlePrice = bundles?.price
                    )
                    editClick.invoke(bundle)
                }
            }

            binding.ivEditAmount.singleClickListener {
                editClick.invoke(
                    TopBundle(
                        bundleId = bundles?.id,
                        bundleName = bundles?.name,
                        bundlePrice = bundles?.price,
                        destIsoCode = bundles?.countryCode
                    )
                )
            }

            binding.lytRetry.singleClickListener {
                editClick.invoke(
                    TopBundle(
                        bundleId = bundles?.id,
                        bundleName = bundles?.name,
                        bundlePrice = bundles?.price,
                        destIsoCode = bundles?.countryCode
                    )
                )
            }

            // Buy now starts SelectPaymentActivity straight from the row's context with the
            // bundle's TopBundle.
            binding.btnBuyNow.setOnClickListener {
                binding.root.context.startActivity(
                    SelectPaymentActivity.createIntent(
                        binding.root.context,
                        TopBundle(
                            bundleId = bundles?.id,
                            bundleName = bundles?.name,
                            bundlePrice = bundles?.price,
                            destIsoCode = bundles?.countryCode
                        )
                    )
                )
            }

            // When toTopBundle gives null, no sheet opens. The sheet's callback forwards to
            // tcClick.
            binding.howToCancelParent.setOnClickListener {
                bundles?.toTopBundle()?.let {
                    BundlesInfoBottomSheet.showBottomSheet(
                        baseActivity,
                        it,
                        BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_INFO_ONLY_HOW_TO_CANCEL,
                        topUpService = null,
                        flagImageUrl = null,
                        {
                            tcClick.invoke()
                        }
                    )
                }
            }


            // Same saved-color tag as in the welcome layout, used to restore tvExpiryDate after a
            // red bind.
            if (binding.tvExpiryDate.tag == null) binding.tvExpiryDate.tag = binding.tvExpiryDate.textColors
            // A failed renewal shows "expired" in red, hides linearLayout and shows the retry
            // layout.
            if (bundles?.isLastRenewalFailed == true) {
                binding.tvExpiryDate.setTextColor(
                    ContextCompat.getColor(
                        cxt,
                        R.color.red_text_color
                    )
                )
                binding.tvExpiryDate.text = cxt.getString(R.string.expired)
                binding.linearLayout.hide()
                binding.lytRetry.visible()
            } else {
                (binding.tvExpiryDate.tag as? ColorStateList)?.let { binding.tvExpiryDate.setTextColor(it) }
                binding.lytRetry.hide()
            }

            // WELCOME and PAYG keep the how-to-cancel area INVISIBLE, so it still takes its space.
            // Only PAYG shows the auto-renew switch, and only MONTHLY and TRIAL show
            // how-to-cancel. Other or null types leave both views as the last bind set them.
            when (bundles?.type) {

                EnumBundleType.WELCOME -> {
                    binding.switchAutoRenew.visibility = View.GONE
                    binding.howToCancelParent.visibility = View.INVISIBLE
                }

                EnumBundleType.PAYG -> {
                    binding.switchAutoRenew.visibility = View.VISIBLE
                    binding.howToCancelParent.visibility = View.INVISIBLE
                }

                EnumBundleType.MONTHLY, EnumBundleType.TRIAL -> {
                    binding.switchAutoRenew.visibility = View.GONE
                    binding.howToCancelParent.visibility = View.VISIBLE

                }

                else -> {}
            }
        }

    }

    companion object {
        /**
         * Compared with each item's bundleType and also used as the view type, so the two must
         * stay the same value.
         */
        private const val WELCOME_BUNDLE = 1
        private const val REGULAR_BUNDLE = 3
    }

}
