/*
 * Lists the reward-center actions. Each pairs a numeric type from 1 to 5 with a button label
 * string and separate light and dark icon drawables.
 */
package com.ellara.utils.enums

import com.ellara.R

enum class RewardCenterEnum(val type: Int, val btnText: Int, val icon: Int, val iconDark: Int) {
    BUY_BUNDLE(1, R.string.explore_offer, R.drawable.ic_buy_welcome, R.drawable.ic_buy_welcome_dark),
    BUY_TOP_UP(2, R.string.topup, R.drawable.ic_topup_light, R.drawable.topup_grid_dark_icon),
    ENABLE_AUTO_TOP_UP(3, R.string.enable, R.drawable.ic_enable_topup_light, R.drawable.ic_enable_topup_dark),
    REFER_FRIEND(4, R.string.referAFriend, R.drawable.ic_refer_friend_light, R.drawable.referafriend_grid_dark_icon),
    MY_ACCOUNT(5, R.string.my_account, R.drawable.ic_complete_profile, R.drawable.ic_complete_profile_dark)
}
