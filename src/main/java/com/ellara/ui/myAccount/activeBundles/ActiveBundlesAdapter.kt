/*
 * Shows a RecyclerView list of the user's active bundles and picks one of two layouts per row:
 * rows whose bundleType is 1 get the welcome-offer card, and every other row gets the regular
 * subscription card. getItemViewType picks the type id, onCreateViewHolder inflates the matching
 * data-binding layout, and onBindViewHolder fills it by branching on the binding's class. Rows
 * read items from the shared bundles list, and the auto-renew switch writes state back into them.
 * Server changes go through the view model with success and failure callbacks. Edit, retry and
 * terms actions go out through the editClick and openTC lambdas.
 */
package com.ellara.ui.myAccount.activeBundles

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
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.ErrorMessage
import com.ellara.commons.FlagResources
import com.ellara.commons.ISuccessFailureCallback
import com.ellara.databinding.ItemBundleSubscriptionBinding
import com.ellara.databinding.ItemMySubscriptionsBinding
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.utils.Dialogs
import com.ellara.webservices.responses.ActiveBundles
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.TopBundle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The activity is used to host bottom sheets. openTC is run from the how-to-cancel sheet, and
 * editClick receives a TopBundle built from the row's id, price and name.
 */
class ActiveBundlesAdapter constructor(
    private val baseActivity: ActiveBundlesActivity,
    val bundles: MutableList<ActiveBundles>,
    val viewModel: ActiveBundlesViewModel,
    val openTC: () -> Unit,
    val editClick: (TopBundle) -> Unit
) : RecyclerView.Adapter<ActiveBundlesAdapter.MySubscriptionsViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Their values
     * only need to differ from each other.
     */
    companion object {
        private const val REGULAR_BUNDLE = 3
        private const val WELCOME_BUNDLE = 1
    }

    /**
     * Holds the binding as the base ViewDataBinding so one holder class can serve both layouts,
     * and onBindViewHolder checks the real binding type.
     */
    class MySubscriptionsViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * use to inflate and bind view with data binding
     * */
    private fun ViewGroup.inflateBinding(layout: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(context)

        /**
         * attachToRoot is false because RecyclerView adds the item view to its parent itself. The
         * parent is passed only so the layout params resolve.
         */
        return DataBindingUtil.inflate(inflater, layout, this, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySubscriptionsViewHolder {

        // Any view type other than WELCOME_BUNDLE, such as REGULAR_BUNDLE (3), falls through to
        // the regular subscription layout.
        val listItemBinding = when (viewType) {
            WELCOME_BUNDLE -> parent.inflateBinding(R.layout.item_bundle_subscription)
            else -> parent.inflateBinding(R.layout.item_my_subscriptions)
        }

        return MySubscriptionsViewHolder(listItemBinding)
    }

    override fun onBindViewHolder(holder: MySubscriptionsViewHolder, position: Int) {
        val binding = holder.binding
        // Reads the item at the holder's current adapter position. The listeners below use that
        // position again when they fire.
        val bundles = this.bundles[holder.adapterPosition]
        val context = binding.root.context

        when (binding) {
            is ItemMySubscriptionsBinding -> {
                // A country code with no known flag returns null, so the image keeps whatever the
                // recycled view last showed.
                FlagResources.getFlagForCountryCode(bundles.countryCode.orEmpty())?.let {
                    binding.topImage.setImageResource(it)
                }
                with(binding) {
                    // Prefers the bundle name and falls back to the country name. If both are null
                    // the text is empty.
                    topCountryName.text = if (bundles.name != null){
                        bundles.name ?: ""
                    }else{
                        bundles.countryName ?: ""
                    }

                    tvBundleType.text = bundles.bundleTypeName

                    // Shows remaining against total, for example remainingAmount 30 and
                    // totalMinutes 100 display as "30/100".
                    tvAmount.text =
                        "${bundles.remainingAmount}/${bundles.totalMinutes}"

                    // A null validityDays leaves only the localized "days" word, with a leading
                    // space.
                    tvDaysValidity.text =
                        "${bundles.validityDays ?: ""} ${root.context.getString(R.string.days)}"

                    tvExpiryDate.text = tvExpiryDate.context.getString(R.string.expires) + ": " +
                            bundles.expiryDate
                    // The tag marks this isChecked change as code-driven so the listener below
                    // returns early. It must be cleared before the real listener can react to user
                    // taps.
                    switchAutoRenew.tag = "programmatic change"
                    switchAutoRenew.isChecked = bundles.isAutoRenew
                    switchAutoRenew.tag = null
                    // Every manual switch change runs through the tag guard: turning it off asks
                    // the server to stop auto-renew, and turning it on is undone and sent to the
                    // edit screen instead.
                    switchAutoRenew.setOnCheckedChangeListener { button, value ->
                        // Check if it's triggered programmatically
                        if (button.tag != null) {
                            return@setOnCheckedChangeListener
                        }
                        if (!value) {
                            val autoRenewState = this@ActiveBundlesAdapter.bundles[holder.adapterPosition].isAutoRenew
                            this@ActiveBundlesAdapter.bundles[holder.adapterPosition].isAutoRenew = !autoRenewState
                            bundles.isAutoRenew = !autoRenewState

                            // Sends the new state (false here) for this bundle id. The result only
                            // matters on failure.
                            viewModel.changeAutoRenewState(
                                value,
                                bundles.id, object : ISuccessFailureCallback {
                                    override fun onSuccess() {
                                    }

                                    override fun onFailure(errorMessage: ErrorMessage?) {
                                        // Moves onto the main dispatcher so the switch and dialog
                                        // are touched on the UI thread, whichever thread the
                                        // callback runs on.
                                        GlobalScope.launch(Dispatchers.Main) {
                                            // Reverts the switch only if the holder still shows
                                            // the same bundle object, by identity. This keeps a
                                            // recycled row bound to a different item from being
                                            // flipped.
                                            if (this@ActiveBundlesAdapter.bundles.getOrNull(holder.adapterPosition) === bundles) {
                                            binding.switchAutoRenew.tag =
                                                "programmatic change"
                                            // Flipping the current checked state back under the
                                            // programmatic tag restores the switch without
                                            // re-entering the listener.
                                            binding.switchAutoRenew.isChecked =
                                                binding.switchAutoRenew.isChecked
                                                    .not()
                                            binding.switchAutoRenew.tag = null
                                            }
                                            Dialogs.showErrorDialog(
                                                binding.root.context,
                                                errorMessage ?: ErrorMessage()
                                            )

                                            val autoRenewState = bundles.isAutoRenew
                                            bundles.isAutoRenew = !autoRenewState
                                        }
                                    }
                                })
                        } else {
                            // if switch is on then open edit screen
                            switchAutoRenew.tag = "programmatic change"
                            // The switch goes back to its previous state because enabling
                            // auto-renew is finished on the edit screen that editClick opens, not
                            // by this toggle.
                            switchAutoRenew.isChecked = !switchAutoRenew.isChecked
                            switchAutoRenew.tag = null
                            editClick(TopBundle(bundleId = bundles.id, bundlePrice = bundles.price, bundleName = bundles.name))
                        }
                    }

                    // Bundles paid with PaymentMethod.None hide the payment row and its separator.
                    // Any other method shows the masked card number.
                    if(bundles?.paymentMethod == PaymentMethod.None.type){
                        linearLayout.hide()
                        separatorLine.hide()
                    }else{
                        tvPaymentInfo.text =
                            context.getString(R.string.credit_card) + ": " +
                                    bundles.cardMaskedPAN
                        linearLayout.visible()
                        separatorLine.visible()
                    }

                    // Saves the view's original text colours in its tag on first bind, so a
                    // recycled row that was turned red can get its default colour back later.
                    if (tvExpiryDate.tag == null) tvExpiryDate.tag = tvExpiryDate.textColors
                    // A failed last renewal shows the expiry line in red as "expired", hides the
                    // payment row and offers the retry layout. Otherwise the cached colour is
                    // restored and retry is hidden.
                    if (bundles?.isLastRenewalFailed == true) {
                        tvExpiryDate.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.red_text_color
                            )
                        )
                        tvExpiryDate.text = context.getString(R.string.expired)
                        linearLayout.hide()
                        lytRetry.visible()
                    } else {
                        (tvExpiryDate.tag as? ColorStateList)?.let { tvExpiryDate.setTextColor(it) }
                        lytRetry.hide()
                    }

                    // MONTHLY and TRIAL show how-to-cancel instead of the switch, WELCOME shows
                    // neither, and PAYG shows only the switch.
                    when(bundles.type) {
                        EnumBundleType.MONTHLY,EnumBundleType.TRIAL -> {
                            binding.tvHowToCancel.visibility = View.VISIBLE
                            binding.switchAutoRenew.visibility = View.GONE
                            tvHowToCancel.setOnClickListener {
                                // Opens the info sheet in its how-to-cancel-only mode. Its last
                                // lambda forwards to openTC so the host can show terms.
                                BundlesInfoBottomSheet.showBottomSheet(baseActivity, bundles.toTopBundle(),
                                    BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_INFO_ONLY_HOW_TO_CANCEL,
                                    null,
                                    null,
                                    {
                                        openTC()
                                    })
                            }
                        }
                        EnumBundleType.WELCOME -> {
                            binding.tvHowToCancel.visibility = View.GONE
                            binding.switchAutoRenew.visibility = View.GONE
                        }
                        EnumBundleType.PAYG -> {
                            binding.tvHowToCancel.visibility = View.GONE
                            binding.switchAutoRenew.visibility = View.VISIBLE
                        }
                        else -> {}
                    }

                    // Retry and edit both go through editClick with the same TopBundle, so the
                    // host decides where a failed renewal is retried.
                    lytRetry.singleClickListener {
                        editClick(TopBundle(bundleId = bundles.id, bundlePrice = bundles.price, bundleName = bundles.name))
                    }

                    ivEditAmount.singleClickListener {
                        editClick(TopBundle(bundleId = bundles.id, bundlePrice = bundles.price, bundleName = bundles.name))
                    }

                    // Unlike the edit actions, buying again passes the country code as destIsoCode
                    // so the payment screen knows the destination.
                    btnBuyNow.setOnClickListener {
                        binding.root.context.startActivity(
                            SelectPaymentActivity.createIntent(
                                binding.root.context,
                                TopBundle(
                                    bundleId = bundles.id,
                                    bundlePrice = bundles.price,
                                    bundleName = bundles.name,
                                    destIsoCode = bundles.countryCode
                                )
                            )
                        )
                    }
                }
            }
            is ItemBundleSubscriptionBinding -> {
                with(binding) {
                    tvCountry.text = bundles.countryName

                    // Removes the country name from the bundle name, for example "India 100
                    // Minutes" with country "India" becomes "100 Minutes". If either value is null
                    // or empty, the text keeps its earlier value.
                    if(!bundles.name.isNullOrEmpty() && !bundles.countryName.isNullOrEmpty())
                        tvOfferName.text = bundles.name.replace(bundles.countryName,"").trim()

                    tvDescription.text = bundles.description

                    // This layout shows remainingMinutes, while the regular layout shows
                    // remainingAmount against the same total.
                    tvRemaining.text = "${bundles.remainingMinutes}/${bundles.totalMinutes}"

                    tvDate.text = context.getString(R.string.expires) + ": " +
                            bundles.expiryDate

                    tvInfo.text = bundles.terms

                    // Kept in a local value because both unsubscribe sheets below reuse the same
                    // flag.
                    val flagResource = FlagResources.getFlagForCountryCode(bundles.countryCode ?: "")
                    flagResource?.let {
                        ivIcon.setImageResource(it)
                    }

                    // Unsubscribe is offered only while the bundle auto-renews.
                    if (bundles.isAutoRenew) {
                        tvUnsubscribe.visibility = View.VISIBLE
                    } else {
                        tvUnsubscribe.visibility = View.GONE
                    }

                    if(bundles.paymentMethod == PaymentMethod.None.type){
                        linearLayout.hide()
                    }else{
                        tvPaymentInfo.text =
                            context.getString(R.string.credit_card) + ": " +
                                    bundles?.cardMaskedPAN
                        linearLayout.visible()
                    }

                    // Same colour caching as the regular layout, with the calendar icon also
                    // tinted red on failure and its filter cleared otherwise.
                    if (tvDate.tag == null) tvDate.tag = tvDate.textColors
                    if (bundles.isLastRenewalFailed) {
                        ivCalender.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.red_text_color
                            )
                        )
                        tvDate.setTextColor(ContextCompat.getColor(context, R.color.red_text_color))
                        tvDate.text = context.getString(R.string.expired)
                        linearLayout.hide()
                        lytFailed.visible()
                    } else {
                        ivCalender.clearColorFilter()
                        (tvDate.tag as? ColorStateList)?.let { tvDate.setTextColor(it) }
                        lytFailed.hide()
                    }

                    btnRetry.singleClickListener {
                        editClick(TopBundle(bundleId = bundles.id, bundlePrice = bundles.price, bundleName = bundles.name))
                    }

                    ivEditAmount.singleClickListener {
                        editClick(TopBundle(bundleId = bundles.id, bundlePrice = bundles.price, bundleName = bundles.name))
                    }

                    // Builds the offer description from localized fragments joined with the
                    // bundle's minutes, country and price, and paragraphs separated by blank
                    // lines. It then opens the sheet in its non-unsubscribe mode with an empty
                    // confirm action.
                    ivInfo.singleClickListener {
                        val description =
                            context.getString(R.string.get) + " " + bundles?.totalMinutes + " " +
                                    context.getString(R.string.calling_minutes_to) + " " + bundles?.countryName + " " +
                                    context.getString(R.string.for_just) + " " + bundles?.price + ".\n\n" +

                                    context.getString(R.string.welcome_offer_is_a_one_time_exclusive) + context.getString(R.string.call_any_mobile_or_landline_number_in) + " " + bundles?.countryName + " " +
                                    context.getString(R.string.at_lowest_calling_rates) + "\n\n" +

                                    context.getString(R.string.this_offer_is_valid_for_days) + context.getString(R.string.thereafter_) + " " + Utils.currency +
                                    context.getString(R.string.global_credit_will_be_applied_upon_expiry) + "\n\n" +

                                    context.getString(R.string.no_refunds_applicable_unsubscribe_will_halt_the_monthly)

                        BundlesInfoBottomSheet.showUnsubscribeSheet(
                            baseActivity,
                            false,
                            flagResource,
                            bundles.name,
                            bundles.countryName,
                            description,
                        ){

                        }
                    }

                    tvUnsubscribe.singleClickListener {
                        // Opens the sheet in unsubscribe mode with no description. Its confirm
                        // lambda turns auto-renew off on the server through the V2 call.
                        BundlesInfoBottomSheet.showUnsubscribeSheet(
                            baseActivity,
                            true,
                            flagResource,
                            bundles.name,
                            bundles.countryName,
                            ""
                        ) {
                                    viewModel.changeAutoRenewStateV2(
                                                false,
                                            bundles.id,object : ISuccessFailureCallback{
                                                override fun onSuccess() {
                                                    // On success only the unsubscribe link is hidden, on
                                                    // the main thread. Failures show an error dialog,
                                                    // with an empty ErrorMessage when none is given.
                                                    GlobalScope.launch(Dispatchers.Main) {
                                                        binding.tvUnsubscribe.visibility = View.GONE
                                                    }
                                                }
                                                override fun onFailure(message : ErrorMessage?) {
                                                    GlobalScope.launch(Dispatchers.Main) {
                                                        Dialogs.showErrorDialog(
                                                            binding.root.context,
                                                            message ?: ErrorMessage()
                                                        )
                                                    }
                                                }
                                            })
                        }
                    }
                    // Sets the progress bar to remaining over total as a percentage, for example
                    // 25 of 100 minutes gives 25. Any exception, such as a null from a non-!!
                    // conversion, is swallowed and leaves the bar unchanged.
                    try {
                        val percentage =
                            com.ellara.commons.Utils.convertIntoDouble(bundles?.remainingMinutes.toString())?.div(
                                com.ellara.commons.Utils.convertIntoDouble(bundles?.totalMinutes.toString())!!
                            )
                                ?.times(100)

                        binding.loading.progress = percentage!!.toInt()
                    } catch (e: java.lang.Exception) {

                    }
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return bundles.size
    }

    /**
     * Only bundleType 1 maps to the welcome layout. Every other value, null included, maps to
     * REGULAR_BUNDLE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (bundles[position].bundleType != 1) REGULAR_BUNDLE else WELCOME_BUNDLE
    }
}
