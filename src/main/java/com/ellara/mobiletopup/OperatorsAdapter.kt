/*
 * Shows each item's name and logo in a row and highlights one selected row. Tapping a row records
 * that item on the activity, stores its position in the shared index, and refreshes the list so
 * every row rebinds against that index.
 */
package com.ellara.mobiletopup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseAdapter
import com.ellara.databinding.ItemSelectOperatorsBinding
import com.ellara.mobiletopup.pojo.OperatorsPojo
import kotlin.jvm.internal.Ref

/**
 * The IntRef is shared with the caller, so the selected position outlives rebinds and stays
 * readable outside the adapter.
 */
class OperatorsAdapter(
    list: List<OperatorsPojo>,
    private val activity: MobileTopUpPlansActivity,
    private val rowIndex: Ref.IntRef
) :
    BaseAdapter<ItemSelectOperatorsBinding, OperatorsPojo>(
        R.layout.item_select_operators,
        list
    ) {
    override fun bindView(bind: ItemSelectOperatorsBinding, item: OperatorsPojo, position: Int) {
        bind.tvName.text = item.name
        Glide.with(activity as FragmentActivity).load(item.logoUrl).into(bind.ivOperator)
        bind.root.singleClickListener {
            activity.data?.operator = item
            rowIndex.element = position
            // Refreshing every row lets the previously selected row rebind and drop its highlight.
            notifyDataSetChanged()
        }
        // Both branches set the check mark and background, because a recycled view keeps the
        // previous row's state.
        if (rowIndex.element == position) {
            bind.ivCheck.visible()
            bind.root.background = AppCompatResources.getDrawable(activity, R.drawable.round_blue_rectangle)
        } else {
            bind.ivCheck.hide()
            bind.root.background =
            AppCompatResources.getDrawable(activity, R.drawable.round_grey_bg_rectangle)
        }


    }
}
