/*
 * Holds a recent-call list together with delete-mode and clicked-item state.
 */
package com.ellara.call.recents

import com.ellara.data.entities.RecentCall

class RecentCallModel {
    var recentList: ArrayList<RecentCall> = arrayListOf()
    var mDeleteEnabled = false
    var mItemClicked = 10001
}
