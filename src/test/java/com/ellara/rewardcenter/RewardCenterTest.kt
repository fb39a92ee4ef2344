package com.ellara.rewardcenter

import com.ellara.ProductScreens
import com.ellara.Screens.idleUntil
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardCenterTest {
    /** Job 42, from the reward centre's link: the affordable reward is redeemed into balance; the dearer one stays locked. */
    @Test
    fun affordableRewardIsRedeemedAndTheDearerOneStaysLocked() {
        val user = "12015550421"
        val rewards = ProductScreens.start(user, "https://app.example/rewards-center") as RewardCenterActivity
        val balance = RestServer.balance(user)!!
        assertTrue(idleUntil { rewards.viewModel.rewardCenterData.value != null })
        // The second reward (450 points) is above the 100 points a new account holds.
        rewards.binding.rewardCenterSpinner.setSelection(1)
        assertTrue(idleUntil { !rewards.binding.btnRedeem.isEnabled })
        rewards.binding.rewardCenterSpinner.setSelection(0)
        assertTrue(idleUntil { rewards.binding.btnRedeem.isEnabled })
        rewards.binding.btnRedeem.performClick()
        assertTrue(idleUntil { rewards.binding.tvPoints.text.toString() == "0" })
        assertEquals(balance + 1, RestServer.balance(user)!!, 0.001)
        assertFalse(rewards.binding.btnRedeem.isEnabled)
    }
}
