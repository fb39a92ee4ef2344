/*
 * Shows offers in a RecyclerView. Each row gets a status label, an HTML description in a WebView
 * that a read-more button shows or hides, and a top-up button that looks up a country code through
 * the view model, opens the top-up screen and sends tracking events. The rows come from the
 * `offers` list that is passed in. Every filter clears that list in place and refills it from
 * `backup`, then redraws the whole list. Empty results go to `offerTypeCallback`, which
 * `setOfferTypeCallback` must set first, or to a `FilterCompleteCallback` given with the call.
 */
package com.ellara.offers

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.CountryUtils
import com.ellara.databinding.ItemOfferBinding
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.webservices.payloads.offers.CountryModel
import com.ellara.webservices.payloads.offers.OfferItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * `offers` is the caller's own list, so clearing and refilling it in a filter changes that list
 * for the caller too.
 */
class OffersAdapter(
    internal val context: Context, internal val viewModel: OffersViewModel, private val offers: MutableList<OfferItem>
) : RecyclerView.Adapter<OffersAdapter.OfferVh>() {


    /**
     * Stays null until `setOfferTypeCallback` is called; while it is null, empty filter results
     * are not reported.
     */
    private var offerTypeCallback: OfferTypeCallback? = null

    // Unfiltered copy of the offers, used as the source for every filter
    private val backup: MutableList<OfferItem> = mutableListOf()
    /**
     * Read once when the adapter is built and used as the origin in tracking events; an empty
     * value skips every origin-based event.
     */
    val userOrigin = CountryUtils.getRegionCodeFromRegisteredMsisdn()


    /**
     * Copies the items as they are at construction; items added to the caller's list later are not
     * in `backup` and disappear on the next filter.
     */
    init {
        for (item in offers) {
            backup.add(item)
        }
    }

    class OfferVh(val binding: ItemOfferBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferVh {
        val infl = LayoutInflater.from(parent.context)
        val binding = ItemOfferBinding.inflate(infl, parent, false)
        return OfferVh(binding)
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun onBindViewHolder(holder: OfferVh, position: Int) {
        val item = offers[position]
        holder.binding.offer = item
        holder.binding.model = viewModel
        // These WebView settings are applied again on every bind; `setInitialScale(25)` starts the
        // page at 25 percent.
        holder.binding.webView.isFocusableInTouchMode = true
        holder.binding.webView.settings.javaScriptEnabled = true
        holder.binding.webView.settings.useWideViewPort = true
        holder.binding.webView.settings.builtInZoomControls = true
        holder.binding.webView.settings.setSupportZoom(true)
        holder.binding.webView.setInitialScale(25)
        // The match is exact and case-sensitive. Any other status clears tvStatus.
        if (item.promotionStatus.equals("Active")) {
            holder.binding.tvStatus.text = context.getString(R.string.active)
        } else if (item.promotionStatus.equals("UpComing")) {
            holder.binding.tvStatus.text = context.getString(R.string.upcoming)
        } else {
            holder.binding.tvStatus.text = ""
        }

        // The description is loaded as UTF-8 HTML with no base URL, so relative links in it have
        // nothing to resolve against.
        holder.binding.webView.loadDataWithBaseURL(null, item.description, "text/html", "utf-8", null)

        // The visibility of `tvTermsCondition` serves as the toggle state, and `view5` and
        // `webView` follow it.
        holder.binding.btnReadMore.setOnClickListener {
            if (holder.binding.tvTermsCondition.visibility == View.VISIBLE) {
                holder.binding.btnReadMore.text = Html.fromHtml("<u>" + context.getString(R.string.read_more) + "</u>")
                holder.binding.tvTermsCondition.visibility = View.GONE
                holder.binding.view5.visibility = View.GONE
                holder.binding.webView.visibility = View.GONE
            } else {
                holder.binding.btnReadMore.text = Html.fromHtml(("<u>" + context.getString(R.string.read_less) + "</u>"))
                holder.binding.tvTermsCondition.visibility = View.VISIBLE
                holder.binding.view5.visibility = View.VISIBLE
                holder.binding.webView.visibility = View.VISIBLE
            }
        }

        val btnTopUp = holder.binding.btnTopUp

        // The country lookup runs in `viewModel.scope`, then the work moves to the main dispatcher
        // to start the activity and track the tap.
        btnTopUp.singleClickListener {
            viewModel.scope.launch {
                val countryCode  = viewModel.getCountry(item.countryName)?.countryCode
                viewModel.scope.launch(Dispatchers.Main) {
                    if (!countryCode.isNullOrEmpty()) {
                        // The intent is built from `App.app` but started with the adapter's
                        // `context`, and only when a non-empty code was found.
                        context.startActivity(MobileTopUpActivity.createIntent(ctx = App.app, MobileTopUpActivity.Companion.Argument(countryCode = countryCode)))
                    }

                    // This runs even when no code was found, so that case is tracked with a null
                    // destination.
                    trackOfferEvent(userOrigin,countryCode)
                }
            }
        }

    }

    /**
     * For example, with orig "XX" and dest "YY" it sends five events: tapped_offer_any,
     * tapped_offer_dest_YY, tapped_offer_orig_XX, tapped_offer_XX_YY and itop_tapped_offer_any.
     * With a null dest it sends three.
     */
    private fun trackOfferEvent(orig: String, dest: String?) {
        AirshipNewEventTracker.trackAllEvents("tapped_offer_any")
        if(!dest.isNullOrEmpty()) {
            AirshipNewEventTracker.trackAllEvents("tapped_offer_dest_%s".format(dest))
        }
        if(orig.length > 0) {
            AirshipNewEventTracker.trackAllEvents("tapped_offer_orig_%s".format(orig))
        }
        if(orig.length > 0 && !dest.isNullOrEmpty()) {
            AirshipNewEventTracker.trackAllEvents("tapped_offer_%s_%s".format(orig,dest))
        }
        AirshipNewEventTracker.trackAllEvents("itop_tapped_offer_any")

    }

    /**
     * Receives the promotion text that gave no offers, which is the "all" string when no promotion
     * was chosen.
     */
    interface OfferTypeCallback {
        fun onEmptyOfferType(searchedType: String?)
    }

    /**
     * Filters like `filterPromotion`, but reports `promoId` and whether anything matched to
     * `callback`. When the promotion is "all" (any case), it hands off to `filterCountry`, so
     * `callback` is not called and only `offerTypeCallback` can hear of an empty result.
     */
    fun filterPromotionWithCallback(
        country: CountryModel?,
        promotion: String?,
        promoId: Int,
        mContext: Context,
        callback: FilterCompleteCallback
    ) {
        val allpromotion = mContext.resources.getString(R.string.all_promotion)
        if (promotion.equals(allpromotion, ignoreCase = true)) {
            filterCountry(country, null, mContext)
        } else {
            offers.clear()
            if (country == null) {
                for (item in backup) {
                    if (item.hasSamePromotionStatus(promotion)) {
                        offers.add(item)
                    }
                }
            } else {
                val countryId = country.countryId
                for (item in backup) {
                    if (item.hasSameCountryAndPromotion(countryId, promotion)) {
                        offers.add(item)
                    }
                }
            }
            // `callback` runs before the list is redrawn, while `offers` already holds the new
            // result.
            callback.onFilterComplete(promoId, !offers.isEmpty())
            notifyDataSetChanged()
        }

    }

    fun setOfferTypeCallback(callback: OfferTypeCallback?) {
        offerTypeCallback = callback
    }

    /**
     * A null country means every country. A null or "all" promotion means no status filter. An
     * empty result is reported to offerTypeCallback with the promotion, "all" for a null one.
     */
    fun filterCountry(country: CountryModel?, selectedPromotion: String?, mContext: Context) {
        val allPromotion = mContext.resources.getString(R.string.all_promotion)
        offers.clear()
        if (country == null) {
            if (selectedPromotion == null || selectedPromotion.equals(allPromotion, ignoreCase = true)) {
                offers.addAll(backup)
            } else {
                for (item in backup) {
                    if (item.hasSamePromotionStatus(selectedPromotion))
                        offers.add(item)
                }
            }
        } else {
            val countryId = country.countryId
            for (item in backup) {
                if (item.hasSameCountry(countryId)) {
                    if (selectedPromotion == null || selectedPromotion.equals(allPromotion, ignoreCase = true)) {
                        offers.add(item)
                    } else if (item.hasSamePromotionStatus(selectedPromotion)) {
                        offers.add(item)
                    }
                }
            }
        }
        if (offers.isEmpty() && offerTypeCallback != null && offerTypeCallback != null) {
            // A null promotion is reported as the localized "all" string.
            offerTypeCallback!!.onEmptyOfferType(selectedPromotion ?: allPromotion)
        }
        notifyDataSetChanged()
    }

    /**
     * When the promotion matches "all" (any case), it hands off to `filterCountry` with no
     * promotion. Otherwise it keeps the items that match the promotion, and the country too when
     * one is given, and reports an empty result with the promotion as given.
     */
    fun filterPromotion(country: CountryModel?, promotion: String?, mContext: Context) {
        val allPromotion = mContext.resources.getString(R.string.all_promotion)
        if (promotion.equals(allPromotion, ignoreCase = true)) {
            filterCountry(country, null, mContext)
        } else {
            offers.clear()
            if (country == null) {
                for (item in backup) {
                    if (item.hasSamePromotionStatus(promotion)) {
                        offers.add(item)
                    }
                }
            } else {
                val countryId = country.countryId
                for (item in backup) {
                    if (item.hasSameCountryAndPromotion(countryId, promotion)) {
                        offers.add(item)
                    }
                }
            }
            if (offers.isEmpty() && offerTypeCallback != null && offerTypeCallback != null) {
                offerTypeCallback!!.onEmptyOfferType(promotion)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * `id` echoes the `promoId` passed to `filterPromotionWithCallback`, and `hasValues` is true
     * when at least one offer matched.
     */
    interface FilterCompleteCallback {
        fun onFilterComplete(
            id: Int,
            hasValues: Boolean
        )
    }
}
