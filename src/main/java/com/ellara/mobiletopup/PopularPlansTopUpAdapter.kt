/*
 * Binds each popular top-up product into a row with its airtime credits as the headline, an SMS
 * delivery note, promotion or popular styling, and the buy price with any discount. The buy tap
 * stores the item in the activity and view model and sets isPlan to false before addItemToCart.
 * This lets the activity tell purchases from this list apart from plan purchases.
 */
package com.ellara.mobiletopup

import androidx.appcompat.content.res.AppCompatResources
import com.ellara.R
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseAdapter
import com.ellara.databinding.ItemTopUpPopularPlansBinding
import com.ellara.mobiletopup.pojo.MobileTopUpDeliveryType
import com.ellara.mobiletopup.pojo.ProductTopups

class PopularPlansTopUpAdapter(
    list: List<ProductTopups>,
    private val activity: MobileTopUpPlansActivity
) :
    BaseAdapter<ItemTopUpPopularPlansBinding, ProductTopups>(
        R.layout.item_top_up_popular_plans,
        list
    ) {
    override fun bindView(
        bind: ItemTopUpPopularPlansBinding,
        item: ProductTopups,
        position: Int
    ) {
        bind.tvPrice.text = item.benefits?.credits.orEmpty()
        // The delivery text is set only for ViaSMS, so other delivery types keep whatever
        // tvDelivery already shows.
        if(item.deliveryTypeEnum == MobileTopUpDeliveryType.ViaSMS)
            bind.tvDelivery.text = activity.getString(R.string.instant_delivery_via_sms)
        if (item.promotionDetails?.isPromotion == true) {
            bind.lytPopular.visible()
            bind.ivGift.visible()
            bind.lytPopular.background =
                AppCompatResources.getDrawable(activity, R.drawable.popular_green_round_bg)
            bind.tvPopular.text = item.promotionDetails?.title.orEmpty()
            bind.lytDesc.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_green_border_rectangle)
        } else if (item.isPopular == true) {
            bind.lytPopular.visible()
            bind.ivGift.hide()
            // Unlike the plan list, the popular badge uses the item's own popularTitle, or empty
            // text when it is null.
            bind.tvPopular.text = item.popularTitle.orEmpty()
            bind.lytDesc.background =
                AppCompatResources.getDrawable(activity, R.drawable.bg_blue_border_rectangle)
        } else {
            bind.ivGift.hide()
            bind.lytPopular.hide()
            bind.lytDesc.background =
                AppCompatResources.getDrawable(activity, R.drawable.grey_border_white_rectangle)
        }
        // This is the same discount rule as the plan adapter: a nonzero discountedPrice that
        // differs from price goes on the button, and the original price shows in tvDiscount.
        if (convertIntoDouble(item.discountedPrice) != convertIntoDouble(item.price) && convertIntoDouble(item.discountedPrice) != 0.0) {
            bind.btnPrice.text =
                activity.getString(R.string.buy) + " " + Utils.currency + item.discountedPrice
            bind.tvDiscount.visible()
            bind.tvDiscount.text = Utils.currency + item.price
        } else {
            bind.btnPrice.text =
                activity.getString(R.string.buy) + " " + Utils.currency + item.price
            bind.tvDiscount.hide()
        }
        // isPlan = false tells the activity this purchase came from the popular list, unlike the
        // plan adapter.
        bind.topBuy.singleClickListener {
            activity.selectedProduct = item
            activity.viewModel.product = item
            // All three fields are set before addItemToCart runs, so it reads this item and the
            // popular-list flag.
            activity.isPlan = false
            activity.addItemToCart()
        }
    }

}
