/*
 * Checks a voucher code, sends it with the stored msisdn and pin to the top-up service, and
 * reports the outcome through topupStatus. topUp sets an in-progress status at once, then runs the
 * service call in a coroutine on scope. It turns the reply into a message, an error resource id,
 * or both, and fires analytics events, some of whose names embed the region code taken from the
 * account number. The passed Context is used only to resolve strings; formatSuccessMessage builds
 * the success text and parseError maps IO exceptions to string ids.
 */
package com.ellara.topup

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.chat.convertIntoInt
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.commons.Utils
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.NoInternetException
import com.ellara.webservices.TopUpService
import com.ellara.webservices.UnauthorizedException
import com.ellara.webservices.payloads.VoucherInfo
import com.ellara.webservices.responses.VoucherTopUpResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

class VoucherViewModel @Inject constructor(
    private val topUpService: TopUpService,
    private val prefs: EllaraPrefs,
    private val phoneNumberManager: PhoneNumberManager
) : BaseViewModel() {

    /**
     * One snapshot of a top-up; inProgress is true only in the status set before the call, message
     * holds resolved text, errorMessage carries a resource id for exceptions, and response is
     * attached on success and on a rejected voucher.
     */
    data class VoucherStatus(
        val inProgress: Boolean = false,
        val message: String? = null,
        val errorMessage: ErrorMessage? = null,
        val response: VoucherTopUpResponse? = null

    )

    /**
     * Gets its first value synchronously from topUp and every later one through postValue from the
     * coroutine.
     */
    val topupStatus = MutableLiveData<VoucherStatus>()

    fun enableVoucherButton(text: CharSequence?): Boolean {
        /**
         * Null counts as empty; a 10-character code gives false and any code of 11 or more gives
         * true, with no upper bound.
         */
        return (text ?: "").length >= 11
    }

    suspend fun getRegionCode(): String {
        // A missing account or msisdn becomes the text "null" before lookup; a null region becomes
        // an empty string, which callers test with isNotEmpty to skip region-specific events.
        return phoneNumberManager.getCountryRegionCode(prefs.getUserAccount()?.msisdn.toString())?.lowercase().orEmpty()
    }

    fun topUp(code: String, ctx: Context) {
        // Repeats the button rule, so a short code returns without posting any status.
        if (!enableVoucherButton(code)) return

        val info = VoucherInfo(code, prefs.msisdn(), prefs.pin(), "")

        // Uses value rather than postValue so observers see the in-progress state before the
        // coroutine starts; setValue must run on the main thread.
        topupStatus.value = VoucherStatus(true, null, null, null)
        scope.launch {
            try {
                // execute() runs the call synchronously inside the coroutine; only IOException is
                // caught below, so other exceptions leave topupStatus stuck at in-progress.
                val response = topUpService.voucherTopupRequest(info).execute()
                if (response.isSuccessful && response.body() != null) {

                    response.body()?.let {
                        // A body with no result is reported as a generic failure, the same as an
                        // unsuccessful HTTP response.
                        if (it.result == null) {

                            topupStatus.postValue(
                                VoucherStatus(
                                    false,
                                    ctx.getString(R.string.some_thing_went_wrong),
                                    null, null
                                )
                            )

                            printFailureEvents()

                        } else if ("success".equals(it.result, true)) {
                            val value: Double = Utils.convertIntoDouble(response.body()!!.creditApplied)

                            // common
                            AirshipNewEventTracker.trackAllEventsWithValue("topup_any_app", value)

                            // getRegionCode is called again at each use, and each call reads the
                            // stored account afresh.
                            if (getRegionCode().isNotEmpty()) {
                                AirshipNewEventTracker.trackAllEventsWithValue(
                                    "topup_any_%s_%s_app".format(
                                        getRegionCode(),
                                        "voucher"
                                    ),
                                    value
                                )
                            }

                            if (getRegionCode().isNotEmpty() && value != 0.0) {
                                // toInt truncates, so 7.9 gives 7 and the amount events use "7",
                                // while 0.4 gives 0, which skips the amount events but still fires
                                // the two events below.
                                val tempAmount = value.toInt()

                                if (tempAmount != 0) {
                                    AirshipNewEventTracker.trackAllEventsWithValue(
                                        "topup_%s_app".format(tempAmount),
                                        value
                                    )
                                    AirshipNewEventTracker.trackAllEventsWithValue(
                                        "topup_%s_%s_app".format(tempAmount, getRegionCode()),
                                        value
                                    )
                                }

                                AirshipNewEventTracker.trackAllEventsWithValue(
                                    "topup_%s_app".format(getRegionCode()),
                                    value
                                )
                                AirshipNewEventTracker.trackAllEventsWithValue(
                                    "topup_any_%s_app".format("voucher"),
                                    value
                                )
                            }

                            // The full response goes out with the text so observers can read the
                            // credited and balance fields.
                            val successMsg = formatSuccessMessage(ctx, it)
                            topupStatus.postValue(VoucherStatus(false, successMsg, null, it))


                        } else {

                            // Any other result is treated as a rejected voucher.
                            printFailureEvents()
                            topupStatus.postValue(
                                VoucherStatus(
                                    false,
                                    ctx.getString(R.string.please_enter_a_valid_voucher_number),
                                    null,
                                    it
                                )
                            )
                        }
                    }
                } else
                    topupStatus.postValue(
                        VoucherStatus(
                            false,
                            ctx.getString(R.string.some_thing_went_wrong),
                            null,
                            null
                        )
                    )
            } catch (e: IOException) {
                // The IOException subtype picks the string id shown to the user.
                val errCode = parseError(e)
                topupStatus.postValue(
                    VoucherStatus(
                        false, null,
                        ErrorMessage(messageId = errCode), null
                    )
                )
            }
        }
    }

    /**
     * Starts its own coroutine, so failure analytics run apart from the status post; every event
     * value is 0.0.
     */
    private fun printFailureEvents() {
        scope.launch {
            AirshipNewEventTracker.trackAllEventsWithValue("topup_fail_any_app", 0.0)

            if (getRegionCode().isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    "topup_fail_%s_%s_any_app".format(
                        getRegionCode(),
                        "voucher"
                    ),
                    0.0
                )
            }
            // With no region code only the generic failure events above fire.
            if (getRegionCode().isEmpty()) return@launch
            val tempAmount = convertIntoInt(0.0)

            if (tempAmount != 0) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    "topup_fail_%s_app".format(tempAmount),
                    0.0
                )
                AirshipNewEventTracker.trackAllEventsWithValue(
                    "topup_fail_%s_%s_app".format(tempAmount, getRegionCode()),
                    0.0
                )
            }

            AirshipNewEventTracker.trackAllEventsWithValue(
                "topup_fail_%s_app".format(getRegionCode()),
                0.0
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                "topup_fail_%s_app".format("voucher"),
                0.0
            )
        }
    }

    /**
     * Joins two lines with a newline: the success template filled with the currency symbol plus
     * creditApplied, then bal_now, a space, the symbol and balanceAfter. For example, symbol "$",
     * creditApplied 10 and balanceAfter 25 give the template filled with "$10", then a line ending
     * in "$25".
     */
    private suspend fun formatSuccessMessage(ctx: Context, it: VoucherTopUpResponse): String? {
        val userAccount = prefs.getUserAccount()
        val currencySymbol = userAccount?.userAccountBalance?.currencySymbol

        val topUpSuccess =
            ctx.getString(
                R.string.topup_success_message,
                currencySymbol + it.creditApplied
            )
        val balAfter = ctx.getString(R.string.bal_now) + " " + currencySymbol + it.balanceAfter

        return "$topUpSuccess\n$balAfter"
    }


    /**
     * NoInternetException is checked first, then UnauthorizedException; any other throwable maps
     * to connetion_alert.
     */
    private fun parseError(throwable: Throwable): Int {
        return when (throwable) {
            is NoInternetException -> R.string.alert_internet
            is UnauthorizedException -> R.string.invalid_pin
            else -> R.string.connetion_alert
        }
    }
}
