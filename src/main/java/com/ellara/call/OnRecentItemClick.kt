/*
 * Callbacks for actions on one recent-call entry. A delete also receives an item id.
 */
package com.ellara.call

import com.ellara.data.entities.RecentCall

interface OnRecentItemClick {
    fun onCallClicked(recentCall: RecentCall, isAtLastRecord:Boolean)
    fun onInfoClicked(recentCall: RecentCall)
    fun onMessageClicked(recentCall: RecentCall)
    fun onDeleteLogClicked(recentCall: RecentCall, itemId: Int)
}
