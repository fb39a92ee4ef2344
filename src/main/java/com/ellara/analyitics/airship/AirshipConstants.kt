/*
 * Holds the string keys sent to the Airship platform: user attribute names, tag names, behaviour
 * event names and the tag-group names they are filed under. All are compile-time constants, so
 * each use site inlines the literal, and editing a value changes what is reported without touching
 * any caller.
 */
package com.ellara.analyitics.airship

object AirshipConstants {

    /**
     * Attributes
     * */

    const val ATTRIBUTE_FULL_NAME = "full_name"
    const val ATTRIBUTE_FIRST_NAME = "first_name"
    const val ATTRIBUTE_LAST_NAME = "last_name"
    const val ATTRIBUTE_COUNTRY = "country"
    const val ATTRIBUTE_BIRTHDATE = "birthdate"
    const val ATTRIBUTE_SIGNUP_DATE = "signup_date"
    const val ATTRIBUTE_CALLING_DESTINATION = "calling_destination"
    const val ATTRIBUTE_RECIPIENT = "recp_name"

    /**
     * Tags
     * */

    const val TAG_APP_DOWNLOADED = "download"
    const val TAG_ENABLE_EMAIL = "enable_email"
    const val TAG_ENABLE_NOTIFICATION = "enable_notification"
    const val TAG_ALLOW_PUSH = "allow_push"
    const val TAG_BIRTH_DAY = "birthday"

    // activity
    const val TAG_PAID_CALL = "paidcall_app"
    /**
     * The braces are literal characters in these two values; nothing in this object substitutes
     * them.
     */
    const val TAG_PAID_CALL_ORIGIN = "paidcall_orig_{uk}_app"
    const val TAG_PAID_CALL_DEST = "paidcall_dest_{pk}_app"
    const val TAG_PAIDCALL_ANY_APP = "paidcall_any_app"
    const val TAG_SIGN_UP = "signup_app"
    const val TAG_MESSGE_CENTRE_APP = "message_centre_app"

    // behaviour
    const val EVENT_VIEW_ENTER_OTP_SINGUP_APP = "view_enter_otp_pre_signup_app"
    const val EVENT_VIEW_CONTACT_DETAIL_APP =  "view_contact_detail_app"
    const val EVENT_BALANCE_THRESHOLD_LOWER_THAN_3 =  "balance_thresh_3_app"
    const val EVENT_RATE_NUMBER_APP = "menu_rate_%s_app" // format string, %s takes the option name
    const val EVENT_WHATS_NEW_APP = "whats_new_app"

    /**
     * Tag Groups
     * */

    const val TAG_GROUP_USER = "Activity"
    const val TAG_GROUP_BEHAVIOR = "Behavior"
    const val TAG_GROUP_TRANSACTION = "Transaction"
    const val TAG_GROUP_SERVICE = "Service"
}
