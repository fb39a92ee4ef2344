/*
 * Binds a fixed list of Transaction records into RecyclerView rows and opens a detail dialog for a
 * chosen row. onCreateViewHolder inflates the row binding and wraps it in TransferHistoryVH.
 * onBindViewHolder then fills in the date, the contact image, the amount with its currency symbol,
 * and the recipient, shown as a local contact name or a plus-prefixed number. The resend button
 * passes the transaction back through transactionCallback, and the info button opens
 * createDetailDialog_new only when the transaction has a customerServiceId. The status flag is
 * fixed for the adapter's life, and when it is false every row gets the error styling.
 */
package com.ellara.transfer.history

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.addPlus
import com.ellara.commons.FlagResources
import com.ellara.commons.UiUtils
import com.ellara.databinding.ItemTransferHistoryNewBinding
import com.ellara.utils.CountryDetails
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.Transaction
import java.util.Currency

/**
 * status true gives the normal row look, and false gives a red error date and try-again text.
 * transactionCallback receives the row's Transaction when resend is tapped.
 */
class TransferHistoryAdapter(
    val history: List<Transaction>,
    val manager: PhoneNumberManager,
    val context: Context,
    val status: Boolean,
    private val transactionCallback: (Transaction) -> Unit
) : RecyclerView.Adapter<TransferHistoryAdapter.TransferHistoryVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferHistoryVH {
        // attachToRoot is false because RecyclerView adds the row view to parent itself.
        val binding = ItemTransferHistoryNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TransferHistoryVH(binding)
    }

    override fun getItemCount(): Int {
        return history.size
    }

    override fun onBindViewHolder(holder: TransferHistoryVH, position: Int) {
        val transaction = history[position]
        // Setting the binding variable lets layout expressions read the item; the date text is
        // then set in code.
        holder.binding.transaction = transaction
        holder.binding.date.text = transaction.formattedDate(holder.itemView.context)

        // A null recipientMsisdn becomes the text "null" here, which is what the image helper
        // receives.
        val msisdnText: String = history[position].recipientMsisdn.toString()

        UiUtils.showContactProfileImageForTopup(
            msisdnText,
            holder.binding.ivFlagProfileIcon,
            holder.binding.userImage,
            manager
        )
        // This runs after the helper, so the flag icon is visible whatever the helper set.
        holder.binding.ivFlagProfileIcon.visibility = View.VISIBLE
        holder.binding.resend.singleClickListener {
            transactionCallback(transaction)
        }
        // For example, currency "EUR" and amount 10 give "€ 10" in a locale whose symbol for EUR
        // is €.
        holder.binding.cost.text = "${getCurrencySymbol(transaction.transactionCurrency)} ${transaction.amount}"


        // With a null or empty number the msisdn view is not set by this method.
        if (!transaction.recipientMsisdn.isNullOrEmpty()) {
            val getNameFromLocalContact = UiUtils.getContactName(transaction.recipientMsisdn.toString())
            if (getNameFromLocalContact.isNullOrEmpty()) {
                // With no matching contact, the raw number is shown through addPlus.
                holder.binding.msisdn.text = transaction.recipientMsisdn?.addPlus()
            } else {
                holder.binding.msisdn.text = getNameFromLocalContact
                holder.binding.ivTopUp!!
            }
        }

        // Only the false case changes views; the date is reformatted with the error format,
        // replacing the text set above.
        if (!status) {
            holder.binding.date.setTextColor(ContextCompat.getColor(context, R.color.colorRed))
            holder.binding.resend.text = context.getString(R.string.try_again)
            holder.binding.date.text = transaction.formattedDateForError(holder.itemView.context)
        }

        // The tap does nothing when customerServiceId is null; the id itself is not passed to the
        // dialog.
        holder.binding.info.singleClickListener {
            transaction.customerServiceId?.let {
                createDetailDialog_new(holder.itemView, transaction)
            }
        }
    }
    /**
     * Resources.getSystem() reports the whole display's metrics, not those of the activity window.
     */
    private fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    private fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Currency.getInstance throws for an unknown code such as "XYZ" or for null; the catch then
     * returns the input unchanged, so null yields null. The symbol is taken for the default
     * locale.
     */
    fun getCurrencySymbol(currencyCode: String?): String? {
        var symbol = currencyCode
        try {
            val currency =
                Currency.getInstance(currencyCode)
            symbol = currency.symbol
        } catch (e: java.lang.Exception) {
            // unknown currency code: fall back to the code itself
        }
        return symbol
    }
    /**
     * The dialog is not cancelable, so the cross image is the only way to close it.
     */
    fun createDetailDialog_new(mView: View, transaction: Transaction?) {
        val dialog = Dialog(
            mView.context
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_history_detail_new)
        val displayWidth = getScreenWidth()
        val displayHeight = getScreenHeight()
        // The window's current attributes are copied first so that only width and height change,
        // making the dialog span the screen width.
        val layoutParams = WindowManager.LayoutParams()
        val window = dialog.window
        layoutParams.copyFrom(window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        if (window != null) {
            window.setAttributes(layoutParams)
        }
        val imgCross =
            dialog.findViewById<ImageView>(R.id.img_dialog_val_cross)
        val mNetwork_flag =
            dialog.findViewById<ImageView>(R.id.img_dialog_val_operator_flag)
        val img_pos_flag = dialog.findViewById<ImageView>(R.id.img_dialog_val_countryFalg)

        val lblTransferFrom = dialog.findViewById<TextView>(R.id.txt_dialog_lbl_transferFrom)
        val txt_pos = dialog.findViewById<TextView>(R.id.txt_dialog_val_transferFrom)
        val txt_dialog_txnNo =
            dialog.findViewById<TextView>(R.id.txt_dialog_TransactionDetail_ref)

        val txt_country =
            dialog.findViewById<TextView>(R.id.txt_dialog_val_country)
        val txt_operator =
            dialog.findViewById<TextView>(R.id.txt_dialog_val_operator)
        val lblSent =
            dialog.findViewById<TextView>(R.id.txt_dialog_lbl_Sent)

        val txt_sent =
            dialog.findViewById<TextView>(R.id.txt_dialog_val_sent)
        val lbl_sentto = dialog.findViewById<TextView>(R.id.txt_dialog_lbl_Sentto)
        val txtSentTo = dialog.findViewById<TextView>(R.id.txt_dialog_val_number)

        // The match ignores case, so both "FAILED" and "failed" switch the sent label.
        if ("failed".equals(transaction?.status, ignoreCase = true)) {
            lblSent.text = context.getString(R.string.failed)
        }
        // The comparison with false also skips the load when transaction is null, since null ==
        // false is false.
        if (transaction?.operatorLogoUrl?.isNullOrEmpty() == false) {
            Glide.with(mView.context).load(transaction?.operatorLogoUrl).fitCenter()
                .into(mNetwork_flag)
        }
        val msisdn: String = transaction?.recipientMsisdn ?: ""
        // Numbers of four characters or fewer skip the country lookup, leaving the country text
        // and flag as laid out.
        if (msisdn.length > 4) {
            var countryDetails: CountryDetails
            // The country is shown only when manager.isValid passes, and the flag only when
            // FlagResources returns a positive id.
            if (manager.isInInternationalFormat(msisdn)) {
                val countryCode = manager.getCountryCode(msisdn)
                if (manager.isValid(msisdn, countryCode)) {
                    countryDetails = manager.getCountryDetailsFromNumber(msisdn)
                    val resourceId = FlagResources.getResourceId(
                        countryDetails.region
                    )
                    txt_country.text = countryDetails.country
                    if (resourceId > 0) {
                        Glide.with(mView.context).load(resourceId).fitCenter().into(
                            img_pos_flag
                        )
                    }
                }
            } else {
                // Leading and trailing characters up to the space are trimmed, then "00" is
                // prepended, so "447700900123" is looked up as "00447700900123".
                val countryCode = manager.getCountryCode("00" + msisdn.trim { it <= ' ' })
                val internationalNumber = "00" + msisdn.trim { it <= ' ' }
                if (manager.isValid(internationalNumber, countryCode)) {
                    countryDetails = manager.getCountryDetailsFromNumber(internationalNumber)
                    val resourceId = FlagResources.getResourceId(
                        countryDetails.region
                    )
                    txt_country.text = countryDetails.country
                    if (resourceId > 0) {
                        Glide.with(mView.context).load(resourceId).fitCenter().into(
                            img_pos_flag
                        )
                    }
                }
            }
        }
        if (transaction != null) {
            if (transaction.recipientMsisdn != null) {
                var mobileNumber = transaction.recipientMsisdn
                // Display form: "0044…" becomes "+44…", "44…" becomes "+44…", and "+44…" stays
                // unchanged; replaceFirst hits the leading "00" because the string starts with it.
                if (transaction.recipientMsisdn!!.startsWith("00")) {
                    mobileNumber = mobileNumber?.replaceFirst("00", "+")
                } else if (!transaction.recipientMsisdn!!.startsWith("+")) {
                    mobileNumber = "+" + mobileNumber?.trim()
                }
                txtSentTo.text = mobileNumber
            }
        }
        // A null transaction or reference appears as the text "null" after the label.
        txt_dialog_txnNo.text = mView.context.getString(R.string.ref) + transaction?.transactionRef


        txt_pos.text = transaction?.getPaymentMethod(txt_pos.context)




        val cost = transaction?.amount
        // This uses the same symbol-space-amount format as the rows, and toString turns a null
        // symbol into "null".
        txt_sent.text =
            getCurrencySymbol(transaction?.transactionCurrency).toString() + " " + cost
        txt_operator.text = transaction?.operatorName


        // Only this listener dismisses the dialog, because setCancelable(false) blocks back and
        // outside taps.
        imgCross.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The holder keeps the generated binding so onBindViewHolder reaches row views without
     * lookups.
     */
    class TransferHistoryVH(val binding: ItemTransferHistoryNewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
