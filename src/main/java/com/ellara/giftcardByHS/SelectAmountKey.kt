/*
 * Adapts an index-and-item key function into an index-only one by reading the item at that index.
 */
package com.ellara.giftcardByHS

import com.ellara.mobiletopup.pojo.VariationsItem

internal class SelectAmountKey(
    private val key: (index: Int, item: VariationsItem?) -> Any,
    private val items: List<VariationsItem?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
