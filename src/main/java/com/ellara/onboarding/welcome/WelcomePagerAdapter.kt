/*
 * Supplies the five welcome carousel pages to a ViewPager2. Each page's strings are resolved once,
 * from the given context, when the adapter is built. createFragment turns the config at a position
 * into a WelcomeFragment. The list order is the page order, which WelcomeActivity's page callback
 * relies on for positions 0 and 4.
 */
package com.ellara.onboarding.welcome

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ellara.R

class WelcomePagerAdapter(fm: FragmentManager, lifeCycle: Lifecycle, context: Context) : FragmentStateAdapter(fm, lifeCycle) {

    /**
     * Five entries, indices 0 to 4; adding or removing one changes which index the activity must
     * treat as the last page.
     */
    private val configs = listOf(WelcomeConfig(context.getString(R.string.get_connected),
        context.getString(R.string.make_cheap_high_quality),
        R.drawable.ic_getconnected),
        WelcomeConfig(context.getString(R.string.top_up_loved_ones),
            context.getString(R.string.send_mobile_top_ups_to_any),
            R.drawable.internationaltopup),
        WelcomeConfig(
        context.getString(R.string.lowest_call_rates),
        context.getString(R.string.call_abroad_from),
            R.drawable.ic_coins_onboarding),
        WelcomeConfig(
        context.getString(R.string.great_value_bundles),
        context.getString(R.string.talk_for_longer),
            R.drawable.ic_nointernetneeded),
        WelcomeConfig(
        context.getString(R.string.international_top_up_on_board),
        context.getString(R.string.send_international_topups),
            R.drawable.ic_safeandsecure)
        )

    override fun getItemCount(): Int {
        // Returns five, so ViewPager2 asks createFragment only for positions 0 to 4.
        return configs.size
    }

    override fun createFragment(position: Int): Fragment {
        return WelcomeFragment.create(configs[position])
    }
}
