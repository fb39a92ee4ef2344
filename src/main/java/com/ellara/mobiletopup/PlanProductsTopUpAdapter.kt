/*
 * Binds each top-up plan into a list row. The row shows the buy button price with an optional
 * original price beside it, promotion, popular or plain styling, the airtime, data, minutes and
 * SMS benefits, the validity and the description. Tapping buy writes the item into the activity's
 * selected product and view model and sets isPlan to true. It then calls addItemToCart, so that
 * method sees the new selection.
 */
package com.ellara.mobiletopup

import androidx.appcompat.content.res.AppCompatResources
import com.ellara.R
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.formatValue
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseAdapter
import com.ellara.databinding.ItemTopUpPlansBinding
import com.ellara.mobiletopup.pojo.ProductTopups

class PlanProductsTopUpAdapter(
    list: List<ProductTopups>,
    private val activity: MobileTopUpPlansActivity
) : BaseAdapter<ItemTopUpPlansBinding, ProductTopups>(R.layout.item_top_up_plans, list) {
    override fun bindView(bind: ItemTopUpPlansBinding, item: ProductTopups, position: Int) {

        bind.tvName.text = item.name

        // A discount shows only when discountedPrice converts to a nonzero value that differs from
        // price. For example, price 10 and discount 8 put "Buy" plus the currency and 8 on the
        // button and show 10 beside it. A discount of 0 or 10 shows just the price.
        if (convertIntoDouble(item.discountedPrice) != convertIntoDouble(item.price) && convertIntoDouble(
                item.discountedPrice
            ) != 0.0
        ) {
            bind.btnPrice.text =
                activity.getString(R.string.buy) + " " + Utils.currency + item.discountedPrice
            bind.tvDiscount.visible()
            bind.tvDiscount.text = Utils.currency + item.price
        } else {
            bind.btnPrice.text =
                activity.getString(R.string.buy) + " " + Utils.currency + item.price
            bind.tvDiscount.hide()
        }

        // Promotion is checked before popular, so a promoted item that is also popular gets the
        // green styling and the promotion title.
        if (item.promotionDetails?.isPromotion == true) {
            bind.lytPopular.visible()
            bind.ivGift.visible()
            bind.lytPopular.background =
                AppCompatResources.getDrawable(activity, R.drawable.popular_green_round_bg)
            bind.tvPopular.text = item.promotionDetails?.title.orEmpty()
            bind.constraintLayout7.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_green_border_rectangle)
            bind.constraintLayout10.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_green_border_rectangle)
        } else if (item.isPopular == true) {
            bind.lytPopular.visible()
            bind.ivGift.hide()
            bind.tvPopular.text = activity.getString(R.string.popular)
            bind.constraintLayout7.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_blue_border_rectangle)
            bind.constraintLayout10.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_blue_round_uper)
        } else {
            bind.ivGift.hide()
            bind.lytPopular.hide()
            bind.constraintLayout7.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_grey_round_bottom)
            bind.constraintLayout10.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_grey_round_uper)
        }
        // Counts the benefit rows (data, minutes, SMS) that end up hidden
        var hiddenCount = 0
        // All benefit rows and both dividers are made visible first, so the checks below only need
        // to hide what is empty.
        bind.lytData.visible()
        bind.lytMinutes.visible()
        bind.lytSms.visible()
        bind.view6.visible()
        bind.view7.visible()

        if (!item.benefits?.credits.isNullOrEmpty()) {
            bind.lytAirtime.visible()
            bind.tvAirtime.text = "Airtime: " + item.benefits?.credits
        } else {
            bind.lytAirtime.hide()
        }

        // A value of -1 is shown as the unlimited string. Values above zero are formatted with the
        // data unit appended. Zero and other negatives hide the row and view6.
        if (convertIntoDouble(item.benefits?.data) == -1.0) {
            bind.tvData.text = activity.getString(R.string.unltd)
        } else {
            if (convertIntoDouble(item.benefits?.data) > 0.0) {
                bind.tvData.text = convertIntoDouble(item.benefits?.data).formatValue() +
                    item.benefits?.dataUnit
            } else {
                hiddenCount++
                bind.lytData.hide()
                bind.view6.hide()
            }
        }

        if (convertIntoDouble(item.benefits?.minutes) == -1.0) {
            bind.tvMinutes.text = activity.getString(R.string.unltd)
        } else {
            if (convertIntoDouble(item.benefits?.minutes) > 0.0) {
                bind.tvMinutes.text = convertIntoDouble(item.benefits?.minutes).formatValue()
            } else {
                // A missing minutes value also hides view6, the same divider that an empty data
                // value hides.
                hiddenCount++
                bind.view6.hide()
                bind.lytMinutes.hide()
            }
        }

        if (convertIntoDouble(item.benefits?.sms) == -1.0) {
            bind.tvSms.text = activity.getString(R.string.unltd)
        } else {
            if (convertIntoDouble(item.benefits?.sms) > 0.0) {
                bind.tvSms.text = convertIntoDouble(item.benefits?.sms).formatValue()
            } else {
                hiddenCount++
                bind.lytSms.hide()
                bind.view7.hide()
            }
        }

        // With exactly two of the three rows hidden, the one row left needs no divider. For
        // example, data 0, minutes 0 and SMS 100 leave view7 showing, and this hides it.
        if (hiddenCount == 2) {
            bind.view6.hide()
            bind.view7.hide()
        }

        // validity is passed as the format argument of the valid_for_30_days string.
        bind.tvValidity.text =
            activity.getString(
                R.string.valid_for_30_days,
                item.validity
            )
        // The activity state is filled in before addItemToCart runs. This adapter marks the
        // purchase with isPlan = true, while PopularPlansTopUpAdapter uses false.
        bind.topBuy.singleClickListener {
            activity.isPlan = true
            activity.selectedProduct = item
            activity.viewModel.product = item
            activity.addItemToCart()
        }
        // tvDesc is only written when a description exists, so with none it keeps whatever text it
        // already held.
        if (item.benefits?.description.isNullOrEmpty().not())
            bind.tvDesc.text = item.benefits?.description
    }

}
