/*
 * Shows a list of strings in item_string rows, assigning each string to the row binding's string
 * variable.
 */
package com.ellara.destinations

import com.ellara.R
import com.ellara.commons.BaseAdapter
import com.ellara.databinding.ItemStringBinding

class DetailDestinationAdapter(
    val items: List<String>
) : BaseAdapter<ItemStringBinding, String>(
    itemLayout = R.layout.item_string,
    items = items
) {
    override fun bindView(binding: ItemStringBinding, item: String, position: Int) {
        binding.string = item
    }

}
