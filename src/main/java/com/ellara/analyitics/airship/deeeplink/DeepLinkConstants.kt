/*
 * Defines the string values that deep links are compared against, from short tokens such as "rate"
 * to slash-separated paths under "tha/". Several values end in "-" or "?" and many begin another
 * value in the list. So an equality test and a startsWith test can pick different constants, and
 * any prefix-based matching has to try the longer value first or the shorter one will win.
 */
package com.ellara.analyitics.airship.deeeplink

object DeepLinkConstants {
        const val RATE = "rate"
        const val GIFT_CARD_CATEGORY = "deep_link_value"
        const val GIFT_COUNTRY = "gc-country"
        const val GIFT_CATEGORY = "gc-category"
        const val GIFT_COUNTRY_CATEGORY = "gc-country-category"
        /**
         * "message" also begins "message-centre", and "settings" begins both "settings-" values
         * below.
         */
        const val MESSAGE = "message"
        const val MESSAGE_CENTER = "message-centre"
        const val RATE_SETTING = "rateus"
        const val SETTINGS = "settings"
        const val REWARD_CENTRE = "rewards-center"
        const val FRESHCHAT = "freshchat"
        const val OB_MAIN = "ob-main"
        const val OB_INTTOP = "ob-inttop"
        const val OB_CALL = "ob-call"
        const val INT_TOPUP_CONTACTS = "inttop-contacts"
        const val INT_TOPUP_KEYPAD = "inttop-keypad"
        const val INT_TOP_RECENT = "inttop-recent"
        /**
         * Same string as INT_TOPUP_CONTACTS, so both constants match exactly the same link.
         */
        const val INT_TOP_CONTACTS = "inttop-contacts"
        const val INTTOP_MAIN = "inttop-main"
        const val REQ_INT_TOP = "req-inttop"
        const val CALL_KEYPAD = "call-keypad"
        const val CALL_CONTACTS = "call-contacts"
        const val CALL_RECENT = "call-recent"
        const val TOPUP_CARD = "topup-card"
        const val TOPUP_VOUCHER = "topup-voucher"
        const val TOPUP_PAYPAL = "topup-paypal"
        const val RECENT_TOPUP = "recent-topup"
        const val PLUS_ONE = "plus-one"
        const val MOBILE_TOP_UP_SEND = "mobile-top-up/send"
        const val TRANSFER = "transfer"
        const val MY_CART = "my-cart"
        const val MY_CONTACTS = "my-contacts"
        const val ACCOUNT_TOPUP = "account-topup"
        const val OFFERS = "offers"
        const val All_BUNDLE = "bundle"
        const val BUNDLE_POPULAR = "bundle-popular"
        const val ACTIVE_BUNDLES = "active-bundles"
        /**
         * "bundle-" also begins "bundle-popular", so a startsWith test against it would match that
         * link too.
         */
        const val SPECIFIC_BUNDLE = "bundle-"
        /**
         * Every "inttop-..." value above starts with this string.
         */
        const val SPECIFIC_INT_TOP = "inttop-"
        const val SPECIFIC_COUNTRY = "bundle?"
        const val SPECIFIC_OFFERS_COUNTRY = "offers?"
        /**
         * "rate" begins "rateus", "rate-" and "rate?", so it also prefix-matches all three.
         */
        const val SPECIFIC_RATE = "rate-"
        const val SPECIFIC_RATE_COUNTRY = "rate?"
        const val HELP_CENTRE = "help-centre"
        const val SPECIFIC_INTTOP_COUNTRY = "keypad?"
        const val WHAT_NEW = "whatnew"
        const val SETTINGS_PAYMENT = "settings-payment"
        const val SETTINGS_MYACCOUNT = "settings-myaccount"
        /**
         * "tha/topup" begins the card, paypal, voucher and inapptransfer paths, and
         * "tha/internationaltopup" begins its keypad path.
         */
        const val MY_ACCOUNT = "tha/myapp"
        const val Home = "tha/home"
        const val Notifications = "tha/notifications"
        const val Top_Up = "tha/topup"
        const val Top_Up_PayPal = "tha/topup/paypal"
        const val Top_Up_Card = "tha/topup/card"
        const val International_Top_Up = "tha/internationaltopup"
        const val International_Top_Up_KEYPAD = "tha/internationaltopup/keypad"
        const val Top_Up_Voucher = "tha/topup/voucher"
        const val In_App_Transfer = "tha/topup/inapptransfer"
        const val Payment_History = "tha/payhistory"
        const val Rates = "tha/rates"
        const val Bundles = "tha/bundles"
        const val Plus_One = "tha/plusone"
        const val Call = "tha/call"
        const val Call_Settings = "tha/callsettings"
        const val Settings = "tha/settings"
        const val FAQ = "tha/faq"
        const val Messages = "tha/messages"
        const val Offers = "tha/offers"

}
