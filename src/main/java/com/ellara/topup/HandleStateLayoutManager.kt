/*
 * Lays out the card list vertically but reports that it can never scroll vertically.
 */
package com.ellara.topup

import androidx.recyclerview.widget.LinearLayoutManager

class HandleStateLayoutManager(context: TopUpByCardActivity) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
