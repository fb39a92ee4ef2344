/*
 * Vertical list layout whose vertical scrolling is always turned off.
 */
package com.ellara.topup

import androidx.recyclerview.widget.LinearLayoutManager

class SetAdyenCardsLayoutManager(context: TopUpByCardActivity) : LinearLayoutManager(context) {
	override fun canScrollVertically(): Boolean {
		return false
	}
}
