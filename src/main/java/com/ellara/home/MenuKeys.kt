/*
 * Holds fixed string keys for menu entries as compile-time constants. Each value is its constant's
 * name in lowercase with underscores dropped, so REQUEST_TOP_UP becomes requesttopup and PLUS_ONE
 * becomes plusone.
 */
package com.ellara.home

object MenuKeys{
    const val CALL     = "call"
    const val BALANCE  = "balance"
    const val RATES    = "rates"
    const val MESSAGE  = "message"
    const val TOPUP    = "topup"

    const val MYCONTACTS  = "mycontacts"
    const val REWARDS     = "rewards"
    const val GIFT_CARD   = "giftcard"

    const val TRANSFER    = "transfer"
    const val REQUEST_TOP_UP = "requesttopup"
    const val BUNDLES     = "bundles"

    const val REWARD_CENTER = "rewardcenter"
    const val ACCOUNT     = "account"
    const val INVITE      = "invite"
    const val HELP        = "help"
    const val INAPP_TRANSFER = "inapptransfer"
    const val PROMOTIONS  = "promotions"
    const val PLUS_ONE    = "plusone"
    const val SETTINGS    = "settings"

}
