/*
 * A function that ignores its argument and always returns null.
 */
package com.ellara.giftcard

object DisplayTabNullKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
