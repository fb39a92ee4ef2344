/*
 * Forwards app analytics to Airship, Firebase and Facebook, and keeps Airship channel tags in step
 * with user settings and actions. Tag adds go through addTagWithGroup, which applies them to the
 * channel held in mAirship or, while that is null, parks them in mPendingTags until
 * sendPendingTags replays and clears them. Removals also use mAirship but are simply dropped when
 * it is null, while named-user, notification and attribute calls go straight to UAirship.shared().
 * Most public methods launch a GlobalScope coroutine and return at once, so callers get no
 * completion or error signal, and calls made one after another are not guaranteed to reach Airship
 * in that order. trackAllEvents and trackAllEventsWithValue normalise an event name once and send
 * it to each enabled backend.
 */
package com.ellara.analyitics.airship

import android.os.Bundle
import android.util.Log
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.ellara.App
import com.ellara.analyitics.firebase.FirebaseAnalyticsTracker
import com.ellara.commons.CountryUtils
import com.ellara.data.local.EllaraDatabase
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.utils.PhoneNumberManagerImpl
import com.urbanairship.UAirship
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.channel.TagGroupsEditor
import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * mAirship is set from outside this object, and sendPendingTags can flush nothing until it is.
 * Each access to mPendingTags locks on the map itself, because the coroutines that touch it run on
 * IO pool threads.
 */
object AirshipNewEventTracker {


    // Instance of Airship
    var mAirship: UAirship? = null

    // Tags (key) with their group names (value) waiting for Airship to become available
    private val mPendingTags = HashMap<String, String>()

    /**
     * Add Tag To Group Name, kept as pending while Airship is not available
     * */
    fun addTagWithGroup(tag: String, groupName: String) {
        // The pending map is keyed by tag, so a second add of the same tag while offline replaces
        // its group. For example, ("grid","Activity") followed by ("grid","Service") leaves only
        // "Service" pending.
        GlobalScope.launch(Dispatchers.IO) {
            // The safe-call chain yields null when mAirship, its channel or the tag editor is
            // null, and any of these routes the tag to the pending map.
            val editor: TagGroupsEditor? =
                mAirship?.getChannel()?.editTagGroups()?.addTag(groupName, tag)

            if (editor != null) {
                editor.apply()
            } else {
                // This uses the same lock as removeTagGroups and sendPendingTags, so a queued add
                // cannot interleave with a replay or a removal.
                synchronized(mPendingTags) { mPendingTags.put(tag, groupName) }
            }
        }
    }



    /**
     * Remove Tag From Group Name
     *
     * */
    private fun removeTagGroups(tag: String, groupName: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // A pending add of the same tag is dropped. While mAirship is null the removal itself
            // is not queued, unlike adds.
            synchronized(mPendingTags) { if (mPendingTags[tag] == groupName) mPendingTags.remove(tag) }
            // The removal reaches Airship only when mAirship is set at this moment.
            mAirship?.getChannel()?.editTagGroups()
                ?.removeTag(groupName, tag)?.apply()
        }
    }

    /**
     * Send Pending Tag
     * */
    fun sendPendingTags() {
        // Call this after mAirship has been assigned. Otherwise the queued tags simply stay in the
        // map.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The lock is held for the whole replay, so adds and removals from other
                // coroutines wait, and no entry can slip in between the loop and the clear.
                synchronized(mPendingTags) {
                if (mPendingTags.size > 0) {
                    // If the channel is still unavailable, every entry is kept for a later call.
                    if (mAirship?.getChannel() != null) {
                        for (entry in mPendingTags.entries) {
                            mAirship?.getChannel()?.editTagGroups()
                                ?.addTag(entry.value, entry.key)?.apply()
                        }
                        // Clearing comes after the loop. If any apply throws, the catch skips this
                        // line, so all entries, including those already applied, are replayed on
                        // the next call.
                        mPendingTags.clear()
                    }
                }
                }
            } catch (e: java.lang.Exception) {
                // Failures are only printed and are not reported to the caller.
                e.printStackTrace()
            }
        }

    }

    // region Event Airship
    /**
     * Track Airship Events With Pass event Name
     *
     * */
    fun trackEvent(eventName: String) {
        // This runs synchronously on the caller's thread and does not check mAirship. Events have
        // no pending queue.
        CustomEvent.newBuilder(eventName).build().track()
    }

    /**
     * Track Airship Events With Pass event Name And Value
     *
     * */
    fun trackEventWithValue(eventName: String, value: Double) {
        CustomEvent.newBuilder(eventName).apply {
            // The value is recorded twice: once as the event's own value and once as a "value"
            // property.
            setEventValue(value)
            addProperty("value", value)
        }.build().track()
    }
    // endregion


    // region Track Event Airship And Firebase And facebook
    /**
     * Track All Event Airship And Firebase And Facebook
     * */
    fun trackAllEvents(
        eventName: String,
        showAirship: Boolean = true,
        showFirebase: Boolean = true,
        showFacebook: Boolean = false
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // Only spaces are replaced. "Sign Up" becomes "sign_up", but "Sign-Up" becomes
            // "sign-up".
            val event = eventName.lowercase().replace(" ", "_")
            Log.e("Events", "trackAllEvents: $event")
            if (showAirship) trackEvent(event)
            // When the Firebase tracker is null, the Firebase event is skipped silently.
            if (showFirebase) FirebaseAnalyticsTracker.firebaseAnalyticsTracker
                ?.trackFirebaseEvent(event)
            // Facebook is off by default, unlike the other two backends.
            if (showFacebook) logFaceBookEvent(event)
        }
    }

    /**
     * Track Facebook Event
     * */
    private fun logFaceBookEvent(event: String) {
        val logger = AppEventsLogger.newLogger(App.app.applicationContext)
        logger.logEvent(event)
    }

    /**
     * Track Facebook Event Purchase
     * */
    private fun logFaceBookPurchaseEvent(value: Double) {
        val logger = AppEventsLogger.newLogger(App.app.applicationContext)
        // Currency.getInstance throws on a null or non-ISO 4217 code, so getCurrencyCode must
        // return a valid code. Nothing here catches the exception.
        logger.logPurchase(
            BigDecimal.valueOf(value), Currency.getInstance(
                CountryUtils.getCurrencyCode()?.uppercase()
            )
        )
    }

    private fun logFaceBookEventWithValue(event: String, value: Double) {
        val params = Bundle()
        params.putDouble("value", value)
        // The currency is attached as a parameter next to "value", so Facebook receives the amount
        // and its currency together.
        params.putString(
            AppEventsConstants.EVENT_PARAM_CURRENCY,
            CountryUtils.getCurrencyCode()?.uppercase()
        )
        val logger = AppEventsLogger.newLogger(App.app.applicationContext)
        logger.logEvent(event, params)
    }


    fun trackAllEventsWithValue(
        eventName: String,
        value: Double,
        showAirship: Boolean = true,
        showFirebase: Boolean = true,
        paidEventContains: Boolean = false
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val event = eventName.lowercase().replace(" ", "_")
            // For example, ("Top Up", 5.0) is logged and tracked as "top_up" with value 5.0.
            Log.e("Events", "trackAllEventsWithValue: $event $value")
            if (showAirship) trackEventWithValue(event, value)
            // This checks the raw eventName, not the normalised one. "Purchase" therefore takes
            // the generic path, sent as event "purchase".
            if (showFirebase) if (eventName == "purchase") FirebaseAnalyticsTracker.firebaseAnalyticsTracker
                ?.trackPurchaseEvent(value) else FirebaseAnalyticsTracker.firebaseAnalyticsTracker
                ?.trackEventFirebaseWithValue(event, value)
            // Facebook is reached only when paidEventContains is true. An exact "purchase" goes to
            // logPurchase; any other name is logged with value and currency parameters.
            if (paidEventContains) if (eventName == "purchase") logFaceBookPurchaseEvent(value) else logFaceBookEventWithValue(
                event,
                value
            )
        }
    }
    // endregion


    // region Set Setting Analytics
    /**
     * This function Set Named User Id
     *
     * */
    fun setNamedUserId(namedId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Only one leading international prefix is stripped. "0044123" becomes "44123",
            // "+44123" becomes "44123", and anything else is passed unchanged.
            UAirship.shared().contact.identify(
                if (namedId.startsWith("00")) namedId.replaceFirst(
                    "00",
                    "",
                    true
                ) else if (namedId.startsWith("+")) namedId.replaceFirst(
                    "+",
                    "",
                    true
                ) else namedId
            )
        }
    }

    /**
     * Set Notification to Enable From App
     * */
    fun setEnableNotification(isEnable: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            // This goes through UAirship.shared() rather than mAirship, so it is neither queued
            // nor gated on mAirship being set.
            UAirship.shared().pushManager.setUserNotificationsEnabled(isEnable)
        }
    }

    /**
     * Set Channel Custom Attribute
     * */
    fun setAirshipAttribute(key: String, value: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Like the Date overload below, this applies on its own and bypasses the pending-tag
            // queue.
            UAirship.shared().channel.editAttributes().setAttribute(key, value).apply()
        }
    }

    /**
     * Set Channel Custom Attribute
     * */
    fun setAirshipAttribute(key: String, value: Date) {
        GlobalScope.launch(Dispatchers.IO) {
            UAirship.shared().channel.editAttributes().setAttribute(key, value).apply()
        }
    }
    // endregion

    // region Record Events TagGroup
    /**
     * add Download Tag
     *
     * */
    fun addTagDownloadApp() {
        addTagWithGroup("download", "Activity")
    }

    /**
     * add Android User Tag
     * */
    fun addTagAndroidUser() {
        addTagWithGroup("android_user", "Activity")
    }

    /***
     * add Tag when user Sign Up
     */
    fun addTagSignUp() {
        addTagWithGroup("signup_app", "Activity")
    }


    /**
     * add Tag When User Call
     *
     * */
    fun addTagPaidCall(origin: String, destination: String) {
        addTagWithGroup("paidcall_app", "Service")
        // The destination is lowercased into the placeholder. "PK" gives "paidcall_dest_pk_app".
        // Each of the three tags is queued or applied independently.
        addTagWithGroup(
            "paidcall_dest_{pk}_app".replace(
                "{pk}",
                destination.lowercase(),
                true
            ), "Service"
        )
        addTagWithGroup(
            "paidcall_orig_{uk}_app".replace(
                "{uk}",
                origin.lowercase(),
                true
            ), "Service"
        )
    }

    /**
     * add Tag When User Send Paid SMS
     *
     * */
    fun addTagPaidSms(origin: String, destinations: String) {
        // This runs on the default dispatcher, and the database lookups happen inside it. Each
        // addTagWithGroup starts its own further coroutine.
        GlobalScope.launch {
            addTagWithGroup("sms_any", "Service")
            val countryDao = EllaraDatabase.getDb().countryDao()
            val phoneNumberManager =
                PhoneNumberManagerImpl(EllaraPrefsImpl.getEllaRaPrefs())
            val countryFrom = countryDao.findByCountryName(phoneNumberManager.getCountry(origin))
                ?.countryCode ?: ""
            addTagWithGroup(String.format("sms_orig_%s_app", countryFrom.lowercase()), "Service")
            val _destCountries = destinations.replace(" ", "")
            // Spaces are removed before splitting, so "ab, cd" becomes ["ab","cd"]. An empty
            // string yields a single empty entry.
            val countries: List<String> = _destCountries.split(",", ignoreCase = true)
            for (country in countries) {
                val countryName = countryDao.findByCountryName(phoneNumberManager.getCountry(country))
                val _dest = countryName?.countryCode ?: ""
                // Destinations whose country cannot be resolved produce no tags.
                if (_dest.isNotEmpty()) {
                    val destination = _dest.lowercase()
                    addTagWithGroup(String.format("sms_dest_%s_app", destination), "Service")
                    // With origin code "ab" and destination code "CD", this step adds
                    // "sms_dest_cd_app" and "sms_ab_to_cd_app".
                    addTagWithGroup(
                        String.format("sms_%s_to_%s_app", countryFrom.lowercase(), destination),
                        "Service"
                    )
                }
            }


        }
    }

    /**
     *  Add Tag When Allow  Contacts
     * */
    fun addTagAllowContacts(status: Boolean) {
        // true adds the tag (queued while offline); false removes it, and while mAirship is null
        // the only effect is to drop a pending add.
        if (status)
            addTagWithGroup("allow_contacts", "Activity")
        else
            removeTagGroups("allow_contacts", "Activity")
    }

    /**
     *  Add Tag When Allow  Notification
     * */
    fun addTagAllowNotification(status: Boolean) {
        if (status)
            addTagWithGroup("allow_push", "Activity")
        else
            removeTagGroups("allow_push", "Activity")
    }

    /**
     *  Add Tag When Allow  Microphone
     * */
    fun addTagAllowedMic(status: Boolean) {
        if (status)
            addTagWithGroup("allow_mic", "Activity")
        else
            removeTagGroups("allow_mic", "Activity")
    }

    /**
     *  Add Tag When Change Layout To Grid or Vice Versa
     * */
    fun addTagGridLayout(isGridLayout: Boolean) {
        // grid and wheel are kept mutually exclusive. Each choice adds one tag and removes the
        // other.
        if (isGridLayout) {
            addTagWithGroup("grid", "Activity")
            removeTagGroups("wheel", "Activity")
        } else {
            addTagWithGroup("wheel", "Activity")
            removeTagGroups("grid", "Activity")
        }
    }

    /**
     *  Add Tag When Change Theme to light or vice versa
     * */
    fun addTagLightTheme(isLightTheme: Boolean) {
        // light and dark follow the same one-adds-one-removes pairing as grid and wheel.
        if (isLightTheme) {
            addTagWithGroup("light", "Activity")
            removeTagGroups("dark", "Activity")
        } else {
            addTagWithGroup("dark", "Activity")
            removeTagGroups("light", "Activity")
        }
    }

    fun addTagSmsEnabled(enabled: Boolean) {
        if (enabled) {
            addTagWithGroup("enable_sms", "Activity")
        } else {
            removeTagGroups("enable_sms", "Activity")
        }
    }

    fun addTagEnableNotification(enabled: Boolean) {
        if (enabled) {
            addTagWithGroup("enable_notification", "Activity")
        } else {
            removeTagGroups("enable_notification", "Activity")
        }
    }

    fun addTagEnableEmail(enabled: Boolean) {
        if (enabled) {
            addTagWithGroup("enable_email", "Activity")
        } else {
            removeTagGroups("enable_email", "Activity")
        }
    }

    fun addTagBalanceThresholdEnabled(enabled: Boolean) {
        if (enabled) {
            addTagWithGroup("balance_thresh_on", "Activity")
        } else {
            removeTagGroups("balance_thresh_on", "Activity")
        }
    }

    fun addTagBirthDay() {
        addTagWithGroup("birthday", "Activity")
    }

    /**
     * This is Airship-only and synchronous, with no name normalisation or Firebase and Facebook
     * fan-out.
     */
    fun trackThresholdLowerThan3() {
        trackEvent("balance_thresh_3_app")
    }
    // endregion
}
