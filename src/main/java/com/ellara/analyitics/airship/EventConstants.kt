/*
 * Defines the fixed event names and event-name templates as compile-time string constants in one
 * singleton object, which holds no state and runs no logic. Plain entries are complete names.
 * Entries with `%s` markers are `java.util.Formatter` patterns: `String.format` fills the markers
 * left to right, one argument each. Related events are grouped by a shared prefix, such as
 * `cart_gc_`, `buy_fail_gc_`, `itopfail_` or `bun_`. Several differently named constants hold the
 * same text, so the value a name carries, not the constant chosen, decides which event results.
 */
package com.ellara.analyitics.airship

/**
 * Each entry is a `const val`, so Kotlin copies its text into every place that reads it. Changing
 * a value therefore takes effect only in code that is compiled again against this object.
 */
object EventConstants {
    /**
     * Entries with no `%` are complete names. `String.format` returns them unchanged, and it
     * ignores any extra arguments passed with them.
     */
    const val VIEW_HOME_APP = "view_home_app"
    const val VIEW_MYCART_APP = "view_cart_app"
    const val VIEW_MESSAGE_CENTRE_APP = "view_message_centre_app"
    const val VIEW_SETTINGS_APP = "view_settings_app"
    const val VIEW_HELP_APP = "view_help_app"
    const val VIEW_DISPLAY_APP = "view_display_app"
    const val VIEW_MY_ACCOUNT_APP = "view_myaccount_app"
    const val VIEW_MYSUBS_APP = "view_mysubs_app"
    const val VIEW_PAYMENT_HISTORY_APP = "view_payment_history_app"
    const val VIEW_PAYMENT_METHOD_APP = "view_payment_methods_app"
    const val VIEW_REFER_APP = "view_refer_app"
    /**
     * First of the one-argument templates. `String.format(VIEW_BUN_RATE_APP, "abc")` gives
     * `"bun_rate_abc_app"`. `Formatter` inserts the argument exactly as given, with no case change
     * or escaping, and a null argument becomes the text `"null"`.
     */
    const val VIEW_BUN_RATE_APP = "bun_rate_%s_app"
    const val VIEW_GC_APP = "view_gc_app"
    const val VIEW_GC_ALLCAT_APP = "view_gc_allcat_app"
    /**
     * Holds the same text as `VIEW_GC_SUB_CATEGORY_APP`. With the same argument, either constant
     * produces an identical event name.
     */
    const val VIEW_GC_CATEGORY_APP = "view_gc_%s_app"
    const val VIEW_GC_SUB_CATEGORY_APP = "view_gc_%s_app"
    /**
     * Arguments fill the markers in order. `("a", "b")` gives `"view_gc_a_b_app"`, and `("b",
     * "a")` gives a different name. Passing fewer arguments than markers makes `String.format`
     * throw `MissingFormatArgumentException`.
     */
    const val VIEW_GC_SUB_CATEGORY_PRPDUCT_APP = "view_gc_%s_%s_app"
    const val VIEW_TOPUP_RATE_APP = "topup_rate_%s_app"
    const val VIEW_TOPUP_APP = "view_topup_app"
    const val VIEW_TOPUP_METHOD_APP = "view_topup_{card}_app"
    const val VIEW_CALL_APP = "view_call_app"
    const val VIEW_SMS_APP = "view_sms_app"
    const val VIEW_CALL_KEYBOARD = "view_call_keypad"
    const val VIEW_CALL_RECENT = "view_call_recent"
    const val VIEW_CALL_RATE_APP = "call_rate_%s_app"
    const val VIEW_ITOP_RATE_APP = "itop_rate_%s_app"
    const val VIEW_CONTACT_APP = "view_contacts_app"
    const val VIEW_RATES_APP = "view_rates_app"
    const val VIEW_RATES_POPULAR_APP = "view_rates_popular_app"
    const val VIEW_INAPP_TRANSFER = "view_inapp_transfer"
    const val EVENT_RATE_US_APP = "view_rateus_app"
    const val VIEW_BAL_THRESH_APP = "view_bal_thresh_app"
    const val VIEW_NOTIFICATION_APP = "view_notifications_app"
    /**
     * The `cart_gc_` entries vary only in how many markers they carry. `CART_GC_AMOUNT_ANY_APP`,
     * `CART_GC_CATEGORY_ANY_APP`, `CART_GC_COUNTRY_ANY_APP` and `CART_GC_SUBCATEGORY_ANY_APP` all
     * hold `"cart_gc_%s_any_app"`. `CART_GC_CATEGORY_AMOUNT_APP`, `CART_GC_CATEGORY_COUNTRY_APP`
     * and `CART_GC_SUBCATEGORY_COUNTRY_APP` all hold `"cart_gc_%s_%s_app"`.
     */
    const val CART_GC_ANY_APP = "cart_gc_any_app"
    const val CART_GC_AMOUNT_ANY_APP = "cart_gc_%s_any_app"
    const val CART_GC_CATEGORY_AMOUNT_APP = "cart_gc_%s_%s_app"
    const val CART_GC_CATEGORY_ANY_APP = "cart_gc_%s_any_app"
    /**
     * Three arguments in order. `("x", "y", "z")` gives `"cart_gc_x_y_z_app"`.
     * `CART_GC_SUBCATEGORY_AMOUNT_COUNTRY_APP` holds the same text.
     */
    const val CART_GC_CATEGORY_AMOUNT_COUNTRY_APP = "cart_gc_%s_%s_%s_app"
    const val CART_GC_CATEGORY_COUNTRY_APP = "cart_gc_%s_%s_app"
    const val CART_GC_COUNTRY_ANY_APP = "cart_gc_%s_any_app"
    /**
     * Arguments that contain underscores can make two events look alike. This template with `("a",
     * "b")` and `"cart_gc_%s_any_app"` with `"a_b"` both give `"cart_gc_a_b_any_app"`.
     */
    const val CART_GC_SUBCATEGORY_AMOUNT_ANY_APP = "cart_gc_%s_%s_any_app"
    const val CART_GC_SUBCATEGORY_AMOUNT_COUNTRY_APP = "cart_gc_%s_%s_%s_app"
    const val CART_GC_SUBCATEGORY_ANY_APP = "cart_gc_%s_any_app"
    const val CART_GC_SUBCATEGORY_COUNTRY_APP = "cart_gc_%s_%s_app"
    const val VIEW_BUNDLES_POPULAR_APP = "view_bun_popular_app"
    const val VIEW_INTTOP_RECENT_APP = "view_itop_recent_app"
    const val VIEW_INTTOP_SUMMARY_APP = "view_itop_summary_app"
    const val VIEW_INTTOP_SUMMARY_ADD_CARD_APP = "view_itop_summary_addcard_app"
    const val VIEW_INTTOP_SUMMARY_METHOD_APP = "view_itop_summary_%s_app"
    const val VIEW_INTTOP_PAYSELECT_APP = "view_itop_payselect_app"
    const val VIEW_REQ_ITOP = "view_req_itop"
    const val VIEW_TOPUP_ORDER_SUM_ADDCARD_APP = "view_topup_order_sum_addcard_app"
    const val VIEW_TOPUP_ORDER_SUM_METHOD_APP = "view_topup_order_sum_%s_app"
    const val VIEW_BUN_ORDER_SUM_ADDCARD_APP = "view_bun_order_sum_addcard_app"
    const val VIEW_BUN_ORDER_SUM_METHOD_APP = "view_bun_order_sum_%s_app"
    const val VIEW_BUN_PAYMENT_METHOD_APP = "view_bun_payment_method_app"
    const val BALANCE_THRESHOLD_ON = "balance_threshold_on"
    const val BALANCE_THRESHOLD_OFF = "balance_threshold_off"
    const val TOPUP_ANY_APP = "topup_any_app"
    /**
     * `TOPUP_ORIG_APP` holds this same text, so the resulting name depends only on the argument.
     * `TOPUP_FAIL_AMOUNT_APP`, `TOPUP_FAIL_ORIG_APP` and `TOPUP_FAIL_ANY_METHOD_APP` likewise
     * share `"topup_fail_%s_app"`.
     */
    const val TOPUP_AMOUNT_APP = "topup_%s_app"
    const val TOPUP_FAIL_AMOUNT_ORIG_APP = "topup_fail_%s_%s_app"
    const val TOPUP_FAIL_AMOUNT_APP = "topup_fail_%s_app"
    const val TOPUP_ORIG_APP = "topup_%s_app"
    const val TOPUP_FAIL_ORIG_APP = "topup_fail_%s_app"
    const val TOPUP_AMOUNT_ORIG_APP = "topup_%s_%s_app"
    /**
     * The literal word `any` sits before the marker here. `TOPUP_ORIG_METHOD_APP` adds a second
     * marker after it, so `("p", "q")` gives `"topup_any_p_q_app"`.
     */
    const val TOPUP_ANY_METHOD_APP = "topup_any_%s_app"
    const val TOPUP_FAIL_ANY_APP = "topup_fail_any_app"
    const val TOPUP_FAIL_ANY_METHOD_APP = "topup_fail_%s_app"
    const val TOPUP_ORIG_METHOD_APP = "topup_any_%s_%s_app"
    const val TOPUP_FAIL_ORIG_METHOD_APP = "topup_fail_%s_%s_any_app"
    /**
     * The `pay_` and `payfail_` entries end straight after their last marker, without the `_app`
     * suffix most other entries carry.
     */
    const val PAY_FAIL_ANY_METHOD = "payfail_any_%s"
    const val PAY_ANY_ORIG_METHOD = "pay_any_%s_%s"
    const val PAY_FAIL_ANY_ORIG_METHOD = "payfail_any_%s_%s"
    const val PAY_ANY_METHOD = "pay_any_%s"
    /**
     * The `buy_gc_` entries follow the `cart_gc_` pattern and add two card variants.
     * `BUY_GC_CARD_ANY_APP` shares `"buy_gc_%s_any_app"` with four other one-argument entries, and
     * `BUY_GC_COUNTRY_CARD_ANY_APP` shares its text with `BUY_GC_SUB_CATEGORY_AMOUNT_ANY_APP`.
     */
    const val BUY_GC_ANY_APP = "buy_gc_any_app"
    const val BUY_GC_CARD_ANY_APP = "buy_gc_%s_any_app"
    const val BUY_GC_AMOUNT_ANY_APP = "buy_gc_%s_any_app"
    const val BUY_GC_CATEGORY_AMOUNT_APP = "buy_gc_%s_%s_app"
    const val BUY_GC_CATEGORY_ANY_APP = "buy_gc_%s_any_app"
    const val BUY_GC_CATEGORY_AMOUNT_COUNTRY_APP = "buy_gc_%s_%s_%s_app"
    const val BUY_GC_CATEGORY_COUNTRY_APP = "buy_gc_%s_%s_app"
    const val BUY_GC_COUNTRY_ANY_APP = "buy_gc_%s_any_app"
    const val BUY_GC_SUB_CATEGORY_AMOUNT_ANY_APP = "buy_gc_%s_%s_any_app"
    const val BUY_GC_SUB_CATEGORY_AMOUNT_COUNTRY_APP = "buy_gc_%s_%s_%s_app"
    const val BUY_GC_SUB_CATEGORY_ANY_APP = "buy_gc_%s_any_app"
    const val BUY_GC_SUB_CATEGORY_COUNTRY_APP = "buy_gc_%s_%s_app"
    const val BUY_GC_COUNTRY_CARD_ANY_APP = "buy_gc_%s_%s_any_app"
    /**
     * Each `buy_fail_gc_` entry matches the `buy_gc_` entry of the same position above, with
     * `buy_fail_gc_` in place of `buy_gc_`. For example, `BUY_GC_CATEGORY_AMOUNT_COUNTRY_APP` with
     * `("x", "y", "z")` gives `"buy_gc_x_y_z_app"`, and this group's counterpart gives
     * `"buy_fail_gc_x_y_z_app"`.
     */
    const val BUY_FAIL_GC_ANY_APP = "buy_fail_gc_any_app"
    const val BUY_FAIL_GC_CARD_ANY_APP = "buy_fail_gc_%s_any_app"
    const val BUY_FAIL_GC_AMOUNT_ANY_APP = "buy_fail_gc_%s_any_app"
    const val BUY_FAIL_GC_CATEGORY_AMOUNT_APP = "buy_fail_gc_%s_%s_app"
    const val BUY_FAIL_GC_CATEGORY_ANY_APP = "buy_fail_gc_%s_any_app"
    const val BUY_FAIL_GC_CATEGORY_AMOUNT_COUNTRY_APP = "buy_fail_gc_%s_%s_%s_app"
    const val BUY_FAIL_GC_CATEGORY_COUNTRY_APP = "buy_fail_gc_%s_%s_app"
    const val BUY_FAIL_GC_COUNTRY_ANY_APP = "buy_fail_gc_%s_any_app"
    const val BUY_FAIL_GC_SUB_CATEGORY_AMOUNT_ANY_APP = "buy_fail_gc_%s_%s_any_app"
    const val BUY_FAIL_GC_SUB_CATEGORY_AMOUNT_COUNTRY_APP = "buy_fail_gc_%s_%s_%s_app"
    const val BUY_FAIL_GC_SUB_CATEGORY_ANY_APP = "buy_fail_gc_%s_any_app"
    const val BUY_FAIL_GC_SUB_CATEGORY_COUNTRY_APP = "buy_fail_gc_%s_%s_app"
    const val BUY_FAIL_GC_COUNTRY_CARD_ANY_APP = "buy_fail_gc_%s_%s_any_app"
    /**
     * `_to_` separates the two markers. `MYCART_ORIG_DEST_ANY_APP` with `("a", "b")` gives
     * `"cart_a_to_b_any_app"`, while `MYCART_DEST_ANY_APP` with `"b"` gives `"cart_to_b_any_app"`.
     */
    const val MYCART_ORIG_ANY_APP = "cart_%s_any_app"
    const val MYCART_ORIG_DEST_ANY_APP = "cart_%s_to_%s_any_app"
    const val MYCART_ORIG_DEST_OPERATOR_APP = "cart_%s_to_%s_%s_any_app"
    const val MYCART_DEST_ANY_APP = "cart_to_%s_any_app"
    const val MYCART_DEST_OPERATOR_APP = "cart_to_%s_%s_any_app"
    /**
     * The `checkout_gc_` entries repeat the `cart_gc_` layout. The amount, category, destination
     * and sub-category one-argument variants all hold `"checkout_gc_%s_any_app"`.
     */
    const val CHECKOUT_GC_ANY_APP = "checkout_gc_any_app"
    const val CHECKOUT_GC_AMOUNT_ANY_APP = "checkout_gc_%s_any_app"
    const val CHECKOUT_GC_CATEGORY_ANY_APP = "checkout_gc_%s_any_app"
    const val CHECKOUT_GC_CATEGORY_AMOUNT_COUNTY_APP = "checkout_gc_%s_%s_%s_app"
    const val CHECKOUT_GC_CATEGORY_AMOUNT_APP = "checkout_gc_%s_%s_app"
    const val CHECKOUT_GC_DEST_ANY_APP = "checkout_gc_%s_any_app"
    const val CHECKOUT_GC_CATEGORY_DEST_APP = "checkout_gc_%s_%s_app"
    const val CHECKOUT_GC_SUB_CATEGORY_ANY_APP = "checkout_gc_%s_any_app"
    const val CHECKOUT_GC_SUB_CATEGORY_DEST_APP = "checkout_gc_%s_%s_app"
    const val CHECKOUT_GC_SUB_CATEGORY_AMOUNT_ANY_APP = "checkout_gc_%s_%s_any_app"
    const val CHECKOUT_GC_SUB_CATEGORY_AMOUNT_DEST_APP = "checkout_gc_%s_%s_%s_app"

    /**
     * The call entries carry no `_app` suffix. `CALL_ORIG_APP` with `"a"` gives `"call_orig_a"`.
     */
    const val CALL_ORIG_APP = "call_orig_%s"
    const val CALL_DEST_APP = "call_dest_%s"
    const val CALL_ANY_APP = "call_any"
    const val INTTOP_ANY_APP = "itop_any_app"
    /**
     * The value spells the word as `orig` even though the constant name says `ORG`. With `"a"` it
     * gives `"itop_orig_a_any_app"`.
     */
    const val INTTOP_ORG_APP = "itop_orig_%s_any_app"
    const val INTTOP_PAYMENT_APP = "itop_%s_any_app"
    const val INTTOP_TO_DEST_APP = "itop_to_%s_any_app"
    const val INTTOP_DEST_OPERATOR_APP = "itop_to_%s_%s_any_app"
    const val INTTOP_CATEGORY_PAYMENT_APP = "itop_%s_%s_any_app"
    /**
     * `INTTOP_ORIG_DEST_APP` and `INTTOP_METHOD_DEST_ANY_APP` further down hold this same
     * `"itop_%s_to_%s_any_app"`. `INTTOP_CATEGORY_PAYMENT_APP` holds the same text as
     * `INTTOP_CATEGORY_ORIG_APP`.
     */
    const val INTTOP_CATEGORY_DEST_APP = "itop_%s_to_%s_any_app"
    const val INTTOP_CATEGORY_DEST_OPERATOR_APP = "itop_%s_to_%s_%s_any_app"

    /**
     * The two markers sit around `_to_`. `("a", "b")` gives `"call_a_to_b"`, and
     * `END_CALL_ORIG_DEST_APP` gives `"end_call_a_to_b"`.
     */
    const val CALL_ORIG_TO_DEST = "call_%s_to_%s"
    const val END_CALL_APP = "end_call_any"
    const val END_CALL_DEST_COUNTRY_APP = "end_call_dest_%s"
    const val END_CALL_ORIG_COUNTRY_APP = "end_call_orig_%s"
    const val END_CALL_ORIG_DEST_APP = "end_call_%s_to_%s"
    const val OB_CALL_APP = "ob_call_app"
    const val OB_INTTOP_APP = "ob_inttop_app"

    const val ADD_PICTURE = "add_picture"
    const val ADD_BIRTHDAY = "add_birthday"
    const val TAG_SIGN_UP = "signup_app"
    const val TAG_SKIP_WELCOME_CAROUSAL = "skip_welcome_carousal"
    /**
     * The theme and layout entries are bare words with no prefix or suffix.
     */
    const val TAG_DARK_THEME = "dark"
    const val TAG_LIGHT_THEME = "light"
    const val TAG_WHEEL_LAYOUT = "wheel"
    const val TAG_GRID_LAYOUT = "grid"

    const val TAG_ALLOW_CONTACTS = "allow_contacts"
    const val TAG_ALLOW_PUSH = "allow_push"
    const val TAG_NOT_ALLOW_PUSH = "not_allow_push"
    const val TAG_ALLOW_MIC = "allow_mic"
    /**
     * Holds `"balance_thresh_on"`, while `BALANCE_THRESHOLD_ON` holds `"balance_threshold_on"`.
     * The two are distinct event names.
     */
    const val TAG_BALANCE_THRESHOLD = "balance_thresh_on"
    const val TAG_ENABLE_SMS = "enable_sms"
    const val TAG_DISABLE_SMS = "disable_sms"
    const val INTTOP_ORIG_METHOD_ANY_APP = "itop_orig_%s_%s_any_app"
    const val INTTOP_ORIG_DEST_APP = "itop_%s_to_%s_any_app"
    const val INTTOP_ORIG_DEST_NAME_APP = "itop_%s_to_%s_%s_any_app"
    const val INTTOP_METHOD_DEST_ANY_APP = "itop_%s_to_%s_any_app"
    const val VIEW_OFFERS_APP = "view_offers_app"
    /**
     * The offer entries use the `orig_` and `dest_` words to mark a one-sided argument. The
     * two-sided forms join their arguments with a single underscore: `VIEW_OFFERS_ORIG_DEST` with
     * `("a", "b")` gives `"view_offers_a_b"`.
     */
    const val VIEW_OFFERS_DEST = "view_offers_dest_%s"
    const val VIEW_OFFERS_ORIG = "view_offers_orig_%s"
    const val VIEW_OFFERS_ORIG_DEST = "view_offers_%s_%s"
    const val TAPPED_OFFER_DEST = "tapped_offer_dest_%s"
    const val TAPPED_OFFER_ORIG = "tapped_offer_orig_%s"
    const val TAPPED_OFFER_ORIG_DEST = "tapped_offer_%s_%s"
    const val TAPPED_OFFER_ANY = "tapped_offer_any"
    const val ITOP_TAPPED_OFFER_ANY = "itop_tapped_offer_any"
    const val VIEW_OFFERS_COUNTRY_APP = "view_offers_%s_app"
    const val ALERT_OFFER_DEST = "alert_offer_dest_%s"
    const val ALERT_OFFER_ORIG = "alert_offer_orig_%s"
    const val ALERT_OFFER_ORIG_DEST = "alert_offer_%s_%s"
    const val ALERT_OFFER_INTTOP_COUNTRY = "alert_offer_inttop_%s"
    const val ALERT_OFFER_ANY_APP = "alert_offer_any_app"

    /**
     * `BUN_ORIG_DEST_APP` with `("a", "b")` gives `"bun_a_b_app"`. The `wel` forms put a third
     * marker after `_wel_`, so `("a", "b", "c")` gives `"bun_a_b_wel_c_app"`.
     */
    const val BUN_ORIG_DEST_APP = "bun_%s_%s_app"
    const val BUN_ORIG_DEST_WELCOME_METHOD_APP = "bun_%s_%s_wel_%s_app"
    const val BUN_ORIG_WELCOME_METHOD_APP = "bun_orig_%s_wel_%s_app"
    const val BUN_DEST_WELCOME_METHOD_APP = "bun_dest_%s_wel_%s_app"
    /**
     * The `bunfail_` entries mirror the bundle ones. Forms ending `_wel_app` take no method
     * argument, and forms ending `_wel_%s_app` take one.
     */
    const val BUNFAIL_ORIG_DEST_APP = "bunfail_%s_%s_app"
    const val BUNFAIL_ORIG_DEST_WEL_APP = "bunfail_%s_%s_wel_app"
    const val BUNFAIL_ORIG_DEST_WEL_METHOD_APP = "bunfail_%s_%s_wel_%s_app"
    const val BUNFAIL_ORIG_WEL_APP = "bunfail_orig_%s_wel_app"
    const val BUNFAIL_ORIG_WEL_METHOD_APP = "bunfail_orig_%s_wel_%s_app"
    const val BUNFAIL_DEST_WEL_APP = "bunfail_dest_%s_wel_app"
    const val BUNFAIL_DEST_WEL_METHOD_APP = "bunfail_dest_%s_wel_%s_app"
    const val BUNFAIL_METHOD_APP = "bunfail_%s_app"
    const val BUNFAIL_ORIG_APP = "bunfail_orig_%s_app"
    const val BUNFAIL_DEST_APP = "bunfail_dest_%s_app"
    const val VIEW_BUN_ANY_APP = "bun_any_app"
    const val VIEW_BUN_ANY_DEST_APP = "bun_dest_%s_app"
    /**
     * This entry starts with `view_bun_`, while `VIEW_BUN_ANY_DEST_APP` above starts with `bun_`.
     * With `"a"`, they give `"view_bun_dest_a_app"` and `"bun_dest_a_app"`.
     */
    const val VIEW_BUN_DEST_APP = "view_bun_dest_%s_app"
    const val VIEW_BUN_METHOD_APP = "bun_%s_app"
    const val VIEW_BUN_ORIG_DEST_APP = "view_bun_%s_%s_app"
    const val VIEW_BUN_ORIG_APP = "view_bun_orig_%s_app"
    const val VIEW_BUN_ORIG_ANY_APP = "bun_orig_%s_app"
    const val ITOP_WEL_ANY_APP = "itop_wel_any_app"
    const val ITOP_WEL_ORIG_TO_DEST_ANY_APP = "itop_wel_%s_to_%s_any_app"
    const val ITOP_WEL_TO_DEST_ANY_APP = "itop_wel_to_%s_any_app"
    /**
     * Failure names use `itopfail` as one token, not `itop_fail`. `INTTOP_FAIL_OPERATOR_ANY_APP`
     * and `INTTOP_FAIL_METHOD_ANY_APP` share `"itopfail_%s_any_app"`.
     */
    const val INTTOP_FAIL_ANY_APP = "itopfail_any_app"
    const val INTTOP_FAIL_OPERATOR_ANY_APP = "itopfail_%s_any_app"
    const val INTTOP_FAIL_METHOD_ANY_APP = "itopfail_%s_any_app"
    const val INTTOP_FAIL_ORIG_ANY_APP = "itopfail_orig_%s_any_app"
    const val INTTOP_FAIL_WEL_ANY_APP = "itopfail_wel_any_app"
    const val INTTOP_FAIL_WEL_ORIG_TO_DEST_ANY_APP = "itopfail_wel_%s_to_%s_any_app"
    const val INTTOP_FAIL_DEST_ANY_APP = "itopfail_to_%s_any_app"
    const val INTTOP_FAIL_DEST_OPERATOR_ANY_APP = "itopfail_to_%s_%s_any_app"
    const val INTTOP_FAIL_WEL_TO_DEST_ANY_APP = "itopfail_wel_to_%s_any_app"
    const val INTTOP_FAIL_ORIG_DEST_ANY_APP = "itopfail_%s_to_%s_any_app"
    const val INTTOP_FAIL_WEL_ORIG_TO_DEST_OPERATOR_ANY_APP = "itopfail_wel_%s_to_%s_%s_any_app"
    /**
     * `INTTOP_FAIL_ORIG_DEST_OPERATOR_ANY_APP` holds this same three-marker text.
     * `INTTOP_FAIL_ORIG_DEST_ANY_APP` and `INTTOP_FAIL_METHOD_DEST_ANY_APP` share the two-marker
     * `_to_` form.
     */
    const val INTTOP_FAIL_ORIG_TO_DEST_OPERATOR_ANY_APP = "itopfail_%s_to_%s_%s_any_app"
    const val INTTOP_FAIL_ORIG_DEST_OPERATOR_ANY_APP = "itopfail_%s_to_%s_%s_any_app"
    const val INTTOP_FAIL_ORIG_METHOD_ANY_APP = "itopfail_orig_%s_%s_any_app"
    const val INTTOP_FAIL_METHOD_DEST_ANY_APP = "itopfail_%s_to_%s_any_app"
    const val BUNFAIL_WEL_ANY_APP = "bunfail_wel_any_app"
    const val BUNFAIL_WEL_ANY_METHOD_APP = "bunfail_wel_any_%s_app"
    const val BUNFAIL_ANY_APP = "bunfail_any_app"

    const val INTTOP_CATEGORY_APP = "itop_%s_any_app"
    const val INTTOP_CATEGORY_ORIG_APP = "itop_%s_%s_any_app"
    const val INTTOP_CATEGORY_ORIG_DEST_APP = "itop_%s_%s_to_%s_any_app"
    /**
     * Takes four arguments and ends in plain `_app` rather than `_any_app`. `("c", "a", "b", "d")`
     * gives `"itop_c_a_to_b_d_app"`.
     */
    const val INTTOP_CATEGORY_ORIG_DEST_OPERATOR_APP = "itop_%s_%s_to_%s_%s_app"

    const val TAG_BUN_WELCOME_ORIG_APP = "bun_orig_%s_wel_app"
    const val TAG_BUN_WELCOME_DEST_APP = "bun_dest_%s_wel_app"
    const val TAG_BUN_WELCOME_ORIG_TO_DEST_APP = "bun_%s_to_%s_wel_app"
    const val TAG_BUN_WELCOME_FAIL_APP = "bun_welcome_fail_app"
    const val TAG_BUN_WELCOME_FAIL_METHOD_APP = "bun_welcome_fail_%s_app"
    const val TAG_BUN_WELCOME_CANCEL_APP = "bun_welcome_cancel_app"

    /**
     * The main-screen view names end in `_main_app`. `VIEW_ITOP_ORIG_TO_DEST_MAIN_APP` with `("a",
     * "b")` gives `"view_itop_a_to_b_main_app"`.
     */
    const val VIEW_ITOP_ORIG_MAIN_APP = "view_itop_orig_%s_main_app"
    const val VIEW_ITOP_TO_DEST_MAIN_APP = "view_itop_to_%s_main_app"
    const val VIEW_ITOP_MAIN_APP = "view_itop_main_app"

    const val VIEW_ITOP_ORIG_TO_DEST_MAIN_APP = "view_itop_%s_to_%s_main_app"
    const val VIEW_ITOP_ORIG_PROD_APP = "view_itop_orig_%s_prod_app"

    /**
     * No `_app` suffix; the marker closes the name. With `"c"` it gives `"view_itop_any_prod_c"`.
     */
    const val VIEW_ITOP_ANY_PROD_CATEGORY = "view_itop_any_prod_%s"

    const val VIEW_ITOP_ANY_PROD_APP = "view_itop_any_prod_app"
    const val VIEW_ITOP_TO_DEST_PROD_CATEGORY = "view_itop_to_%s_prod_%s"
    /**
     * The `tapped_itop_` entries are fixed names with no suffix and no markers.
     */
    const val TAPPED_ITOP_CONTACT_MAIN = "tapped_itop_contacts_main"
    const val TAPPED_ITOP_CONFIRM_MAIN = "tapped_itop_confirm_main"

    const val TAPPED_ITOP_CONFIRM_SUMMARY = "tapped_itop_confirm_summary"

    const val TAPPED_ITOP_EIDT_NUM_SUMMARY = "tapped_itop_edit_num_summary"
    const val TAPPED_ITOP_EIDT_PRO_SUMMARY = "tapped_itop_edit_pro_summary"

    const val TAPPED_ITOP_EIDT_NUM_PROD = "tapped_itop_edit_num_prod"
    const val TAPPED_ITOP_EIDT_OPR_PROD = "tapped_itop_edit_opr_prod"
    const val INVITE_CODE_FAIL_APP = "invite_code_fail_app"
    const val EMAIL_ADD_FAIL_APP = "email_add_fail_app"
    const val EMAIL_ADD_APP = "email_add_app"
    const val EVENT_VIEW_INVITE_FRIENDS_SCREEN = "invite_friend_app"
    /**
     * The three-marker form. `("a", "b", "c")` gives `"view_itop_a_to_b_c_app"`, and the shorter
     * entries below drop the origin or the operator.
     */
    const val VIEW_ITOP_ORIG_TO_DEST_OPERATOR_APP = "view_itop_%s_to_%s_%s_app"
    const val VIEW_ITOP_ORIG_TO_DEST_APP = "view_itop_%s_to_%s_app"
    const val VIEW_ITOP_TO_DEST_OPERATOR_APP = "view_itop_to_%s_%s_app"
    const val VIEW_ITOP_TO_DEST_APP = "view_itop_to_%s_app"
    /**
     * `TAG_OB_INTTOP_APP` holds `"ob_opt_inttop_app"`, which differs from `OB_INTTOP_APP`'s
     * `"ob_inttop_app"`. The `ob_opt_` entries build their names the same way as the `ob_inttop_`
     * ones.
     */
    const val TAG_OB_INTTOP_ORIG_TO_DEST_APP = "ob_inttop_%s_to_%s_app"
    const val TAG_OB_INTTOP_ORIG_APP = "ob_inttop_orig_%s_app"
    const val TAG_OB_INTTOP_DEST_APP = "ob_inttop_dest_%s_app"
    const val TAG_OB_INTTOP_APP = "ob_opt_inttop_app"
    const val TAG_OB_OPT_INTTOP_ORIG_TO_DEST_APP = "ob_opt_inttop_%s_to_%s_app"
    const val TAG_OB_OPT_INTTOP_DEST_APP = "ob_opt_inttop_dest_%s_app"
    const val TAG_OB_OPT_INTTOP_DEST_ANY_APP = "ob_opt_inttop_dest_any_app"
    const val TAG_OB_INTTOP_BUY_FAIL_APP = "ob_inttop_buy_fail_app"
    const val TAG_OB_INTTOP_BUY_ANY_APP = "ob_inttop_buy_any_app"
    const val TAG_OB_INTTOP_BUY_METHOD_APP = "ob_inttop_buy_%s_app"
    /**
     * Holds `"sms_any"`, with no suffix. The other paid-SMS entries take an origin, a destination
     * or both, and end in `_app`.
     */
    const val TAG_PAID_SMS = "sms_any"
    const val TAG_PAID_SMS_ORIGIN = "sms_orig_%s_app"
    const val TAG_PAID_SMS_ORIGIN_TO_DEST = "sms_%s_to_%s_app"
    const val TAG_PAID_SMS_DEST = "sms_dest_%s_app"
    const val TAG_OB_CALL_ORIG_TO_DEST_APP = "ob_call_%s_to_%s_app"
    const val TAG_OB_CALL_ORIG_APP = "ob_call_orig_%s_app"
    const val TAG_OB_CALL_DEST_APP = "ob_call_dest_%s_app"
    const val TAG_OB_CALL_FAIL_APP = "ob_call_buy_fail_app"
    const val TAG_OB_CALL_BUY_ANY_APP = "ob_call_buy_any_app"
    const val TAG_OB_CALL_METHOD_APP = "ob_call_buy_%s_app"
    const val TAG_OB_CALL_APP = "ob_opt_call_app"
    const val TAG_OB_OPT_CALL_ORIG_TO_DEST_APP = "ob_opt_call_%s_to_%s_app"
    const val TAG_OB_OPT_CALL_DEST_ANY_APP = "ob_opt_call_dest_any_app"
    const val TAG_OB_OPT_CALL_DEST_APP = "ob_opt_call_dest_%s_app"
    /**
     * Three markers. `("a", "b", "c")` gives `"itop_wel_a_to_b_c_any_app"`.
     */
    const val ITOP_WEL_ORIG_TO_DEST_OPERATOR_ANY_APP = "itop_wel_%s_to_%s_%s_any_app"

    const val TAG_OB_SKIP_APP = "ob_skip_app"

    /**
     * `bun_wel_` starts these names, unlike the `bun_orig_…_wel_` entries above. With `"m"` this
     * gives `"bun_wel_m_any_app"`.
     */
    const val TAG_BUN_WELCOME_METHOD_APP = "bun_wel_%s_any_app"
    const val TAG_BUN_WELCOME_ANY_APP = "bun_wel_any_app"
    const val TAG_ENTER_PHONE_PRE_SIGNUP_APP = "enter_phone_pre_signup_app"
    const val TAG_GET_STARTED_PRE_SIGNUP_APP = "get_started_pre_signup_app"
    const val LOGIN_FAIL_APP = "login_fail_app"
    const val LOGIN_APP = "login_app"
    const val OPEN_APP = "open_app"
    const val DOWNLOAD_APP = "download_app"
    const val HELP_APP = "help_app"
    const val CS_APP = "cs_app"

    const val ANDROID_USER = "android_user"
    const val LOGOUT_APP = "logout_app"
    const val DEL_ACCOUNT_APP_ANDROID = "del_account_app_android"
    const val TOTAL_PURCHASE_APP = "total_purchase_app"
    const val TOTAL_PURCHASE_FAIL_APP = "total_purchase_fail_app"
    const val TOTAL_TRANSACTION_APP = "total_transaction_app"
    const val TOTAL_TRANSACTION_FAIL_APP = "total_purchase_fail_app"
    const val PURCHASE = "purchase"
    const val INAPP_TRANSFER_SENT = "inapp_transfer_sent"
    const val INAPP_FAIL_TRANSFER_SENT = "inapp_fail_transfer_sent"
    /**
     * The SMS failure entries follow the paid-SMS layout with `sms_fail_` as the prefix.
     * `SMS_FAIL_ANY` is fixed.
     */
    const val SMS_FAIL_ORIGIN_APP = "sms_fail_orig_%s_app"
    const val SMS_FAIL_DEST_APP = "sms_fail_dest_%s_app"
    const val SMS_FAIL_ORIGIN_TO_DEST_APP = "sms_fail_%s_to_%s_app"
    const val SMS_FAIL_ANY = "sms_fail_any"
    const val ACC_BAL_LOW = "acc_bal_low"
    /**
     * Uses the same prefix and marker order as `MYCART_DEST_OPERATOR_APP` but ends in `_removed`.
     * With `("a", "b")`, the two give `"cart_to_a_b_any_app"` and `"cart_to_a_b_removed"`.
     */
    const val MYCART_DEST_OPERATOR_APP_REMOVED = "cart_to_%s_%s_removed"
    /**
     * Fixed names with no suffix, separate from the `VIEW_REQ_ITOP` view name.
     */
    const val REQ_ITOP_SHARE = "req_itop_share"
    const val REQ_ITOP_SENT = "req_itop_sent"
}
