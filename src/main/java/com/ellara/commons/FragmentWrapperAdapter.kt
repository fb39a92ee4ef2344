/*
 * Feeds a list of FragmentWrapper entries to a view pager, one page per entry, in list order. Page
 * titles come from the entries' string resources, and each fragment is created by matching its
 * class.
 */
package com.ellara.commons

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ellara.account.AccountBundlesFragment
import com.ellara.account.AccountReferralsFragment

class FragmentWrapperAdapter(private val ctx: Context, fm: FragmentManager, private val wrappers: List<FragmentWrapper>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Only the two account fragments can be built. Any other class in the list throws when its
        // page is requested, so a new page needs its own branch here.
        return when (val fragment = wrappers[position].fragment) {
            AccountBundlesFragment::class.java -> AccountBundlesFragment()
            AccountReferralsFragment::class.java -> AccountReferralsFragment()
            else -> throw IllegalStateException("No fragment found ${fragment.name}")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ctx.getString(wrappers[position].titleRes)
    }

    override fun getCount(): Int {
        return wrappers.size
    }
}
