/*
 * This view model backs the account-editing and account-deletion screens. Each server request is
 * wrapped in ApiWrapper and run on a coroutine in scope, and its outcome lands in a
 * MutableLiveData that the screen observes. Profile updates send a multipart body, then on the
 * main thread clear the progress flag, set a localized end message, push name, country and
 * birthdate attributes to Airship, and write the returned profile into the stored user account.
 * Delete reasons, PIN checks and account deletion each report through their own state holder.
 * Logout runs on the application scope, so it keeps going after this view model is cleared.
 */
package com.ellara.ui.myAccount.updateAccount

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.commons.BaseViewModel
import com.ellara.contactsdb.ContactDatabase
import com.ellara.data.local.EllaraDatabase
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.sip_manager.SipClient
import com.ellara.ui.generalSettings.notifications.DeleteAccountRequest
import com.ellara.ui.generalSettings.notifications.DeletePinRequest
import com.ellara.utils.Logger
import com.ellara.utils.userUtils.UserAccountInfoUtil
import com.ellara.webservices.ApiResult
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.ConfigService
import com.ellara.webservices.payloads.VerifyEmailRequest
import com.ellara.webservices.responses.UpdateProfileResponse
import com.ellara.webservices.responses.VerifyEmailResponse
import com.ellara.webservices.responses.login.UserProfile
import com.ellara.xmpp.xmpp_lib.XmppManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * ellaRaPrefs handles every read and write of the stored account, while pref is only ever cleared,
 * in logOut.
 */
class UpdateAccountDetailsViewModel @Inject constructor(
    val configService: ConfigService,
    val ellaRaPrefs: EllaraPrefsImpl,
    val context: Context,
    private val pref: EllaraPrefs
) : BaseViewModel() {

    /**
     * updateProfile and verifyEmail set this to true through value before launching, so they must
     * be called on the main thread; it is cleared on the main thread once a result is handled.
     */
    val isInProgress = MutableLiveData(false)
    /**
     * Starts empty; updateProfile sets it to either the success string or the generic failure
     * string once the request returns.
     */
    val progressEndMessage = MutableLiveData("")
    val verifyEmailResponse = MutableLiveData<ApiResult<VerifyEmailResponse>>()
    val profileApiObservable = MutableLiveData<UserProfile>()
    val reasonDataState = MutableLiveData<ReasonsDataState>()
    val pinDataState = MutableLiveData<PinDataState>()
    /**
     * Deletion reuses the PinDataState type, so Success carries whatever payload deleteAccount
     * returned.
     */
    val deleteDataState = MutableLiveData<PinDataState>()

    val userName: String
        get() {
            // Falls back to an empty string when no account or profile is stored.
            return ellaRaPrefs.getUserAccount()?.userProfile?.userName.orEmpty()
        }

    val savedPIN: String
        get() {
            return ellaRaPrefs.pin()
        }

    val msisdn: String
        get() {
            // Read on every access, so verifyPin always sends the number as currently registered.
            return UserAccountInfoUtil.getMsisdnWithPlus()
        }

    /**
     * Posts Success with the payload, which may be null, or Error when the wrapper captured an
     * exception; an unsuccessful result without an exception posts nothing, so observers see no
     * change.
     */
    fun deleteAccount(request: DeleteAccountRequest) {
        scope.launch {
            val deleteResult = ApiWrapper {
                configService.deleteAccount(request)
            }.call()

            if (deleteResult.isSuccessful) {
                deleteDataState.postValue(PinDataState.Success(deleteResult.result?.payload))
            } else if (deleteResult.exception != null) {
                deleteDataState.postValue(PinDataState.Error(deleteResult.errorMessage))
            }
        }
    }

    /**
     * Runs on the application scope so the teardown finishes even if the screen goes away;
     * redirect is called with true right after preferences are cleared, before either database is
     * emptied.
     */
    fun logOut(redirect: (Boolean) -> Unit) {
        App.app.applicationScope.launch {
            // SIP teardown is launched as a separate child on Main and is not awaited, so it runs
            // alongside the clearing below.
            launch(Dispatchers.Main) {
                SipClient.get()?.clearSIPInit()
            }
            try {
                pref.clear()
                redirect.invoke(true)
                ContactDatabase.getContactsDb().clearAllTables()
                EllaraDatabase.clearDb()
            } catch (e: Exception) {
                e.printStackTrace()
                // If clearing fails, the XMPP disconnect below still runs.
            }
            // Kept in its own try so a failure while clearing data does not skip the XMPP
            // disconnect; con is reset to null only if disconnect does not throw.
            try {
                XmppManager.con?.disconnect()
                XmppManager.con = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pairs the entered PIN with the current msisdn and the caller's origin string.
     */
    fun verifyPin(pin: String, origin: String) {

        val request = DeletePinRequest(pin, msisdn, origin)

        scope.launch {
            val pinResult = ApiWrapper {
                configService.verifyPin(request)
            }.call()

            if (pinResult.isSuccessful) {
                pinDataState.postValue(PinDataState.Success(pinResult.result?.payload))
            } else if (pinResult.exception != null) {
                pinDataState.postValue(PinDataState.Error(pinResult.errorMessage))
            }
        }
    }

    fun getDeleteReasons() {
        scope.launch {
            val reasonResult = ApiWrapper {
                configService.getDeleteReasons()
            }.call()

            if (reasonResult.isSuccessful) {
                reasonDataState.postValue(ReasonsDataState.Success(reasonResult.result?.payload))
            } else if (reasonResult.exception != null) {
                reasonDataState.postValue(ReasonsDataState.Error(reasonResult.errorMessage))
            }
        }
    }


    fun updateProfile(file: File?, requestBody: UpdateProfileResponse) {
        isInProgress.value = true
        scope.launch {
            var filePart: MultipartBody.Part? = null
            if (file != null) {
                // Derives the MIME type from the extension: "photo.png" gives "image/png", and a
                // file with no extension gives "image/jpg".
                val contentType = if (file.extension.isNotBlank()) "image/" + file.extension else "image/jpg"
                val requestFile = file.asRequestBody(contentType.toMediaTypeOrNull())
                filePart = MultipartBody.Part.createFormData("image", file.name, requestFile)
            }

            // Each field travels as a text/plain part, and nulls become empty strings, so a
            // missing dobDay is sent as "" rather than omitted.
            val hashMap: HashMap<String, RequestBody> =
                HashMap<String, RequestBody>().apply {
                    put("firstName", createFromString(requestBody.firstName.orEmpty()))
                    put("lastName", createFromString(requestBody.lastName.orEmpty()))
                    put("email", createFromString(requestBody.email.orEmpty()))
                    put("dobDay", createFromString(requestBody.dobDay?.toString().orEmpty()))
                    put("dobMonth", createFromString(requestBody.dobMonth?.toString().orEmpty()))
                    put("dobYear", createFromString(requestBody.dobYear?.toString().orEmpty()))
                    put("isImageDelete", createFromString(requestBody.isImageDelete.toString()))
                }

            // A thrown exception is logged and turned into null, while failures reported by the
            // wrapper still produce a result.
            val profileApi = try {
                ApiWrapper {
                    configService.updateProfileV2(filePart, hashMap)
                }.call()
            } catch (exception: Exception) {
                Logger.e("UpdateProfile", exception.message.orEmpty())
                exception.printStackTrace()
                null
            }

            // The stored profile is captured before any write, so the comparisons below measure
            // the request against the old birth date and email.
            val userAccount = ellaRaPrefs.getUserAccount()
            val userProfile = userAccount?.userProfile

            scope.launch(context = Dispatchers.Main) {

                // When the call threw, none of the result handling below runs.
                if (profileApi == null) return@launch

                isInProgress.value = false

                if (profileApi.isSuccessful) {

                    progressEndMessage.value = context.getString(R.string.profile_updated_successfully)
                    // A part counts as changed only if the request value is positive and differs
                    // from the stored one. For example, stored day 5 and request 7 count as
                    // changed, while a request of 0 or null never does.
                    val dobDayChanged =
                        (requestBody.dobDay ?: 0) > 0 && userProfile?.dobDay != requestBody.dobDay
                    val dobMonthChanged =
                        (requestBody.dobMonth ?: 0) > 0 && userProfile?.dobMonth != requestBody.dobMonth
                    val dobYearChanged =
                        (requestBody.dobYear ?: 0) > 0 && userProfile?.dobYear != requestBody.dobYear

                    if (dobDayChanged || dobMonthChanged || dobYearChanged) {
                        AirshipNewEventTracker.addTagBirthDay()
                        AirshipNewEventTracker.trackAllEvents("add_birthday")
                    }

                    val firstName = requestBody.firstName.orEmpty()
                    val lastName = requestBody.lastName.orEmpty()
                    val fullName = firstName + " " + lastName
                    // Null parts become "", so a partial date such as "1990--12" fails to parse
                    // and the birthdate attribute is skipped.
                    val day = requestBody.dobDay ?: ""
                    val month = requestBody.dobMonth ?: ""
                    val year = requestBody.dobYear ?: ""
                    val phone = Utils.getCountryNameFromRegisteredMsisdn()

                    if (firstName.isNotEmpty())
                        AirshipNewEventTracker.setAirshipAttribute("first_name", firstName)

                    if (lastName.isNotEmpty())
                        AirshipNewEventTracker.setAirshipAttribute("last_name", lastName)

                    // fullName always contains the joining space, so the trim check skips only
                    // when both names are empty.
                    if (fullName.trim().isNotEmpty())
                        AirshipNewEventTracker.setAirshipAttribute("full_name", fullName)

                    if (!phone.isNullOrEmpty()) {
                        AirshipNewEventTracker.setAirshipAttribute("country", phone)
                    }

                    // With year 1990, month 4 and day 12 this gives "1990-4-12", which the
                    // yyyy-MM-dd pattern still parses because numeric fields accept fewer digits.
                    val str = "$year-$month-$day"
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    try {
                        val newDate = sdf.parse(str)
                        AirshipNewEventTracker.setAirshipAttribute("birthdate", newDate)
                    } catch (e: Exception) {
                        // Incomplete date of birth: the attribute is not set
                    }

                    // The account is read again here, and it is saved back only when a stored
                    // profile exists.
                    val latestAccount = ellaRaPrefs.getUserAccount()
                    if (latestAccount?.userProfile != null) {
                        file?.let {
                            AirshipNewEventTracker.trackAllEvents("add_picture")
                        }

                        // Compared with the pre-update profile, so setting the same email again
                        // does not fire the event.
                        if (requestBody.email != userProfile?.email) {
                            AirshipNewEventTracker.trackAllEvents("email_add_app")
                        }

                        // If the response has no payload, the stored profile is kept.
                        latestAccount.userProfile =
                            profileApi.result?.payload?.getUserProfile(latestAccount.userProfile!!)
                                ?: latestAccount.userProfile
                        ellaRaPrefs.setUserAccount(latestAccount)
                    }
                } else {
                    progressEndMessage.value = context.getString(R.string.some_thing_went_wrong)
                    if (requestBody.email != userProfile?.email) {
                        AirshipNewEventTracker.trackAllEvents("email_add_fail_app")
                    }
                }
            }
        }
    }

    /**
     * The caller supplies the coroutine. On success the payload is posted and replaces the stored
     * profile, and setUserAccount is called even when no account was stored.
     */
    suspend fun getProfile() {
        val profileApi = ApiWrapper {
            configService.getProfile()
        }.call()

        if (profileApi.isSuccessful) {
            profileApiObservable.postValue(profileApi.result?.payload)
            val userAccount = ellaRaPrefs.getUserAccount()
            userAccount?.also {
                it.userProfile = profileApi.result?.payload
            }
            ellaRaPrefs.setUserAccount(userAccount)
        }
    }


    /**
     * Unlike the deletion flows, every result, including failures, is delivered to
     * verifyEmailResponse, on the main thread.
     */
    fun verifyEmail(email: String) {
        isInProgress.value = true
        scope.launch {
            val emailResult = ApiWrapper {
                configService.verifyEmail(
                    VerifyEmailRequest(email)
                )
            }.call()
            scope.launch(Dispatchers.Main) {
                verifyEmailResponse.value = emailResult
                with(isInProgress) { value = false }
            }
        }
    }

    /**
     * Wraps a plain string as a text/plain request body for the multipart form fields.
     */
    private fun createFromString(field: String): RequestBody {
        return field.toRequestBody("text/plain".toMediaTypeOrNull())
    }

}
