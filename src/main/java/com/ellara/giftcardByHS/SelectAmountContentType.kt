package com.ellara.giftcardByHS

import com.ellara.mobiletopup.pojo.VariationsItem

internal class SelectAmountContentType(
    private val items: List<VariationsItem?>
) : (Int) -> Any? {
    // Items have no content type; the list is still read at the index.
    override fun invoke(index: Int): Any? {
        // The read keeps the same out-of-range failure as SelectAmountKey.
        items[index]
        return null
    }
}
