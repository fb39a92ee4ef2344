package com.ellara.utils.enums

import com.ellara.R

/**
 * Content of Dialogs.showSatisfactionDialog: header icon, title, dialog title and description
 * (string resources; null leaves the part out) and the OK button's text.
 */
enum class InfoDialogDataEnums(
    val icon: Int?,
    val title: Int?,
    val dialogTitle: Int?,
    val des: Int,
    val okBtnText: Int
) {
    SATISFACTORY(R.drawable.ic_safeandsecure, null, R.string._100_satisfaction_guaranteed, R.string.safe_secure_payment_with_256_bit_ssl_connection, R.string.ok),
    REWARD_BONUS(R.drawable.ic_refer_friend_light, null, R.string.referAFriend, R.string.complete_your_transaction_to_get_3_bonus, R.string.ok),
    REFER_A_FRIEND_INFO_DIALOG(R.drawable.ic_refer_friend_light, null, R.string.you_both_get_a_3_bonus, R.string.getABonus, R.string.ok),
    REWARD_POINTS_TERM_AND_CONDITIONS(null, null, null, R.string.terms_and_cond, R.string.ok),
    REWARD_POINTS_SECURE_PAYMENT(R.drawable.ic_safeandsecure, R.string.safe_secure_payment_with_256_bit_ssl_connection, null, R.string.safe_secure_payment_with_256_bit_ssl_connection, R.string.ok)
}
