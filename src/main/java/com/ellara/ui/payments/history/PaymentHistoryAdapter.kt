/*
 * Shows a filterable list of payment history items, one card per item, with a repeat button that
 * opens the screen for the same kind of transaction again. The adapter copies the given items into
 * displayedDataSet, which the RecyclerView reads through getItemCount and onBindViewHolder.
 * setFilterKeys stores the chosen FilterHistory keys and starts the filter. The filter rebuilds
 * the list from the full items list on a worker thread and swaps it into displayedDataSet on the
 * main thread. populateData sets text and visibility on every bind, so a recycled card keeps
 * nothing from the item it showed before.
 */
package com.ellara.ui.payments.history

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.bundles.SelectPaymentActivity
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.addPlus
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.formatValue
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.CountryUtils
import com.ellara.commons.FlagResources
import com.ellara.databinding.ItemPaymentHistoryBinding
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.mobiletopup.pojo.PaymentStatus
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.transfer.inapp.BalanceTransferActivity
import com.ellara.utils.Dialogs
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.PaymentHistoryItem
import com.ellara.webservices.responses.TransactionType
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The items list is never changed here; each filter pass rebuilds from it, so choosing ALL again
 * brings back every entry after a narrower filter.
 */
class PaymentHistoryAdapter(
    val items: List<PaymentHistoryItem>,
    val viewModel: PaymentHistoryViewModel,
    val userCurrency: String
) : RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryItemViewHolder>(), Filterable {

    /**
     * A separate copy, so clearing and refilling it in publishResults leaves items untouched.
     */
    private val displayedDataSet = ArrayList(items)

    inner class PaymentHistoryItemViewHolder(val binding: ItemPaymentHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Fills one card in a fixed order: amount, date, reference and status label, then buttons,
        // the send-to row, plan details and the country row. Later steps can overwrite earlier
        // ones, as the country row does with the heading and amount.
        fun populateData(item: PaymentHistoryItem) {
            val ctx = binding.root.context
            // Bundle purchases show the bundle name instead of a sum, and airtime transfers use
            // totalAmount instead of amount; the currency goes straight before the number with no
            // space.
            val amountText = when (item.typeEnum) {
                TransactionType.BundlePurchase -> {
                    ctx.getString(R.string.bundle) + ": " + item.bundleName
                }
                TransactionType.AirTimeTransfer -> {
                    ctx.getString(R.string.amount) + " " + userCurrency + item.totalAmount
                }
                else -> {
                    ctx.getString(R.string.amount) + " " + userCurrency + item.amount
                }
            }
            binding.tvAmount.text = amountText
            binding.tvDateTime.text = ctx.getString(R.string.date) + ": " + item.dateTimeFormatted
            binding.tvTransactionId.text = ctx.getString(R.string.transaction_id) + ": " + item.reference + " | " + ctx.getString(R.string.via) + ": " + item.method
            // The status label is made visible on every bind; only its text, background and color
            // depend on orderStatus.
            binding.tvTransactionFailedError.visible()

            // Stays null when orderStatus matches none of the three branches, and then no text
            // color is set.
            var textColor: Int? = null
            when (item.orderStatus) {
                // Pending and Submitted share the same orange "in process" look.
                PaymentStatus.Pending.value, PaymentStatus.Submitted.value -> {
                    binding.tvTransactionFailedError.text = ctx.getString(R.string.in_process)
                    binding.tvTransactionFailedError.background =
                        ContextCompat.getDrawable(ctx, R.drawable.light_orange_round_back)
                    textColor = R.color.orange
                }
                PaymentStatus.Success.value -> {
                    binding.tvTransactionFailedError.text = ctx.getString(R.string.completed)
                    binding.tvTransactionFailedError.background =
                        ContextCompat.getDrawable(ctx, R.drawable.light_green_round_backround)
                    textColor = R.color.textColor15

                }
                PaymentStatus.Failure.value -> {
                    binding.tvTransactionFailedError.text =
                        ctx.getString(R.string.failed_transaction)
                    binding.tvTransactionFailedError.background =
                        ContextCompat.getDrawable(ctx, R.drawable.light_red_round_background)
                    textColor = R.color.textColor14
                }
            }

            textColor?.let {
                binding.tvTransactionFailedError.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        it
                    )
                )
            }

            // Shown only when successful is exactly true, so false or null hides it, and also
            // hidden while the order is still Submitted.
            binding.tvViewMore.visibility =
                if (item.successful == true && (item.orderStatus != PaymentStatus.Submitted.value)) View.VISIBLE else View.GONE
            binding.tvHeading.text = getTypeHeading(ctx, item.typeEnum)
            binding.ivHistoryItemIcon.setImageResource(getTypeIcon(item.typeEnum))
            binding.btnApplyPaymentAgain.text = getButtonText(ctx, item.typeEnum)

            // Opens the detail dialog for this item with the same currency the card uses.
            binding.tvViewMore.singleClickListener {
                Dialogs.showTransferHistoryDialog(ctx, item, userCurrency)
            }

            // Each type of transaction starts a different screen; Gift_Card has no branch here,
            // and its button is hidden further down.
            binding.btnApplyPaymentAgain.setOnClickListener {
                when (item.typeEnum) {
                    TransactionType.BundlePurchase -> {
                        if (item.bundleId != null) {
                            // The bundle lookup runs in the view model's scope, and the result is
                            // handled on the main thread because it shows a dialog or starts an
                            // activity. An error message wins over any returned items, and if both
                            // are null nothing happens.
                            viewModel.scope.launch {
                                val bundleDetails = viewModel.getBundleDetails(item.bundleId)
                                withContext(Dispatchers.Main) {
                                    if (bundleDetails.errorMessage != null) {
                                        Dialogs.showErrorDialog(ctx, bundleDetails.errorMessage)
                                    } else if (bundleDetails.historyItems != null) {
                                        ctx.startActivity(
                                            SelectPaymentActivity.createIntent(
                                                ctx,
                                                bundleDetails.historyItems
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    TransactionType.AirTimeTransfer -> {
                        // The number gets one leading "+" (a "00" prefix becomes "+"), and the
                        // top-up screen reloads the last operator chosen.
                        ctx.startActivity(
                            MobileTopUpActivity.createIntent(
                                ctx, MobileTopUpActivity.Companion.Argument(
                                countryCode = item.msisdn?.removePrefix("00").addPlus()))
                        )
                    }
                    TransactionType.Topup -> {
                        ctx.startActivity(Intent(ctx, TopUpAmountActivity::class.java))
                    }
                    TransactionType.InAppTransfer -> {
                        // With no number nothing is started. A number already starting with "00"
                        // or "+" is passed unchanged; otherwise "+" is added, so "447700" becomes
                        // "+447700".
                        if (item.msisdn != null) {
                            val intent = Intent(ctx, BalanceTransferActivity::class.java)
                            intent.putExtra("name", "")
                            intent.putExtra(
                                "number",
                                if (item.msisdn.startsWith("00") || item.msisdn.startsWith("+")) item.msisdn else ("+" + item.msisdn)
                            )
                            // SINGLE_TOP reuses an existing transfer screen at the top of the
                            // stack instead of stacking a second one.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            ctx.startActivity(intent)
                        }
                    }
                    else -> {}
                }

            }

            // Only these three types show the "send to" row.
            val sendToFlagList = listOf(
                TransactionType.InAppTransfer,
                TransactionType.AirTimeTransfer,
                TransactionType.Gift_Card
            )

            val isSendToFlagVisible = sendToFlagList.contains(item.typeEnum)
            // Gift cards swap in their own product view and hide the repeat button; the flag
            // lookup lowercases the country code and passes an empty string when it is null.
            if (item.typeEnum == TransactionType.Gift_Card) {
                binding.giftCardMainView.visible()
                binding.btnApplyPaymentAgain.hide()

                binding.tvGiftName.text = item.productName
                Glide.with(ctx)
                        .load(item.operatorLogoUrl)
                        .into(binding.imgGift)
                binding.tvGiftCountryName.text = CountryUtils.getCountryNameFromRegionCode(item.toCountryCode)
                FlagResources.getFlagForCountryCode(item.toCountryCode?.lowercase() ?: "")?.let { resourceId ->
                    binding.imgGiftCountry.setImageResource(resourceId)
                }
            } else {
                binding.giftCardMainView.hide()

            }
            // These three are hidden first so that a recycled card does not keep them; the
            // branches below show them again only when this item has the data.
            binding.tvPin.hide()
            binding.tvOperator.hide()
            binding.lytPlan.hide()
            if (isSendToFlagVisible) {
                binding.llSendTo.visible()
                // The flag shows only for non-gift-card items that have a number.
                binding.ivFlag.visibility =
                    if (item.typeEnum != TransactionType.Gift_Card && item.msisdn != null) View.VISIBLE else View.GONE
                item.msisdn?.let { binding.ivFlag.setImageResource(FlagResources.getFlagResourceFromNumber(it)) }

                binding.tvSendTo.text = when (item.typeEnum) {
                    // An in-app transfer with a positive amount was received; zero, a negative
                    // amount or null counts as sent.
                    TransactionType.InAppTransfer -> if ((item.amount ?: 0.0) > 0.0) ctx.getString(R.string.received_from) else ctx.getString(R.string.sent_to)
                    else -> ctx.getString(R.string.sent_to)
                }

                binding.tvMsisdn.text = when (item.typeEnum) {
                    // Gift cards are sent to an email address, and every other type shows the
                    // number through addPlus.
                    TransactionType.Gift_Card -> item.toEmail
                    else -> item.msisdn.addPlus()
                }

                // The PIN line appears only when the item has a pin code.
                item.pinCode?.let {
                    binding.tvPin.visible()
                    binding.tvPin.text = ctx.getString(R.string.pin_) + ": " + it
                }

                if (item.typeEnum == TransactionType.AirTimeTransfer) {
                    item.productName.run {
                        binding.tvOperator.visible()
                        binding.tvOperator.text = this
                    }

                    // Plan details are drawn only when credits is null or empty, so a plan that
                    // carries credits shows no data, minutes or SMS.
                    item.benefits?.let {

                        val data = it.data.convertIntoDouble()
                        val mins = it.minutes.convertIntoDouble()
                        val sms = it.sms.convertIntoDouble()
                        val credits = it.credits

                        if (credits.isNullOrEmpty()) {
                            binding.lytPlan.visible()
                            binding.tvData.visible()
                            binding.tvMins.visible()
                            binding.tvSms.visible()
                            binding.view6.visible()
                            binding.view7.visible()

                            // A value of -1.0 shows the unlimited text, a positive value is
                            // formatted with its unit, and zero or any other negative value hides
                            // the line and a divider. For example, mins of 100 gives the formatted
                            // 100 followed by a space and the minutes string.
                            if (data == -1.0) {
                                binding.tvData.text = ctx.getString(R.string.unltd_data)
                            } else if (data > 0) {
                                binding.tvData.text =
                                    formatValue(data) + "${it.dataUnit} ${ctx.getString(R.string.data)}"
                            } else {
                                binding.tvData.hide()
                                binding.view6.hide()
                            }

                            if (mins == -1.0) {
                                binding.tvMins.text = ctx.getString(R.string.unltd_mins)
                            } else if (mins > 0) {
                                binding.tvMins.text =
                                    formatValue(mins) + " ${ctx.getString(R.string.minutes)}"
                            } else {
                                binding.tvMins.hide()
                                binding.view6.hide()
                            }

                            if (sms == -1.0) {
                                binding.tvSms.text = ctx.getString(R.string.unltd_sms)
                            } else if (sms > 0) {
                                binding.tvSms.text =
                                    formatValue(sms) + " ${ctx.getString(R.string.sms)}"
                            } else {
                                binding.tvSms.hide()
                                binding.view7.hide()
                            }

                        }
                    }

                    item.msisdn?.let {
                        binding.ivFlag.setImageResource(
                            FlagResources.getFlagResourceFromNumber(
                                it
                            )
                        )
                    }
                }
            } else {
                binding.llSendTo.hide()
            }

            // Evaluates to GONE only for Gift_Card; every other type, whether through the first
            // branch or the final else, gets VISIBLE.
            val showTransferBtn =
                if ((item.typeEnum == TransactionType.BundlePurchase && item.getBundleTypeEnum() == EnumBundleType.PAYG) || (item.typeEnum == TransactionType.InAppTransfer && (item.amount
                        ?: 0.0) < 0.0)
                ) View.VISIBLE
                else if (item.typeEnum == TransactionType.Gift_Card) {
                    View.GONE
                }
                else View.VISIBLE

            binding.btnApplyPaymentAgain.visibility = showTransferBtn

            // When bundleType equals 1, the country row is shown, the heading is replaced by
            // bundleName and the amount text is rebuilt from totalAmount, overriding what was set
            // above.
            if (item.bundleType == 1) {
                binding.lytCountry.visible()
                binding.tvHeading.text = item.bundleName

                item.bundleDestination?.let {

                    binding.tvCountry.text = getCountryName(it)

                    // The flag is left as it was when no flag exists for the destination code.
                    FlagResources.getFlagForCountryCode(it)?.let {
                        binding.ivIcon.setImageResource(it)
                    }
                }

                val amount = userCurrency + item.totalAmount
                binding.tvAmount.text = ctx.getString(R.string.amount) + amount
            } else {
                binding.lytCountry.hide()
            }

            if (item.typeEnum == TransactionType.BundlePurchase || item.typeEnum == TransactionType.Topup) {
                binding.tvOperator.hide()
            }
        }

        // Builds a locale from the device language and the given country code and names the
        // country in that language, so "FR" on an English device gives "France".
        private fun getCountryName(countryCode: String): String {
            val localeLanguage = Locale.getDefault().language
            return Locale(localeLanguage, countryCode).getDisplayCountry(Locale(localeLanguage))
                ?: ""
        }

        // These when expressions list every TransactionType with no else, so adding a new type
        // makes them fail to compile until it gets a heading, icon and button text.
        private fun getTypeHeading(ctx: Context, type: TransactionType): String {
            return when (type) {
                TransactionType.BundlePurchase -> ctx.getString(R.string.bundle)
                TransactionType.AirTimeTransfer -> ctx.getString(R.string.send_top_up)
                TransactionType.Topup -> ctx.getString(R.string.topup)
                TransactionType.InAppTransfer -> ctx.getString(R.string.in_app_transfer)
                TransactionType.Gift_Card -> ctx.getString(R.string.gift_Card)
            }
        }

        private fun getTypeIcon(type: TransactionType): Int {
            return when (type) {
                TransactionType.BundlePurchase -> R.drawable.ic_bundle_two_tone
                TransactionType.AirTimeTransfer -> R.drawable.dark_mode_wheelsendtopup
                TransactionType.Topup -> R.drawable.ic_tilestopup
                TransactionType.InAppTransfer -> R.drawable.wheelinapptransferbigicon
                TransactionType.Gift_Card -> R.drawable.history_gift_icon
            }
        }

        private fun getButtonText(ctx: Context, type: TransactionType): String {
            return when (type) {
                TransactionType.BundlePurchase -> ctx.getString(R.string.buy_again)
                TransactionType.AirTimeTransfer -> ctx.getString(R.string.send_again)
                TransactionType.Topup -> ctx.getString(R.string.top_up_again)
                TransactionType.InAppTransfer -> ctx.getString(R.string.send_again)
                TransactionType.Gift_Card -> ctx.getString(R.string.shop_again)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentHistoryItemViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ItemPaymentHistoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_payment_history,
            parent,
            false
        )
        return PaymentHistoryItemViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: PaymentHistoryItemViewHolder, position: Int) {
        holder.populateData(getItemAt(position))
    }

    /**
     * Reads the filtered list, not items, so positions match what getItemCount reports.
     */
    private fun getItemAt(index: Int): PaymentHistoryItem {
        return displayedDataSet[index]
    }

    override fun getItemCount(): Int {
        return displayedDataSet.size
    }

    /**
     * The same filter object is returned each time, and it reads listOfFilterKeys only while it
     * runs.
     */
    override fun getFilter(): Filter {
        return filter
    }

    private val filter = object : Filter() {
        // Runs off the main thread. A new list is built here and returned in FilterResults, and
        // publishResults swaps it in on the main thread and redraws.
        override fun performFiltering(query: CharSequence?): FilterResults {

            // The results hold a reference to this list, so items added after it is assigned to
            // values still reach publishResults.
            val filtered = ArrayList<PaymentHistoryItem>()

            val results = FilterResults()
            results.values = filtered


            // If no filter is applied, return original list
            if (listOfFilterKeys.isEmpty()) {
                filtered.addAll(items)
                return results
            }

            // ALL overrides every other selected key.
            if (listOfFilterKeys.contains(FilterHistory.ALL)) {
                filtered.addAll(items)
                return results
            }

            // The failed-transactions key adds items whose successful is exactly false, of any
            // type; null does not count. With keys BUNDLES and FAILED_TRANSACTIONS, every bundle
            // purchase is kept along with every failed item of any type.
            val addFailedTransaction = listOfFilterKeys.contains(FilterHistory.FAILED_TRANSACTIONS)

            items.forEach {
                if (listOfFilterKeys.contains(transactionTypeEnumToFilterHistory(it.typeEnum)))
                    filtered.add(it)
                else if (addFailedTransaction && it.successful == false) {
                    filtered.add(it)
                }
            }

            return results
        }

        override fun publishResults(
            query: CharSequence?,
            filterResult: FilterResults?
        ) {
            // If the values are not a list, the displayed list stays as it was, but the adapter is
            // still told to redraw.
            @Suppress("UNCHECKED_CAST")
            (filterResult?.values as? List<PaymentHistoryItem>)?.let {
                displayedDataSet.clear()
                displayedDataSet.addAll(it)
            }
            notifyDataSetChanged()
        }

    }

    /**
     * Declared after the filter, which is fine because the filter reads it only when filtering
     * runs, after construction.
     */
    private val listOfFilterKeys = ArrayList<FilterHistory>()

    /**
     * Replaces all keys, so passing an empty list shows every item again.
     */
    fun setFilterKeys(listOfFilterHistory: ArrayList<FilterHistory>) {
        listOfFilterKeys.clear()
        listOfFilterKeys.addAll(listOfFilterHistory)

        // The query string is not used; filtering depends only on listOfFilterKeys.
        filter.filter("")
    }

     /**
      * Maps each transaction type to one filter key; ALL and FAILED_TRANSACTIONS have no type and
      * are handled in performFiltering.
      */
     fun transactionTypeEnumToFilterHistory(transactionType: TransactionType): FilterHistory {
        return when (transactionType) {
            TransactionType.InAppTransfer -> FilterHistory.IN_APP_TRANSFERS
            TransactionType.AirTimeTransfer -> FilterHistory.INT_TOP_UPS
            TransactionType.BundlePurchase -> FilterHistory.BUNDLES
            TransactionType.Topup -> FilterHistory.TOP_UPS
            TransactionType.Gift_Card -> FilterHistory.GIFT_CARD
        }
    }

    enum class FilterHistory {
        ALL,
        IN_APP_TRANSFERS, TOP_UPS, BUNDLES, INT_TOP_UPS, FAILED_TRANSACTIONS,
        GIFT_CARD
    }

}
