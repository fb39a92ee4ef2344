/*
 * Wraps FirebaseAnalytics in one process-wide tracker: initialise builds it once from a Context,
 * and the firebaseAnalyticsTracker getter returns it afterwards. App code logs events through
 * trackFirebaseEvent, trackPurchaseEvent and trackEventFirebaseWithValue, the last two adding a
 * value and an upper-cased currency code. Methods marked @JavascriptInterface can be called from a
 * WebView's JavaScript. An "order_app_details" event from there is decoded into an
 * OrderAppEventResponse and published on paypalResponse for observers.
 */
package com.ellara.analyitics.firebase

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.ellara.commons.CountryUtils
import com.ellara.utils.Log
import com.ellara.webservices.responses.OrderAppEventResponse
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class FirebaseAnalyticsTracker private constructor() {
    lateinit var context: Context
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

   val paypalResponse = MutableLiveData<OrderAppEventResponse>()

    /**
     * Reached only through initialise; the private no-arg constructor leaves both lateinit fields
     * unset until this body runs.
     */
    constructor(ctx: Context) : this() {
        context = ctx
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        try {
            if (name == "order_app_details") {
                val json = returnJsonBuilder()
                // Unknown keys are ignored and lenient parsing is on, so extra or loosely quoted
                // fields don't fail decoding; any exception is printed and nothing is posted.
                val paymentObject: OrderAppEventResponse = json.decodeFromString(jsonParams)
                // postValue is used because JavaScript interface calls arrive off the main thread.
                paypalResponse?.postValue(paymentObject)
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun returnJsonBuilder(): Json {
        return Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    @JavascriptInterface
    fun setUserProperty(name: String?, value: String?) {
        // A null name throws NullPointerException at the !!.
        mFirebaseAnalytics.setUserProperty(name!!, value)
    }


    /**
     * Turns a flat JSON object into a Bundle, recursing for arrays: {"n":2,"l":[{"s":"x"}]} gives
     * int n=2 and a Bundle list l holding s="x". Booleans, longs and nested objects are logged and
     * skipped.
     */
    private fun bundleFromJson(json: String): Bundle {
        if (TextUtils.isEmpty(json)) {
            return Bundle()
        }

        val result = Bundle()

        try {
            val jsonObject = JSONObject(json)
            val jsonIterator: Iterator<String> = jsonObject.keys()
            // Iterate over the JSON object keys and collect into a Bundle
            while (jsonIterator.hasNext()) {
                val currK = jsonIterator.next()
                val currV = jsonObject[currK]
                if (currV is JSONArray) {
                    val currVArr = currV
                    val nestedBundleList: MutableList<Bundle> = ArrayList()
                    for (i in 0 until currVArr.length()) {
                        nestedBundleList.add(bundleFromJson(currVArr[i].toString()))
                    }
                    result.putParcelableArrayList(currK, ArrayList(nestedBundleList))
                } else if (currV is String) {
                    result.putString(currK, currV)
                } else if (currV is Int) {
                    result.putInt(currK, currV)
                } else if (currV is Double) {
                    result.putDouble(currK, currV)
                } else {
                    Log.w(TAG, "Value for key $currK not one of [String, Integer, Double]")
                }
            }
        } catch (e: JSONException) {
            Log.w(TAG, "Failed to parse JSON, returning empty Bundle.", e)
            // An unparsable string yields an empty Bundle for that level, including an array
            // element that isn't an object, such as a bare number.
            return Bundle()
        } catch (e: Exception) {
        }

        return result
    }

    fun trackFirebaseEvent(event: String?) {
        logEvent(event!!, Bundle())
    }

    fun trackPurchaseEvent(value: Double) {
        val bundle = Bundle()
        bundle.putDouble("value", value)
        // If CountryUtils returns null, the currency entry is stored as null.
        var currencyCode = CountryUtils.getCurrencyCode()?.toUpperCase(Locale.ROOT)
        bundle.putString("currency", currencyCode)
        mFirebaseAnalytics.logEvent("purchase", bundle)
    }

    private fun logEvent(name: String, bundle: Bundle) {
        mFirebaseAnalytics.logEvent(name, bundle)
    }

    fun trackEventFirebaseWithValue(event: String?, value: Double?) {
        val bundle = Bundle()
        bundle.putDouble("value", value!!)
        var currencyCode = CountryUtils.getCurrencyCode()?.toUpperCase(Locale.ROOT)
        bundle.putString("currency", currencyCode)
        logEvent(event!!, bundle)
    }


    companion object {
        private var fbTracker: FirebaseAnalyticsTracker? = null
        const val TAG = "AnalyticsWebInterface"

        /**
         * Only the first call's Context is kept; later calls return the existing tracker.
         */
        fun initialise(context: Context): FirebaseAnalyticsTracker {

            if (fbTracker == null) {
                fbTracker = FirebaseAnalyticsTracker(context)
            }
            return fbTracker!!
        }


        @JvmStatic
        val firebaseAnalyticsTracker: FirebaseAnalyticsTracker
            @Throws(IllegalStateException::class)
            get() {
                if (fbTracker == null) {
                    throw IllegalStateException("GATracker not initialised. Call GaTracker.initialise in your Application sub class.")
                }
                return fbTracker!!
            }
    }
}
