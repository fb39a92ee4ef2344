package com.ellara.rewardcenter

import android.view.View
import android.widget.TextView
import com.ellara.ProductScreens
import com.ellara.ProductScreens.later
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.Screens.touch
import com.ellara.home.scrolledTo
import com.ellara.plusone.PlusOneActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Native graphics: the legacy shadows drop a paint's typeface when text is laid out (the refer screen's bold bonus). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardCenterTest {
    /** From the reward centre's link: the ways to earn points are listed; the affordable reward is redeemed into balance, its result readable on its card; the dearer one stays locked. */
    @Test
    fun affordableRewardIsRedeemedAndTheDearerOneStaysLocked() {
        val user = "12015550421"
        val rewards = ProductScreens.start(user, "https://app.example/rewards-center") as RewardCenterActivity
        val balance = RestServer.balance(user)!!
        assertTrue(idleUntil { rewards.viewModel.rewardCenterData.value != null })
        val ways = rewards.binding.rewardList
        assertTrue(idleUntil { ways.childCount > 0 })
        assertTrue(rewards.binding.textView83.text.isNotBlank() && ways.getChildAt(0).height > 0)
        assertEquals(rewards.viewModel.rewardCenterData.value!!.loyaltyCampaigns!![0]!!.loyaltyName,
            ways.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        // The second reward (450 points) is above the 100 points a new account holds.
        rewards.binding.rewardCenterSpinner.setSelection(1)
        assertTrue(idleUntil { !rewards.binding.btnRedeem.isEnabled })
        rewards.binding.rewardCenterSpinner.setSelection(0)
        assertTrue(idleUntil { rewards.binding.btnRedeem.isEnabled })
        touch(rewards, rewards.binding.btnRedeem, 500)
        assertTrue(idleUntil { rewards.binding.tvPoints.text.toString() == "0" })
        // The result stands on its own card, readable on it.
        assertTrue(Screens.contrast(ShadowDialog.getLatestDialog().findViewById(R.id.desc)) >= 4.5)
        assertEquals(balance + 1, RestServer.balance(user)!!, 0.001)
        assertFalse(rewards.binding.btnRedeem.isEnabled)
    }

    /** From home's wheel: the reward item opens the reward centre, where each campaign's button opens its own screen. */
    @Test
    fun eachCampaignOpensItsOwnScreen() {
        val rewards = ProductScreens.open("12015550422", "rewards") as RewardCenterActivity
        val list = rewards.binding.rewardList
        assertTrue(idleUntil { list.adapter?.itemCount == 2 })
        assertTrue(rewards.binding.include.tvTitle.isShown) // the header names the screen
        for ((row, screen) in listOf(0 to TopUpAmountActivity::class.java, 1 to PlusOneActivity::class.java)) {
            later()
            list.scrollToPosition(row)
            assertTrue(idleUntil { list.findViewHolderForAdapterPosition(row) != null })
            val item = list.findViewHolderForAdapterPosition(row)!!.itemView
            val button = item.findViewById<View>(R.id.btn_rewardbtn)
            assertEquals(screen, Screens.touch(rewards, scrolledTo(button), 500).javaClass)
        }
    }
}
