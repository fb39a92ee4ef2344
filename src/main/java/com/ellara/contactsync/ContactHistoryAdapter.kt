/*
 * Feeds a two-page ViewPager2 with history fragments: page 0 shows recent calls and page 1 shows
 * recent messages, each built with the other list null so every fragment renders one kind only.
 */
package com.ellara.contactsync

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ellara.data.entities.Chat
import com.ellara.data.entities.RecentCall

class ContactHistoryAdapter(
    fm: FragmentActivity?,
    private val recentCall: List<RecentCall>?,
    private val recentMessage: List<Chat>?,
) : FragmentStateAdapter(fm!!) {

    companion object {
        private const val NUM_TABS = 2
    }

    /**
     * Any position other than 1 falls back to the call page, though getItemCount limits positions
     * to 0 and 1.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ContactHistoryFragment.newInstance(recentCall, null)
        1 -> ContactHistoryFragment.newInstance(null, recentMessage)
        else -> ContactHistoryFragment.newInstance(recentCall, null)
    }

    override fun getItemCount(): Int = NUM_TABS
}
