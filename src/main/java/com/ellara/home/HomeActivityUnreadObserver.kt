/*
 * Forwards each unread-message count from LiveData to the activity's display method.
 */
package com.ellara.home

import androidx.lifecycle.Observer

internal class HomeActivityUnreadObserver(private val activity: HomeActivity) : Observer<Int> {
    override fun onChanged(unreadCount: Int) {
        activity.displayUnreadMessageCount(unreadCount)
    }
}
