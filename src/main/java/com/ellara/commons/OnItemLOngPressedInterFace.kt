/*
 * Callback that receives a pressed recent call and its list position.
 */
package com.ellara.commons

import com.ellara.call.recents.RecentCallModel

interface OnItemLOngPressedInterFace {
    fun onItemPressed(recentCallModel: RecentCallModel, position: Int)
}
