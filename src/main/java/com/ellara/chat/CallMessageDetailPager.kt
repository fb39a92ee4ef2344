/*
 * Feeds a two-tab pager for one recipient. Tab 0 is call history and tab 1 is message history, and
 * both get the same recipient in a bundle under "recipientInfo_obj". The tab titles come from
 * string resources and also set the page count.
 */
package com.ellara.chat

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ellara.R

class CallMessageDetailPager(fragmentManager: FragmentManager, behavior: Int, activity: Activity, _recipientInfo: RecipientInfo) : FragmentPagerAdapter(fragmentManager, behavior) {
    private val recipientInfo: RecipientInfo = _recipientInfo
    private val titles: Array<String?>

    init {
        // The array has two slots, so getCount returns 2 and the pager shows exactly two pages.
        titles = arrayOfNulls(2)
        titles[0] = activity.getString(R.string.calls)
        titles[1] = activity.getString(R.string.messages)
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putParcelable("recipientInfo_obj", recipientInfo)
        // Both fragments are built on every call, but only the one for the requested position is
        // returned.
        val callHistfragment: Fragment = CallHistoryFragment()
        callHistfragment.arguments = bundle
        val msgHistfragment: Fragment = MessageHistoryFragment()
        msgHistfragment.arguments = bundle
        // Any position other than 0 gets the message history fragment.
        if (position == 0) {
            return callHistfragment
        }
        return msgHistfragment
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
