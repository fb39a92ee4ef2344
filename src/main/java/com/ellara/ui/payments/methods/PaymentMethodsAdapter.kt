/*
 * Shows saved payment cards in a RecyclerView for one of two providers, picked once by isPay360.
 * The constructor sorts the mixed data list into either pay360Data or adyenCardResponse, and for
 * Adyen moves the default card to the front. getItemCount and each holder's populateData read only
 * that list by position. Each row gets a section label, card details and a logo, and its remove
 * and make-default buttons call the constructor lambdas with the row's item from the active list
 * and null for the other.
 */
package com.ellara.ui.payments.methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.databinding.ItemCardAddedBinding
import com.ellara.utils.ResourceUtils
import com.ellara.utils.ResourcesUtil
import com.ellara.webservices.payloads.PaymentMethodResponse
import com.ellara.webservices.responses.PaymentMethodResponses

class PaymentMethodsAdapter
    (
        val data: ArrayList<Any>,
        val isPay360: Boolean,
        val paymentMethodResponse: PaymentMethodResponse?,
        val onRemoveBtnClk: (PaymentMethodResponses?, StoredPaymentMethod?) -> Unit,
        val makeDefaultCard: (PaymentMethodResponses?, StoredPaymentMethod?, ccv: String?) -> Unit
    ) :
    RecyclerView.Adapter<PaymentMethodsAdapter.PaymentCardViewHolder>() {

    // Set only when isPay360 is true; stays null otherwise.
    var pay360Data: ArrayList<PaymentMethodResponses>? = null
    // Set only when isPay360 is false; stays null otherwise.
    var adyenCardResponse: ArrayList<StoredPaymentMethod>? = null

    init {
        if (isPay360) {
            pay360Data = data.filterIsInstance<PaymentMethodResponses>() as ArrayList<PaymentMethodResponses>
        } else {
            adyenCardResponse =
                data.filterIsInstance<StoredPaymentMethod>() as ArrayList<StoredPaymentMethod>
            // Adyen marks its default by card id in the response, not by a flag on each card.
            val defaultCardId =
                paymentMethodResponse?.adyenPaymentMethods?.defaultCard
            // Move the default card to the top of the list
            adyenCardResponse?.let { paymentMethods ->
                val indexOfDefaultCard =
                    paymentMethods.indexOfFirst { it.id == defaultCardId }
                // A result of 0 means the default is already first, and -1 means no card matched,
                // so nothing moves in either case. For example, with the default at index 2 of [A,
                // B, C], the list becomes [C, A, B].
                if (indexOfDefaultCard > 0) {
                    paymentMethods.add(
                        0, paymentMethods.removeAt(indexOfDefaultCard)
                    )

                }

                adyenCardResponse = paymentMethods
            }
        }
    }

    interface ItemsForPaymentCards

    inner class PaymentCardViewHolder(val binding: ItemCardAddedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun populateData(position: Int) {
            // Pay360 takes the card's own isPrimary flag, which may be null. Adyen compares the
            // card id with the response's default id.
            val isDefaultCard =
                if (isPay360) {
                    // If the position is past the active list, the method returns before touching
                    // any view, so the recycled row keeps what it showed before.
                    if (pay360Data.isNullOrEmpty() || pay360Data?.size!! <= position) {
                        return
                    }
                    pay360Data?.get(position)?.isPrimary
                } else {
                    if (adyenCardResponse.isNullOrEmpty() || adyenCardResponse?.size!! <= position) {
                        return
                    }
                    val storedPaymentMethod = adyenCardResponse?.get(position)
                    var defaultCardId: String? =
                        paymentMethodResponse?.adyenPaymentMethods?.defaultCard
                    storedPaymentMethod?.id == defaultCardId
                }

            binding.subCons.setBackgroundColor(
                ResourcesUtil.getColorFromAttrs(
                    binding.subCons.context,
                    if (isDefaultCard == true) R.attr.card_bg_color
                    else R.attr.payment_method_card_bg_grey
                )
            )
            binding.btnMakeCardAsDefault.visibility = if (isDefaultCard == true) View.GONE else View.VISIBLE
            // Picks the section label. A default card shows the default label. A non-default first
            // row shows "other cards" because no default heads the list. Row 1 shows "other cards"
            // only if row 0 was the default. Every other row hides the label. A null Pay360 flag
            // matches neither true nor false, so at row 0 it hides the label.
            if (isDefaultCard == true) {
                binding.tvDefaultCard.visible()
                binding.tvDefaultCard.text =
                    binding.root.context.getString(R.string.default_card)
            } else if (position == 0 && isDefaultCard == false) {
                binding.tvDefaultCard.visible()
                binding.tvDefaultCard.text =
                    binding.root.context.getString(R.string.other_cards)
            } else if (position == 1) {
                // Recomputes row 0's default status the same way as above, so the label marks
                // where the default section ends and the other cards begin.
                val wasPreviousItemDefaultCard =
                    if (isPay360) pay360Data?.get(0)?.isPrimary
                    else {
                        val storedPaymentMethod = adyenCardResponse?.get(0)
                        var defaultCardId: String? =
                            paymentMethodResponse?.adyenPaymentMethods?.defaultCard
                        storedPaymentMethod?.id == defaultCardId
                    }

                if (wasPreviousItemDefaultCard == true) {
                    binding.tvDefaultCard.visible()
                    binding.tvDefaultCard.text =
                        binding.root.context.getString(R.string.other_cards)
                } else {
                    binding.tvDefaultCard.hide()
                }
            } else {
                binding.tvDefaultCard.hide()
            }



            // Holders are reused, so the CCV field is hidden and cleared on each bind, and no CCV
            // from another row stays visible.
            binding.lytCcv.visibility = View.GONE
            binding.etCcv.setText("")

            binding.btnMakeCardAsDefault.setOnClickListener {
                // Pay360 cards need the CCV before they can be made default
                if (isPay360) {
                    // Pay360 needs two clicks. The first click only reveals the CCV field. A later
                    // click with a non-empty CCV calls makeDefaultCard with that CCV.
                    if (binding.lytCcv.visibility == View.VISIBLE &&
                        binding.etCcv.text.toString().isNotEmpty()
                    ) {
                        makeDefaultCard(pay360Data?.get(position), adyenCardResponse?.get(position), binding.etCcv.text.toString())
                    } else
                        binding.lytCcv.visibility = View.VISIBLE


                } else{
                    // Adyen makes the card default at once, with no CCV.
                    makeDefaultCard(pay360Data?.get(position), adyenCardResponse?.get(position), null)
                }
            }


            // The listener uses the position captured at bind time, so it passes the item that was
            // at that index when the row was bound.
            binding.btnRemoveCard.setOnClickListener {
                onRemoveBtnClk(
                    pay360Data?.get(position),
                    adyenCardResponse?.get(position)
                )
            }

            // Adyen gives only the last four digits, so "1234" shows as "****1234". Pay360
            // supplies an already masked number.
            val cardNo = if (isPay360) pay360Data?.get(position)?.card?.maskedPan
            else "****" + "${adyenCardResponse?.get(position)?.lastFour}"

            val cardProvider = if (isPay360) pay360Data?.get(position)?.card?.cardScheme
            else adyenCardResponse?.get(position)?.name


            val cardExpiryDate =
                if (isPay360) {
                    val expDate = pay360Data?.get(position)?.card?.expiryDate
                    // Pay360 expiry is a bare four-character string, so "0425" becomes "04/25" by
                    // inserting a slash at index 2. Any other length is shown as it came.
                    if (expDate != null && expDate.length == 4) {
                        expDate.toCharArray().toMutableList().apply {
                            add(2, '/')
                        }.joinToString("")
                    } else {
                        "$expDate"
                    }
                } else
                    "${adyenCardResponse?.get(position)?.expiryMonth}" + "/" + "${adyenCardResponse?.get(
                        position
                    )?.expiryYear}"


            binding.tvCardNumber.text = cardNo
            binding.tvCardProviderName.text = cardProvider
            binding.tvCardExpiryDate.text =
                binding.root.context.getString(R.string.exp) + ": " + cardExpiryDate

            if (isPay360)
                // Pay360 supplies a logo URL. Adyen's brand is mapped to an image through
                // ResourceUtils.getAdyenCardLogo.
                Glide.with(binding.ivCardIcon)
                    .load(pay360Data?.get(position)?.card?.cardLogo)
                    .into(binding.ivCardIcon)
            else
                Glide.with(binding.ivCardIcon)
                    .load(ResourceUtils.getAdyenCardLogo(adyenCardResponse?.get(position)?.brand))
                    .into(binding.ivCardIcon)


        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentCardViewHolder {
        // Inflates with attachToParent false, because the RecyclerView attaches the row itself.
        val paymentCardBinding: ItemCardAddedBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_card_added, parent, false
        )
        return PaymentCardViewHolder(paymentCardBinding)
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        holder.populateData(position)
    }

    override fun getItemCount(): Int {
        // Counts only the list for the active provider, and gives 0 when that list is null.
        return if (isPay360) pay360Data?.size ?: 0 else adyenCardResponse?.size ?: 0
    }


}
