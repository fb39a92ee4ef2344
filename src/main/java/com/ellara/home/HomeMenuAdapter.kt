/*
 * Binds each home menu row by setting its data and image, showing a new badge for some screens,
 * and sending taps to the view model's shortcut handler.
 */
package com.ellara.home

import android.view.View
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.visible
import com.ellara.commons.BaseAdapter
import com.ellara.databinding.ItemHomeMenuBinding

class HomeMenuAdapter(list: MutableList<HomeMenuItem>, private val activity: HomeActivity) : BaseAdapter<ItemHomeMenuBinding, HomeMenuItem>(R.layout.item_home_menu, list) {
    override fun bindView(binding: ItemHomeMenuBinding, item: HomeMenuItem, position: Int) {
        binding.item = item
        // sliderId is used directly as a drawable resource id.
        binding.imageView6.setImageResource(item.sliderId)

        // Only giftcard and transfer show the badge. INVISIBLE keeps the badge's space in every
        // other row.
        if (item.screenName == "giftcard" || item.screenName == "transfer")
            binding.tvNew.visible() else
            binding.tvNew.visibility = View.INVISIBLE


        binding.root.singleClickListener {
            activity.viewModel.onShortcutClick(item.screenName)
        }
    }

}
