/*
 * Maps a grid position to a key by applying the key function to that operator.
 */
package com.ellara.giftcard

import com.ellara.mobiletopup.pojo.OperatorsPojo

class DisplayTabKeyAt(
    private val key: (item: Any) -> Any,
    private val items: List<OperatorsPojo>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
