/*
 * Shows a mixed list of calling bundles in a RecyclerView, picking one of three card layouts per
 * row from each item's class: welcome offers, global credit with up to three top-up choices, and
 * every other item as a regular bundle. getItemViewType maps the item class to a view type, and
 * onCreateViewHolder inflates the matching data-binding layout. onBindViewHolder checks the
 * binding's class to fill that card and wire its clicks. Buy and info taps go out through the
 * onBuyClick and onInfoClick callbacks the caller supplies. The reward-points info button opens a
 * dialog whose heading and text come from the three pop-up values set through the add…Title
 * methods, read at tap time.
 */
package com.ellara.bundles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.BundleListItem
import com.ellara.commons.FlagResources
import com.ellara.databinding.ItemBundlesDetailNewBinding
import com.ellara.databinding.ItemGlobalBundleBinding
import com.ellara.databinding.ItemWelcomeBundleBinding
import com.ellara.utils.Dialogs
import com.ellara.utils.enums.InfoDialogDataEnums
import com.ellara.webservices.responses.AccountTopUpPopUp
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.TopBundle
import com.ellara.webservices.responses.bundles.GlobalCredit
import com.ellara.webservices.responses.bundles.WelcomeBundles

/**
 * Callers supply the initial items, the two click callbacks and two display flags. isPopular
 * changes how a regular card shows its minutes, and fromPopular makes a regular card load its
 * destination flag image.
 */
class BundleDetailAdapter(
    private val activity: BaseActivity,
    itemsArgs: MutableList<BundleListItem>,
    private val onInfoClick: (
        TopBundle,
        Int,
    ) -> Unit,
    private val onBuyClick: (
        BundleListItem, Int,
    ) -> Unit,
    private var isPopular: Boolean = false,
    var fromPopular: Boolean = false,
) : RecyclerView.Adapter<BundleDetailAdapter.BDViewHolder>() {
    /**
     * The adapter's own rows. Filled from itemsArgs at construction and, in this class, only ever
     * appended to by update.
     */
    private var items = mutableListOf<BundleListItem>()

    /**
     * Heading and description for the reward-points dialog on welcome cards. It holds a default
     * AccountTopUpPopUp until addWelcomeTitle replaces it.
     */
    private var welcomePopUp = AccountTopUpPopUp()

    /**
     * Heading and description for the reward-points dialog on global credit cards, replaced by
     * addGlobalTitle.
     */
    private var globalPopUp = AccountTopUpPopUp()

    /**
     * Heading and description for the reward-points dialog on regular bundle cards, replaced by
     * addPayGTitle.
     */
    private var payGPopUp = AccountTopUpPopUp()

    init {
        // Copies the elements into the adapter's own list, so later adds or removals on the list
        // passed in do not reach the adapter.
        items.addAll(itemsArgs)
    }

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ from one another.
     */
    companion object {
        private const val WELCOME_BUNDLE = 1
        private const val GLOBAL_BUNDLE = 2
        private const val REGULAR_BUNDLE = 3
    }

    /**
     * Inflates the layout that matches the view type. An unknown type falls back to the regular
     * bundle card, the same layout getItemViewType gives any item that is neither a welcome offer
     * nor global credit.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BDViewHolder = when (viewType) {
        WELCOME_BUNDLE -> {
            BDViewHolder(inflateBinding(parent, R.layout.item_welcome_bundle))
        }

        GLOBAL_BUNDLE -> {
            BDViewHolder(inflateBinding(parent, R.layout.item_global_bundle))
        }

        REGULAR_BUNDLE -> {
            BDViewHolder(inflateBinding(parent, R.layout.item_bundles_detail_new))
        }

        else -> {
            BDViewHolder(inflateBinding(parent, R.layout.item_bundles_detail_new))
        }
    }

    /**
     * Appends the new items after the existing ones instead of replacing them, then redraws the
     * whole list, so passing the same items twice shows them twice. Example: 4 rows plus update
     * with two items gives 6 rows.
     */
    fun update(itemsNew: List<BundleListItem>) {
        items.addAll(itemsNew)
        notifyDataSetChanged()
    }

    /**
     * The welcome dialog reads this field when tapped, so a call made after binding still changes
     * what the next tap shows.
     */
    fun addWelcomeTitle(welcome: AccountTopUpPopUp) {
        this.welcomePopUp = welcome
    }

    /**
     * Read by the global credit dialog at tap time, like addWelcomeTitle.
     */
    fun addGlobalTitle(global: AccountTopUpPopUp) {
        this.globalPopUp = global
    }

    /**
     * Read by the regular bundle dialog at tap time, like addWelcomeTitle.
     */
    fun addPayGTitle(payG: AccountTopUpPopUp) {
        this.payGPopUp = payG
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Fills one card and sets its click listeners. The binding's class decides the branch. The
     * item cast in each branch holds because onCreateViewHolder picked that layout from the same
     * item's class through getItemViewType.
     */
    override fun onBindViewHolder(
        holder: BDViewHolder,
        position: Int,
    ) {
        // Index of the chosen top-up, passed to onBuyClick for global credit
        var selectedIndex = 0

        // selectedIndex is local to this call but captured by the listeners below. The top-up
        // buttons write it and the global Buy button reads it at tap time, so tapping the third
        // top-up and then Buy sends index 2. Each rebind starts again from 0.
        with(holder.binding) {
            val item = this@BundleDetailAdapter.items[position]

            // The row's context, used below for strings, colours, Glide and dialogs.
            val context = this.root.context

            when (this) {
                is ItemWelcomeBundleBinding -> {
                    this.bundle = item as WelcomeBundles
                    // The welcome offer is sent to onBuyClick as a TopBundle with type 1,
                    // and its own id is used as bundleId. The index passed is always 0.
                    val bundle = TopBundle(
                        flagImageUrl = item.destinationFlag,
                        id = item.id,
                        bundleId = item.id,
                        destIsoCode = item.destinationISOCode,
                        bundleName = item.name,
                        bundlePrice = item.price,
                        bundleMinutes = item.mobileLandlineMinutes,
                        rewardPoints = item.rewardPoints,
                        type = EnumBundleType.WELCOME.type,
                        category = item.category,
                        categoryName = item.categoryName
                    )

                    // The first space-separated word is the number shown, and the unit label is
                    // set only when there is a second word. Example: "60 Minutes" gives "60" and "
                    // Mins", while "60" gives just "60". split always returns at least one
                    // element, so the first piece is always there.
                    val minutes = item.mobileLandlineMinutes.split(" ")
                    if (minutes.isNotEmpty()) {
                        tvMinutes.text = minutes[0]
                        if (minutes.size > 1) {
                            tvCurrency.text = " Mins"
                        }
                    }

                    item.rewardPoints
                    // The earn strip is shown only for a positive point count, with the count
                    // formatted through the point_value string. Zero or less hides it, so a
                    // recycled card does not keep another item's points.
                    if (item.rewardPoints > 0) {
                        lytEarn.lytParent.visible()
                        lytEarn.tvPoints.text =
                            " ${String.format(context.getString(R.string.point_value, item.rewardPoints.toString()))}"
                    } else {
                        lytEarn.lytParent.visibility = View.GONE
                    }

                    // Buy sends the TopBundle built above, not the WelcomeBundles item itself.
                    btnBuyNow.singleClickListener {
                        this@BundleDetailAdapter.onBuyClick.invoke(bundle, 0)
                    }

                    // Inside this apply block, the bare getString calls resolve on the root view's
                    // context.
                    root.context.apply {
                        ivInfo.singleClickListener {
                            // A null ISO code is passed on as an empty string so the flag lookup
                            // still gets a value.
                            val destinationFlag = FlagResources.getFlagForCountryCode(
                                item.destinationISOCode ?: ""
                            )
                            val destination =
                                Utils.getCountryNameFromCountryCode(item.destinationISOCode)
                            // Builds the long description from string resources: the minutes text
                            // with the word "Minutes" removed, the destination name and the price,
                            // then fixed offer terms and the currency from Utils. Example: "60
                            // Minutes" becomes "60 " before it is inserted.
                            val describe: String = "${
                                context.getString(R.string.get)
                            } ${
                                item?.mobileLandlineMinutes?.replace(
                                    "Minutes", ""
                                )
                            } ${getString(R.string.calling_minutes_to)} $destination ${
                                getString(
                                    R.string.for_just
                                )
                            } ${item?.price}.\n\n" + getString(
                                R.string.welcome_offer_is_a_one_time_exclusive
                            ) + getString(R.string.call_any_mobile_or_landline_number_in) + " " + destination + " " + getString(
                                R.string.at_lowest_calling_rates
                            ) + "\n\n" + getString(R.string.this_offer_is_valid_for_days) + getString(
                                R.string.thereafter_
                            ) + " " + Utils.getCurrency() + getString(R.string.global_credit_will_be_applied_upon_expiry) + "\n\n" + getString(
                                R.string.no_refunds_applicable_unsubscribe_will_halt_the_monthly
                            )
                            // Opens the bottom sheet with the welcome offer's flag, name,
                            // destination and built text, passing an empty lambda as the final
                            // callback.
                            BundlesInfoBottomSheet.showUnsubscribeSheet(
                                this@BundleDetailAdapter.activity,
                                false,
                                destinationFlag,
                                item?.name,
                                destination,
                                describe
                            ) { }
                        }
                    }
                    // welcomePopUp is read when tapped, not when bound.
                    lytEarn.infoBtn.singleClickListener {
                        Dialogs.showSatisfactionDialog(
                            context, InfoDialogDataEnums.REWARD_POINTS_SECURE_PAYMENT,
                            heading = welcomePopUp.heading,
                            des = welcomePopUp.description
                        )

                    }
                }

                is ItemBundlesDetailNewBinding -> {
                    // Regular cards pass the item itself to both callbacks, with index 0 for
                    // buying and the code 3 for info.
                    this.bundle = item as TopBundle
                    item.rewardPoints
                    // Same earn-strip rule as the welcome card: positive points show the strip,
                    // anything else hides it.
                    if (item.rewardPoints > 0) {
                        lytEarn.lytParent.visible()
                        lytEarn.tvPoints.text =
                            " ${String.format(context.getString(R.string.point_value, item.rewardPoints.toString()))}"
                    } else {
                        lytEarn.lytParent.visibility = View.GONE
                    }
                    // With fromPopular the card loads the destination flag through Glide. A null
                    // ISO code, or a lookup result of zero or less, leaves the image as it was.
                    // Clearing the tint afterwards lets the flag show in its own colours.
                    if (fromPopular) {
                        item.destIsoCode?.let { FlagResources.getFlagForCountryCode(it) }
                            .let {
                                if (it != null && it > 0) {
                                    Glide.with(context).load(it).fitCenter().into(imageView8)
                                }
                            }

                        imageView8.imageTintList = null
                    }
                    // Index 0 is passed because a regular card offers no top-up choice.
                    this.topBuy.singleClickListener { this@BundleDetailAdapter.onBuyClick.invoke(item, 0) }
                    this.ivInfo.singleClickListener {
                        this@BundleDetailAdapter.onInfoClick.invoke(
                            item,
                            3
                        )
                    }

                    // payGPopUp is read at tap time, so addPayGTitle may be called after binding.
                    lytEarn.infoBtn.singleClickListener {
                        Dialogs.showSatisfactionDialog(
                            context, InfoDialogDataEnums.REWARD_POINTS_SECURE_PAYMENT,
                            heading = payGPopUp.heading,
                            des = payGPopUp.description
                        )
                    }
                    // In popular mode the minutes come from the first word of bundleMinutes with
                    // "Mins" added and no space, so "100 Minutes" shows as "100Mins". A null
                    // bundleMinutes leaves the text unchanged. Otherwise the minute field is shown
                    // as it is.
                    if (isPopular) {
                        val bundleList = item.bundleMinutes?.split(" ")
                        if (!bundleList.isNullOrEmpty()) {
                            this.textView17.text = "${bundleList[0]}Mins"
                        }
                    } else {
                        this.textView17.text = item.minute
                    }
                }

                is ItemGlobalBundleBinding -> {
                    // Global credit passes the item and the chosen top-up index to onBuyClick. The
                    // info callback instead gets a new default TopBundle with code 2, so it
                    // carries none of this item's data.
                    this.bundle = item as GlobalCredit
                    val bundle = TopBundle()
                    this.ivInfo.singleClickListener { this@BundleDetailAdapter.onInfoClick.invoke(bundle, 2) }
                    btnBuyNow.singleClickListener {
                        this@BundleDetailAdapter.onBuyClick.also {
                            it.invoke(
                                item,
                                selectedIndex,
                            )
                        }
                    }
                    // globalPopUp is read at tap time, like the other dialogs.
                    lytEarn.infoBtn.singleClickListener {
                        Dialogs.showSatisfactionDialog(
                            context, InfoDialogDataEnums.REWARD_POINTS_SECURE_PAYMENT,
                            heading = globalPopUp.heading,
                            des = globalPopUp.description
                        )
                    }

                    // The earn text here is a fixed string resource, not a count taken from the
                    // item.
                    lytEarn.tvEarn.text = "${context.getString(R.string.earn_up_to)} "
                    lytEarn.tvPoints.text = context.getString(R.string.point_200)

                    // Resets the card to the first top-up selected, with the earn strip hidden,
                    // before looking at the data. This keeps a recycled holder from showing a
                    // previous row's highlight or strip, and the branches below change only what
                    // differs.
                    button1.setBackgroundResource(R.drawable.bg_blue_rectangle)
                    button2.setBackgroundResource(R.drawable.bg_white_rectangle)
                    button3.setBackgroundResource(R.drawable.bg_white_rectangle)
                    button1.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    button2.setTextColor(ContextCompat.getColor(context, R.color.new_subtext_color))
                    button3.setTextColor(ContextCompat.getColor(context, R.color.new_subtext_color))
                    lytEarn.lytParent.visibility = View.GONE

                    // Only top-up counts of 3, 2 and 1 are handled. With more than three, only the
                    // first three get buttons. With none, no branch runs and the card keeps just
                    // the reset above plus whatever rate and minute texts the layout already
                    // holds.
                    if (item.topups.size >= 3) {
                        button2.visibility = View.VISIBLE
                        button3.visibility = View.VISIBLE
                        tvLandRate.text = item.landlineRate
                        tvMobileRate.text = item.mobileRate
                        // Every element of topups must be a Topup, or these reads throw.
                        button1.text = item.topups[0].price
                        button2.text = item.topups[1].price
                        button3.text = item.topups[2].price
                        // The minute labels show the first word of the selected top-up's text plus
                        // " Mins". At bind time that is the first top-up, matching the highlighted
                        // button.
                        val mobileList = item.topups[0].mobileMinutes.split(" ")
                        if (mobileList.isNotEmpty()) {
                            tvMobile.text = "${mobileList[0]} Mins"
                        }

                        val landlineList = item.topups[0].landlineMinutes.split(" ")
                        if (landlineList.isNotEmpty()) {
                            tvLandline.text = "${landlineList[0]} Mins"
                        }
                        item.topups[0].rewardPoints
                        // The earn strip follows the selected top-up's points. Its text stays the
                        // fixed string set above; the count is not written.
                        if (item.topups[0].rewardPoints > 0) {
                            lytEarn.lytParent.visible()
                        } else {
                            lytEarn.lytParent.visibility = View.GONE
                        }

                        // Each of the three buttons runs the same steps for its own index. It
                        // stores the index in selectedIndex, turns itself blue with white text and
                        // sets the other two to white with subtext colour. Then it shows that
                        // top-up's minutes and earn strip. Example: tapping button2 sets
                        // selectedIndex to 1 and shows the minutes of topups[1].
                        button1.singleClickListener {

                            selectedIndex = 0

                            button1.setBackgroundResource(R.drawable.bg_blue_rectangle)
                            button2.setBackgroundResource(R.drawable.bg_white_rectangle)
                            button3.setBackgroundResource(R.drawable.bg_white_rectangle)
                            button1.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorWhite
                                )
                            )
                            button2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.new_subtext_color
                                )
                            )
                            button3.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.new_subtext_color
                                )
                            )

                            val list = item.topups[0].mobileMinutes.split(" ")
                            if (list.isNotEmpty()) {
                                tvMobile.text = "${list[0]} Mins"
                            }
                            val landlineList = item.topups[0].landlineMinutes.split(" ")
                            if (landlineList.isNotEmpty()) {
                                tvLandline.text = "${landlineList[0]} Mins"
                            }
                            item.topups[0].rewardPoints
                            if (item.topups[0].rewardPoints > 0) {
                                lytEarn.lytParent.visible()
                            } else {
                                lytEarn.lytParent.visibility = View.GONE
                            }
                        }

                        button2.singleClickListener {

                            selectedIndex = 1

                            button1.setBackgroundResource(R.drawable.bg_white_rectangle)
                            button2.setBackgroundResource(R.drawable.bg_blue_rectangle)
                            button3.setBackgroundResource(R.drawable.bg_white_rectangle)
                            button1.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.new_subtext_color
                                )
                            )
                            button2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorWhite
                                )
                            )
                            button3.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.new_subtext_color
                                )
                            )

                            val list = item.topups[1].mobileMinutes.split(" ")
                            if (list.isNotEmpty()) {
                                tvMobile.text = "${list[0]} Mins"
                            }
                            val landlineList = item.topups[1].landlineMinutes.split(" ")
                            if (landlineList.isNotEmpty()) {
                                tvLandline.text = "${landlineList[0]} Mins"
                            }

                            item.topups[1].rewardPoints
                            if (item.topups[1].rewardPoints > 0) {
                                lytEarn.lytParent.visible()
                            } else {
                                lytEarn.lytParent.visibility = View.GONE
                            }
                        }
                        // Same steps as the other two buttons, for index 2. Setting colours before
                        // backgrounds here gives the same result as the other order.
                        button3.singleClickListener {

                            selectedIndex = 2

                            button1.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.new_subtext_color
                                )
                            )
                            button2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.new_subtext_color
                                )
                            )
                            button3.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorWhite
                                )
                            )

                            button1.setBackgroundResource(R.drawable.bg_white_rectangle)
                            button2.setBackgroundResource(R.drawable.bg_white_rectangle)
                            button3.setBackgroundResource(R.drawable.bg_blue_rectangle)

                            val list = item.topups[2].mobileMinutes.split(" ")
                            if (list.isNotEmpty()) {
                                tvMobile.text = "${list[0]} Mins"
                            }
                            val landlineList = item.topups[2].landlineMinutes.split(" ")
                            if (landlineList.isNotEmpty()) {
                                tvLandline.text = "${landlineList[0]} Mins"
                            }
                            item.topups[2].rewardPoints
                            if (item.topups[2].rewardPoints > 0) {
                                lytEarn.lytParent.visible()
                            } else {
                                lytEarn.lytParent.visibility = View.GONE
                            }
                        }
                    } else if (item.topups.size == 2) {
                        // With two top-ups the third button is hidden. Neither this branch nor its
                        // listeners touch the earn strip, so it stays hidden from the reset above.
                        button2.visibility = View.VISIBLE
                        button3.visibility = View.GONE
                        tvLandRate.text = item.landlineRate
                        tvMobileRate.text = item.mobileRate
                        button1.text = item.topups[0].price
                        button2.text = item.topups[1].price
                        val mobileList = item.topups[0].mobileMinutes.split(" ")
                        if (mobileList.isNotEmpty()) {
                            tvMobile.text = "${mobileList[0]} Mins"
                        }
                        val landlineList = item.topups[0].landlineMinutes.split(" ")
                        if (landlineList.isNotEmpty()) {
                            tvLandline.text = "${landlineList[0]} Mins"
                        }
                        // Same selection steps as the three-button case, over two buttons and
                        // without the earn strip.
                        button1.singleClickListener {
                            selectedIndex = 0

                            button1.setBackgroundResource(R.drawable.bg_blue_rectangle)
                            button2.setBackgroundResource(R.drawable.bg_white_rectangle)
                            button1.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorWhite
                                )
                            )
                            button2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.new_subtext_color
                                )
                            )
                            val list = item.topups[0].mobileMinutes.split(" ")
                            if (list.isNotEmpty()) {
                                tvMobile.text = "${list[0]} Mins"
                            }
                            val landlineList = item.topups[0].landlineMinutes.split(" ")
                            if (landlineList.isNotEmpty()) {
                                tvLandline.text = "${landlineList[0]} Mins"
                            }
                        }

                        button2.singleClickListener {
                            selectedIndex = 1

                            button1.setBackgroundResource(R.drawable.bg_white_rectangle)
                            button2.setBackgroundResource(R.drawable.bg_blue_rectangle)
                            button1.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.new_subtext_color
                                )
                            )
                            button2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorWhite
                                )
                            )
                            val list = item.topups[1].mobileMinutes.split(" ")
                            if (list.isNotEmpty()) {
                                tvMobile.text = "${list[0]} Mins"
                            }
                            val landlineList = item.topups[1].landlineMinutes.split(" ")
                            if (landlineList.isNotEmpty()) {
                                tvLandline.text = "${landlineList[0]} Mins"
                            }
                        }
                    } else if (item.topups.size == 1) {
                        // A single top-up is fixed at index 0, and only the first button stays
                        // visible.
                        selectedIndex = 0
                        button2.visibility = View.GONE
                        button3.visibility = View.GONE
                        tvLandRate.text = item.landlineRate
                        tvMobileRate.text = item.mobileRate
                        button1.text = item.topups[0].price
                        val list = item.topups[0].mobileMinutes.split(" ")
                        if (list.isNotEmpty()) {
                            tvMobile.text = "${list[0]} Mins"
                        }
                        val landlineList = item.topups[0].landlineMinutes.split(" ")
                        if (landlineList.isNotEmpty()) {
                            tvLandline.text = "${landlineList[0]} Mins"
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the item's class to a view type. TopBundle and any other class both become
     * REGULAR_BUNDLE.
     */
    override fun getItemViewType(position: Int): Int = when (this.items[position]) {
        is WelcomeBundles -> WELCOME_BUNDLE
        is GlobalCredit -> GLOBAL_BUNDLE
        is TopBundle -> REGULAR_BUNDLE
        else -> REGULAR_BUNDLE
    }

    /**
     * Inflates through DataBindingUtil so the holder gets a binding. attachToRoot is false because
     * the RecyclerView adds the row view itself, and the parent is passed so the layout's own
     * params apply.
     */
    private fun inflateBinding(
        group: ViewGroup,
        @LayoutRes layoutId: Int,
    ): ViewDataBinding = DataBindingUtil.inflate(
        LayoutInflater.from(group.context),
        layoutId,
        group,
        false,
    )

    /**
     * Holds the binding as the general ViewDataBinding type; onBindViewHolder checks its concrete
     * class to choose the card logic.
     */
    class BDViewHolder(
        val binding: ViewDataBinding,
    ) : RecyclerView.ViewHolder(binding.root)

}
