/*
 * Binds cart entries into item_cart rows. Each entry is either a gift card or a mobile top-up,
 * meaning any entry whose productType is not the GiftCard type. bindView picks the title,
 * description, price, availability state, benefit rows, flag, contact line and logo from
 * giftCardDetails or mobileTopupDetails according to that kind. Delete and buy taps go to the
 * constructor callbacks. removeItem edits the items list and then notifies the adapter, so that
 * rows after the removed one are rebound with their new positions.
 */
package com.ellara.cart

import android.annotation.SuppressLint
import android.app.Activity
import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.cart.pojo.CartItemPojo
import com.ellara.chat.addPlus
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.formatValue
import com.ellara.chat.hide
import com.ellara.chat.setFlagDrawable
import com.ellara.chat.visible
import com.ellara.commons.BaseAdapter
import com.ellara.commons.CountryUtils
import com.ellara.databinding.ItemCartBinding
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.webservices.responses.ProductCategory

class CartAdapter(
    val activity: Activity,
    val items: MutableList<CartItemPojo>,
    val onDeleteClick: (CartItemPojo, Int, Int) -> Unit,
    val onBuyNowClick: (CartItemPojo) -> Unit
) : BaseAdapter<ItemCartBinding, CartItemPojo>(R.layout.item_cart, items) {
    @SuppressLint("SetTextI18n")
    override fun bindView(bind: ItemCartBinding, item: CartItemPojo, position: Int) {
        bind.tvOperator.text =
            if (item.productType != ProductType.GiftCard.type) item.mobileTopupDetails?.operatorDetails?.name
                ?: "" else item.giftCardDetails?.productName

        bind.tvDesc.text =
            if (item.productType != ProductType.GiftCard.type) item.mobileTopupDetails?.name ?: "" else CountryUtils.getCountryNameFromRegionCode(
                item.giftCardDetails?.toCountryCode ?: ""
            )
        // The discounted price is shown only when it differs from price and is not 0.0. For
        // example, price "10" with discountedPrice "0" shows "10", while discountedPrice "8" shows
        // "8"; the result is prefixed with Utils.getCurrency().
        bind.tvTotal.text =
            Utils.getCurrency() + if (item.discountedPrice.convertIntoDouble() == item.price.convertIntoDouble() || item.discountedPrice.convertIntoDouble() == 0.0) {
                item.price
            } else item.discountedPrice

        // Availability is checked before kind, so an unavailable gift card or top-up shows the
        // unavailable message and loses its buy button. For a gift card, tvEnterPhone keeps
        // whatever text it already had.
        when {
            item.isProductAvailable == false -> {
                bind.lytEnterPhone.visible()
                bind.btnBuy.hide()
                bind.tvEnterPhone.text = activity.getString(R.string.this_product_is_no_longer_available)
            }
            item.productType != ProductType.GiftCard.type -> {
                bind.lytEnterPhone.hide()
                bind.btnBuy.visible()
                bind.tvEnterPhone.text = activity.getString(R.string.please_enter_phone_number)
            }
            else -> {
                bind.lytEnterPhone.hide()
                bind.btnBuy.visible()
            }
        }
        // Airtime top-ups hide the benefits block. Gift cards have no top-up category, so they
        // reach the else branch and hide it there.
        if (item.mobileTopupDetails?.category == ProductCategory.Airtime.type) {
            bind.lytTopup.hide()
        } else {

            // Every benefit view is made visible first, because a row may still carry hidden views
            // from an earlier bind; each benefit then hides its own views if it has no value to
            // show.
            if (item.productType != ProductType.GiftCard.type) {
                bind.lytTopup.visible()
                bind.tvData.visible()
                bind.tvMins.visible()
                bind.tvSms.visible()
                bind.view6.visible()
                bind.view7.visible()
                // number of hidden benefit rows
                var hide = 0
                // A value of -1.0 shows the unlimited text, a positive value shows the formatted
                // amount, and any other value hides the row and counts it.
                if (item.mobileTopupDetails?.benefits?.data.convertIntoDouble() == -1.0) {
                    bind.tvData.text = activity.getString(R.string.unltd_data)
                } else {
                    if (item.mobileTopupDetails?.benefits?.data.convertIntoDouble() > 0.0) {
                        bind.tvData.text = "${item.mobileTopupDetails?.benefits?.data.convertIntoDouble().formatValue()}${item.mobileTopupDetails?.benefits?.dataUnit} ${activity.getString(R.string.data)}"
                    } else {
                        bind.tvData.hide()
                        bind.view6.hide()
                        hide++
                    }
                }

                if (item.mobileTopupDetails?.benefits?.minutes.convertIntoDouble() == -1.0) {
                    bind.tvMins.text = activity.getString(R.string.unltd_mins)
                } else {
                    // Minutes are shown with no unit from the data, only the localized minutes
                    // label.
                    if (item.mobileTopupDetails?.benefits?.minutes.convertIntoDouble() > 0.0) {
                        bind.tvMins.text = "${item.mobileTopupDetails?.benefits?.minutes
                                .convertIntoDouble().formatValue()} ${activity.getString(R.string.minutes)}"
                    } else {
                        // view6 is hidden when either data or minutes is missing; view7 is hidden
                        // only when sms is missing.
                        hide++
                        bind.view6.hide()
                        bind.tvMins.hide()
                    }
                }

                if (item.mobileTopupDetails?.benefits?.sms.convertIntoDouble() == -1.0) {
                    bind.tvSms.text = activity.getString(R.string.unltd_sms)
                } else {
                    if (item.mobileTopupDetails?.benefits?.sms.convertIntoDouble() > 0.0) {
                        bind.tvSms.text = "${item.mobileTopupDetails?.benefits?.sms
                                .convertIntoDouble().formatValue()} ${activity.getString(R.string.sms)}"
                    } else {
                        hide++
                        bind.tvSms.hide()
                        bind.view7.hide()
                    }
                }

                // With two benefits hidden, both dividers go. For example, data 0, minutes 0 and
                // sms 100 hide view6 in the earlier branches but keep view7 until this check,
                // leaving sms alone.
                if (hide == 2) {
                    bind.view6.hide()
                    bind.view7.hide()
                }
                // view is hidden for every top-up that reaches this branch.
                bind.view.hide()
            } else {
                bind.lytTopup.hide()
            }

        }

        // Top-ups show their flag in ivFlag from destinationCountry; gift cards use ivCountryFlag
        // from toCountryCode.
        if (item.productType != ProductType.GiftCard.type) {
            bind.ivCountryFlag.hide()
            bind.ivFlag.visible()
            setFlagDrawable(activity, item.mobileTopupDetails?.destinationCountry ?: "", bind.ivFlag)
            if (!item.mobileTopupDetails?.toMsisdn.isNullOrEmpty()) {
                bind.tvContactNo.text = item.mobileTopupDetails?.toMsisdn?.addPlus() ?: ""
            } else {
                // With no number, lytEnterPhone is shown even if the availability block hid it.
                // The contact line then falls back to the country name, and keeps its previous
                // text if destinationCountry is empty too.
                bind.lytEnterPhone.visible()
                if (!item.mobileTopupDetails?.destinationCountry.isNullOrEmpty()) {
                    bind.tvContactNo.text =
                        Utils.getCountryNameFromCountryCode(item.mobileTopupDetails?.destinationCountry ?: "")
                }
            }
        } else {
            bind.tvContactNo.text = item.giftCardDetails?.toEmail ?: ""
            bind.ivFlag.hide()
            setFlagDrawable(activity, item.giftCardDetails?.toCountryCode ?: "", bind.ivCountryFlag)
            bind.ivCountryFlag.visible()
        }

        // The logo URL comes from the operator details for top-ups and from giftCardDetails for
        // gift cards.
        Glide.with(bind.ivOperator)
            .load(if (item.productType != ProductType.GiftCard.type) item.mobileTopupDetails?.operatorDetails?.logoUrl else item.giftCardDetails?.operatorLogoUrl)
            .into(bind.ivOperator)

        bind.ivDelete.singleClickListener {
            // position is the value captured when the row was bound, and items.size is read at tap
            // time.
            onDeleteClick(item, position, items.size)
        }

        bind.btnBuy.singleClickListener {
            onBuyNowClick(item)
        }

    }

    fun removeItem(position: Int) {
        // Out-of-range positions are ignored, so a repeated delete on a stale position does
        // nothing.
        if (position >= 0 && position < items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
            // Rebinding from position to the end refreshes the positions captured by the click
            // listeners of the rows that shifted up.
            notifyItemRangeChanged(position, itemCount)
        }
    }
}
