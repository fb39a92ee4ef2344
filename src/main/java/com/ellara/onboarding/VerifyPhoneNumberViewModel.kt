/*
 * Drives a phone-number sign-up screen. It picks a country, either from the SIM at start-up or
 * through selectCountry, then formats and checks the entered number. Next it sends a pre-auth
 * request, splits the returned token and encrypts a body built from it, and passes the result to a
 * sign-up request. Results reach the UI only through LiveData fields. phoneNumber and
 * selectedCountry are shared state that verify must fill first, because signUp() and preAuth()
 * return silently while either is null. A stored PinCount per number decides whether another
 * sign-up request may be sent.
 */
package com.ellara.onboarding

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellara.R
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.data.entities.Country
import com.ellara.data.entities.PinCount
import com.ellara.data.local.CountryDataSource
import com.ellara.data.local.PinCountDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.BottomSheetMenu
import com.ellara.utils.CrashlyticsUtil
import com.ellara.utils.CryptoUtils
import com.ellara.utils.DeviceUtils
import com.ellara.utils.Logger
import com.ellara.utils.OnItemClickListener
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.UrlLocator
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.AuthServiceNew
import com.ellara.webservices.payloads.AppInf
import com.ellara.webservices.payloads.AppInfo
import com.ellara.webservices.payloads.DeviceInf
import com.ellara.webservices.payloads.NewUser
import com.ellara.webservices.payloads.PreAuthRequest
import com.ellara.webservices.payloads.SignUpRequest
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

/**
 * newAuthService, qualified as "pre_auth", is used only for pre-auth calls, while authService
 * sends the sign-up request.
 */
class VerifyPhoneNumberViewModel @Inject constructor(
    private val urlLocator: UrlLocator,
    private val countryDataSource: CountryDataSource,
    private val deviceUtils: DeviceUtils,
    private val numberManager: PhoneNumberManager,
    private val authService: AuthServiceNew,
    private val pref: EllaraPrefs,
    @Named("pre_auth") val newAuthService: AuthServiceNew,
    private val pinDao: PinCountDataSource,
) : BaseViewModel() {
    // Datafields
    val countryCodeString = MutableLiveData("")
    /**
     * The dialing code is shown next to the input and is prefixed to the typed number in verify.
     */
    val countryDialingCodeString = MutableLiveData("")
    /**
     * Receives the formatted number for the confirmation dialog, and only when formatting
     * succeeds.
     */
    val showVerificationDialog = MutableLiveData<String>()

    /**
     * True marks the number as invalid; typing or choosing a country resets it to false.
     */
    val numberError = MutableLiveData(false)
    val apiState = MutableLiveData(ApiState.initial())
    /**
     * Holds the formatted full number from verify, or null when formatting failed.
     */
    private var phoneNumber: String? = null

    private var selectedCountry: Country? = null

    /**
     * Emits the number after a successful sign-up, and also when the PinCount refuses another
     * request, so the UI moves on in both cases.
     */
    val onVerificationSend = MutableLiveData<String>()

    /**
     * Runs once per view model; if the SIM gives no ISO code, nothing is selected and the code
     * fields keep their empty strings.
     */
    init {
        getScope().launch {
            deviceUtils.readCountryIsoFromSim()?.let { country ->
                pref.setGiftCardCountry(country)
                // When the SIM code has no match, falls back to the lookup below; the !! throws if
                // that lookup also returns null.
                countryDataSource.findByCountryCode(country)?.let {
                    selectCountry(it)
                } ?: run {
                    selectCountry(countryDataSource.findByCountryCode("") !!)
                }
            }
        }
    }

    fun onTextChanged() {
        // setValue is synchronous, so this must be called on the main thread.
        numberError.setValue(false)
    }

    fun selectCountry(country: Country) {
        selectedCountry = country
        // postValue lets this run from the init coroutine; the values are applied on the main
        // thread later.
        numberError.postValue(false)
        countryCodeString.postValue(country.countryCode)
        countryDialingCodeString.postValue(country.dialingCode)
    }

    fun verify(number: String) {
        // For example, dialing code "44" and number "7700" give "447700"; with no country
        // selected, the interpolation writes the text "null" instead.
        val fullNumber = "${selectedCountry?.dialingCode}${number}"
        phoneNumber = numberManager.formatNumber(fullNumber, selectedCountry?.countryCode)
        if (phoneNumber.isNullOrEmpty()) {
            numberError.postValue(true)
        } else {
            showVerificationDialog.postValue(phoneNumber ?: "")
        }
    }

    fun signUp() {
        getScope().launch {
            // Does nothing until verify has stored a number and a country is selected.
            if (phoneNumber != null && selectedCountry != null) {
                val formattedNumber =
                    numberManager.formatNumberWithoutSuffix(phoneNumber !!, selectedCountry?.countryCode)
                if (formattedNumber == null) {
                    numberError.postValue(true)
                    return@launch
                }
                val deviceUniqueId = deviceUtils.deviceUniqueId()
                val preAuth = PreAuthRequest(deviceUuid = deviceUniqueId, msisdn = formattedNumber, email = "")
                //BL:Pre-AUth API hit
                apiState.postValue(ApiState.progress())
                val response = ApiWrapper { newAuthService.preAuth(preAuth) }.call()
                if (response.isSuccessful()) {
                    apiState.postValue(ApiState.error(response.errorMessage))
                    response.result?.payload.let {
                        // token parts: two header parts, eType, algorithm ordinal, key
                        val keys = it?.tokenTx?.split(*charArrayOf('.'))?:ArrayList()
                        // Any other part count ends the flow here without a further state change.
                        if(keys.size ==5){
                            val header = keys[0]+keys[1]
                            // Parts that are not numeric fall back to 1.
                            val algo = keys[3].toIntOrNull()?:1
                            val e = keys[2].toIntOrNull()?:1
                            // The first two parts are joined, then the value chosen by eType is
                            // appended: 1 appends the formatted number, 2 the device id, and 3 the
                            // email passed here.
                            val body = "${header}${getETypeValue(eType = e, msisdn = formattedNumber, deviceUniqueId = deviceUniqueId, email = "")}"
                            // The algorithm is the enum entry whose ordinal equals algo, or null
                            // if none does; the last token part is passed as the key.
                            val encryptText = CryptoUtils.encrypt(CryptoUtils.CryptoAlgo.values().find {  it.ordinal ==  algo}, body, keys.last())
                            // Continues in the overload below, which launches its own coroutine
                            // and formats the number again.
                            signUp(authTx =encryptText, deviceUniqueId = deviceUniqueId)
                        }

                    }
                }else{
                    apiState.postValue(ApiState.error(response.errorMessage))
                }
            }
        }
    }

    /**
     * An unknown eType is logged and reported to Crashlytics, and it returns an empty string, so
     * the body is just the header.
     */
    private fun getETypeValue(eType:Int, msisdn: String?=null,deviceUniqueId: String?=null, email:String?=null): String{
        when(eType){
            1->{
                return msisdn?:""
            }
            2->{
                return deviceUniqueId?:""
            }
            3->{
                return email?:""
            }
            else->{
                Logger.e("","invalid etype detected, with type value as: $eType")
                CrashlyticsUtil.logException(Throwable("invalid etype detected, with type value as: $eType for Pre-Auth API"), false)
                return ""
            }
        }
    }

    /**
     * The second step: check the pin counter for this number, build the requests, and send the
     * sign-up.
     */
    fun signUp(authTx:String, deviceUniqueId: String?=null) {
        getScope().launch {
            if (phoneNumber != null && selectedCountry != null) {
                val formattedNumber =
                    numberManager.formatNumberWithoutSuffix(phoneNumber !!, selectedCountry?.countryCode)
                if (formattedNumber == null) {
                    numberError.postValue(true)
                    return@launch
                }
                // A number with no stored counter starts as PinCount(number, -1); it is saved only
                // after a successful request.
                var numDao = pinDao.getByMsisdn(formattedNumber)
                if (numDao == null) {
                    numDao = PinCount(formattedNumber, - 1)
                }
                // When no request is allowed, the state resets and onVerificationSend still fires,
                // but no sign-up is sent.
                if (! numDao.canRequest()) {
                    Logger.d("Can not request pin.")
                    apiState.postValue(ApiState.initial())
                    onVerificationSend.postValue(phoneNumber ?: "")
                    return@launch
                }
                val userInfo = NewUser(msisdn = formattedNumber, appInfo= AppInfo.populate("SignUp",utils = deviceUtils,devicePersistentId = deviceUniqueId), AuthTx = authTx)
                val appInf =AppInf(deviceUtils.getAppLanguage(), deviceUtils.appVersion())
                // The device details come from deviceUtils; devicePersistentID reads
                // deviceUniqueId again rather than using the parameter.
                val signUpRequest = SignUpRequest(signupVer = 1, authTx = authTx, appInf = appInf, msisdn = formattedNumber, deviceInf = DeviceInf(deviceOSVersion = deviceUtils.osVersion(), deviceOS = deviceUtils.deviceOs(), deviceLanguage = deviceUtils.deviceLocale(), deviceMake = deviceUtils.manufacturer(), deviceModel = deviceUtils.model(), devicePersistentID = deviceUtils.deviceUniqueId()))

                apiState.postValue(ApiState.progress())
                var response = ApiWrapper {
                    authService.signUp(signUpRequest)
                }.call()
                if(response.isSuccessful()){
                    apiState.postValue(ApiState.initial())
                    // The counter is incremented and saved only on success, so failed calls do not
                    // count against the number.
                    pinDao.insert(numDao.inc())

                    onVerificationSend.postValue(phoneNumber !!)
                }else{
                    apiState.postValue(ApiState.error(response.errorMessage))
                    return@launch
                }

            }
        }
    }

    /**
     * The callback runs inside the coroutine from getScope, not on the caller's stack.
     */
    fun getTermsUrl(cb: (text: String) -> Unit) {
        getScope().launch {
            cb(urlLocator.getTermsUrl())
        }
    }
    fun getPrivacyUrl(cb: (text: String) -> Unit) {
        getScope().launch {
            cb(urlLocator.getPrivacyPolicyPageUrl())
        }
    }

    /**
     * An immutable UI state. msg defaults to the Continue string resource, and the three factories
     * give the idle, loading and failure states.
     */
    class ApiState(
            val inProgress: Boolean = false,
            val msg: Int = R.string.Continue,
            val error: Boolean = false,
            val errorMessage: ErrorMessage? = null) {
        companion object {
            fun initial() = ApiState()
            fun progress() = ApiState(inProgress = true)
            fun error(msg: ErrorMessage?) = ApiState(error = true, errorMessage = msg)
        }
    }
    /**
     * Filled by getAllCountries with the country list it builds.
     */
    var itemsUpdateList: MutableLiveData<ArrayList<Country>> = MutableLiveData()
    /**
     * Runs the same pre-auth and token handling as signUp(), then continues in signUp(authTx,
     * ...).
     */
    fun preAuth() {
        getScope().launch {
            if (phoneNumber != null && selectedCountry != null) {
                val formattedNumber =
                    numberManager.formatNumberWithoutSuffix(phoneNumber !!, selectedCountry?.countryCode)
                if (formattedNumber == null) {
                    numberError.postValue(true)
                    return@launch
                }
                val deviceUniqueId = deviceUtils.deviceUniqueId()
                val preAuth = PreAuthRequest(deviceUuid = deviceUniqueId, msisdn = formattedNumber, email = "")
                apiState.postValue(ApiState.progress())
                val response = ApiWrapper { newAuthService.preAuth(preAuth) }.call()
                if (response.isSuccessful()) {
                    // it may be null here; the safe calls below then produce an empty list.
                    response.result?.payload.let {
                        // token parts: two header parts, eType, algorithm ordinal, key
                        val keys = it?.tokenTx?.split(*charArrayOf('.'))?:ArrayList()
                        if(keys.size ==5){
                            val header = keys[0]+keys[1]
                            val algo = keys[3].toIntOrNull()?:1
                            val e = keys[2].toIntOrNull()?:1
                            val body = "${header}${getETypeValue(eType = e, msisdn = formattedNumber, deviceUniqueId = deviceUniqueId, email = "")}"
                            val encryptText = CryptoUtils.encrypt(CryptoUtils.CryptoAlgo.values().find {  it.ordinal ==  algo}, body, keys.last())
                            signUp(authTx =encryptText, deviceUniqueId = deviceUniqueId)
                        }

                    }
                }else{
                    apiState.postValue(ApiState.error(response.errorMessage))
                }
            }
        }
    }

    /**
     * Shows the given countries in a bottom sheet; a tap is passed to onItemClickListener.
     */
    fun showMenu(onItemClickListener: OnItemClickListener, context: Activity, arrayList: List<Country>) {
        BottomSheetMenu(onItemClickListener, context,arrayList).show()
    }

    /**
     * Builds a list where the entry whose name equals the lowercased selected name is swapped for
     * the selectedCountry instance, and posts it to itemsUpdateList. It returns separate LiveData
     * from getAll.
     */
    fun getAllCountries(): LiveData<List<Country>> {
        val countries = countryDataSource.getAllCountriesList()
        val countryList = ArrayList<Country>()
        for(i in 0 until countries.size){
            val selectedCountryName = selectedCountry?.name?.lowercase()
            if(selectedCountryName.equals(countries[i].name)){
                selectedCountry?.let { countryList.add(it) }
            }else{
                countryList.add(countries[i])
            }
        }
        itemsUpdateList.postValue(countryList)
        return countryDataSource.getAll()
    }
}
