/*
 * Collects shared string constants: keys such as MSISDN and PIN, the ON and OFF switch state
 * values, and TAG constants for first, last and purchased entries.
 */
package com.ellara.utils

object KeyConstant {
    const val CURRENCY_TYPE = "currencytype"
    const val MSISDN = "msisdn"
    const val PIN = "PIN"
    const val sharedPrefKey_allowedScreensList = "CarouselAllowedScreens"
    const val PREF_KEY_isIPV6MsgDisplay = "isIPV6MsgDisplay"

    const val SWITCH_STATE_ON = "ON"
    const val SWITCH_STATE_OFF = "OFF"

    /**
     * Each TAG constant holds a lowercase key string that differs from the constant's own name.
     */
    const val TAG_FIRST_PAID_CALL_PREF = "first_paidcall"
    const val TAG_LAST_PAID_CALL_PREF = "last_paidcall"
    const val TAG_FIRST_BUN_PREF = "first_bun"
    const val TAG_LAST_BUN_PREF = "last_bun"
    const val TAG_PURCHASED_PAYG_BUN_PREF = "purchased_payg_bun"
    const val TAG_PURCHASED_MON_BUN_PREF = "purchased_mon_bun"
    const val TAG_FIRST_INT_TOP_UP_PREF = "first_int_topup"
    const val TAG_LAST_INT_TOP_UP_PREF = "last_int_topup"


}
