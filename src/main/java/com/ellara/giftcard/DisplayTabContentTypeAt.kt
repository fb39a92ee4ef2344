/*
 * Looks up the operator at a position and returns what the content-type function yields for it.
 */
package com.ellara.giftcard

import com.ellara.mobiletopup.pojo.OperatorsPojo

class DisplayTabContentTypeAt(
    private val contentType: (item: Any) -> Any?,
    private val items: List<OperatorsPojo>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
