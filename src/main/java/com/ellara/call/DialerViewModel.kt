/*
 * Backs a phone dialer screen: keypad presses with vibration and tones, live country and contact
 * lookup while a number is typed, a searchable country picker, a paged list of recent calls, the
 * route from the call button to a free or paid call, and a call-rating prompt. The view calls the
 * public methods, and every result comes back through the MutableLiveData fields that the view
 * observes. Shared state such as selectedCountry, countryCode, recentCallModel and
 * multipleCallsStopper lives in the view model between calls. Property initializers and init
 * blocks run from top to bottom, so a member is only usable by code placed below it.
 */
package com.ellara.call

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ellara.App
import com.ellara.R
import com.ellara.call.recents.RecentCallModel
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.commons.Event
import com.ellara.commons.FlagResources
import com.ellara.commons.UiUtils
import com.ellara.countries.CountryDataSourceFactory
import com.ellara.data.entities.Country
import com.ellara.data.entities.RecentCall
import com.ellara.data.local.CountryDataSource
import com.ellara.data.local.RecentDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.sip.CallAdapter
import com.ellara.utils.BottomSheetMenu
import com.ellara.utils.ConnectionUtils
import com.ellara.utils.DeviceUtils
import com.ellara.utils.OnItemClickListener
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.DialerService
import com.ellara.webservices.payloads.RatingRequest
import com.ellara.widgets.DialerKey
import com.ellara.xmpp.xmpp_lib.XmppManager
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Two PhoneNumberManager instances are injected. numberManger supplies the login country code and
 * the international-format check while typing; phoneNumberManager is used for everything else.
 */
class DialerViewModel @Inject constructor(private val mContext: Context,
                                                   private val numberManger: PhoneNumberManager,
                                                   private val ellaraPrefs: EllaraPrefs,
                                                   private val recentSource: RecentDataSource,
                                                   private val deviceUtils: DeviceUtils,
                                                   private val recentRepository: RecentRepository,
                                                   private val connectionUtils: ConnectionUtils,
                                               private val phoneNumberManager: PhoneNumberManager,
                                               private val countryDataSource: CountryDataSource,
                                               private val countryDataSourceFactory: CountryDataSourceFactory,
                                               private val callAdapter: CallAdapter,
                                                   private val dialerService: DialerService
) : BaseViewModel() {

    val apiState = MutableLiveData<ApiState>()
    /**
     * Starts as "" and is then updated by selectCountry with the chosen country's code, as is
     * countryDialingCodeString.
     */
    val countryCodeString = MutableLiveData<String>()
    val countryDialingCodeString = MutableLiveData<String>()
    /**
     * Reset to false on every selectCountry call.
     */
    val numberError = MutableLiveData<Boolean>()
    /**
     * Country name for the typed number. It is set to "" when the input is null, empty, shorter
     * than 4 characters or unresolved.
     */
    val country = MutableLiveData<String>()
    /**
     * Region from getNumberRegionCode, or "" when the input is cleared or the region is unknown.
     */
    val countryRegionCode = MutableLiveData<String>()

    /**
     * Only ever receives "" from this class, when the text becomes null or empty.
     */
    val dialerEditTextChangeText = MutableLiveData<String>()

    /**
     * Mirrors the current dialer text on each change.
     */
    val addNumberLl = MutableLiveData<String>()
    val contactName = MutableLiveData<String>()

    /**
     * Receives a key's value and is then set straight back to "". Both setValue calls run on the
     * caller's thread, so observers see the digit followed by "", and pressing the same digit
     * twice still counts as a change.
     */
    val dialerKeyClick = MutableLiveData<String>()
    val longPlusClick = MutableLiveData<String>()

    /**
     * Posted once during construction, and only when there are no recent calls.
     */
    val moveToDialerFragment = MutableLiveData<Event>()
    var progressBar = MutableLiveData<Boolean>()
    var recentList = MutableLiveData<ArrayList<RecentCall>>()
            /**
             * Set to true only when local-access calling is off and there is no internet
             * connection.
             */
            var showNoInternetDialog = MutableLiveData(false)
    /**
     * Receives the E.164 number of a contact that XmppManager reports as a buddy, so the view can
     * offer a choice of call type.
     */
    var showCallDialog = MutableLiveData<String>()
    /**
     * Final dial string: "THA"-prefixed from makeFreeCall, or unchanged from processPaidCall.
     */
    var makeCall = MutableLiveData("")
    /**
     * makePaidCall only posts the number here. The actual dialling happens in processPaidCall,
     * which this class never calls itself.
     */
    var checkCallPermission = MutableLiveData<String>()
    /**
     * Set to true when the number contains characters other than digits and '+', or when E.164
     * formatting returns an empty string.
     */
    var showInvalidNumberToast = MutableLiveData<Boolean>()

    /**
     * Checked and set at the start of processPhoneCall, so a second tap made while a call is
     * marked in progress returns without doing anything.
     */
    private val multipleCallsStopper: MultipleCallsStopper = MultipleCallsStopper()

    var isShowRatingSheet = MutableLiveData<Boolean>()



    /**
     * Immutable snapshot of a request. The defaults describe an idle state labelled with
     * R.string.Continue.
     */
    class ApiState(val inProgress: Boolean = false,
                   @StringRes val msg: Int = R.string.Continue,
                   val error: Boolean = false,
                   val errorMessage: ErrorMessage? = null) {

        companion object {

            fun initial(): ApiState = ApiState()

            fun progress(): ApiState = ApiState(inProgress = true)

            fun error(msg: ErrorMessage): ApiState = ApiState(error = true, errorMessage = msg)
        }
    }

    /**
     * Runs before recentFactory, recents and state are initialized, because those are declared
     * further down, so this block must not touch them. The coroutine stores the login number's
     * dialing code, which postNameAndCountry later puts in front of local numbers.
     */
    init {
        apiState.value = ApiState.initial()
        countryCodeString.value = ""
        countryDialingCodeString.value = ""
        numberError.value = false
        progressBar.postValue(false)
        scope.launch {
            countryCode = numberManger.getCountryCode(ellaraPrefs.msisdn())
            if (recentSource.count() == 0) {
                moveToDialerFragment.postValue(Event())
            }
        }


    }

    /**
     * recentFactory must stay above recents. Kotlin runs property initializers and init blocks in
     * declaration order, so createRecentsPagedList reads this value while recents is being
     * initialized.
     */
    private val recentFactory = recentRepository.getRecentFactory()
    /**
     * Single thread for the paged recents loads. It is shut down in onCleared.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()
    val recents = createRecentsPagedList()
    var recentCallModel = RecentCallModel()

    /**
     * Starts in the loading state. The boundary callback in createRecentsPagedList replaces it
     * once loading finishes.
     */
    val state = MutableLiveData<RecentStatus>().apply { value = RecentStatus() }

    /**
     * Dialing code of the login number. It stays null until the init coroutine assigns it.
     */
    private var countryCode: Int? = null
    var recentCall: String? = null
    var intentPostedContact: String? = null

    data class RecentStatus(
            val isLoading: Boolean = true,
            val error: ErrorMessage? = null
    ) {
        /**
         * True only when loading is done and there is no error. For example, after
         * onZeroItemsLoaded the error is set, so this returns false.
         */
        fun shouldShowUi(): Boolean = !isLoading && error == null
    }

    /**
     * Fed by queryTextChangeListener with each change to the search text.
     */
    private val subject: PublishSubject<String> = PublishSubject.create()
    var countries: LiveData<PagedList<Country>> //Live page list
    /**
     * Filled by getAllCountries.
     */
    var itemsUpdateList=MutableLiveData<ArrayList<Country>>()

    init {
        val pagedListConfig = PagedList.Config.Builder()
                .setEnablePlaceholders(false).build()

        // The list is built from countryDataSourceFactory, so each new data source picks up the
        // factory's current search query.
        countries = LivePagedListBuilder<Int, Country>(countryDataSourceFactory, pagedListConfig).build()

        // Only text that has been stable for 70 ms gets through, so typing "ind" quickly triggers
        // one search instead of three. onBackpressureLatest keeps only the newest query if the
        // subscriber falls behind.
        val observableQuery: Observable<String> = subject
                .debounce(70, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
        observableQuery
                .subscribe {
                    // Stores the query in the factory first. Invalidating the current source
                    // afterwards makes LivePagedListBuilder create a new source that uses that
                    // query.
                    countryDataSourceFactory.search(it)
                    countries.value?.dataSource?.invalidate()
                }

    }

    /**
     * Converts the manager's region to text. A null region becomes the string "null".
     */
    suspend fun getCountryCode(number: String): String {
        return phoneNumberManager.getCountryRegionCode(number).toString()
    }

    fun removeCountryCode(number: String): String {
        return phoneNumberManager.getNationalNumber(number).toString()
    }


    /**
     * Fetches the customer's ratings inside scope and treats a null payload as an empty list.
     * Utils.checkToShowRating, given the tag "THA_Call_End", decides whether to post true. A
     * failed response posts nothing.
     */
    fun checkForRating(){
        scope.launch {
            val ratingWrapper =
                ApiWrapper(provideCall = {dialerService.getCustomerRating()})
            val ratingResponse = ratingWrapper.call()
            if (ratingResponse.isSuccessful){
                val list = ratingResponse.result?.payload.orEmpty()
                if (Utils.checkToShowRating(list, "THA_Call_End")){
                    isShowRatingSheet.postValue(true)
                }
            }
        }
    }

    /**
     * Sends the user's call rating through ApiWrapper in a coroutine on scope.
     */
    fun submitCallRating(rating: RatingRequest){
        scope.launch {
            val submitRatingWrapper =
                ApiWrapper(provideCall = {dialerService.postCustomerCallRating(rating)})
            val submitRatingResponse = submitRatingWrapper.call()
            if (submitRatingResponse.isSuccessful){

            }
        }
    }

    /**
     * An empty code is ignored, and a code with no matching country leaves the current selection
     * unchanged.
     */
    fun setLinkCountry(country: String) {
        if (country.length!=0) {
            val selectedCountry = countryDataSource.findByCountryCode(country)
            selectedCountry?.let { selectCountry(it) }
        }
    }
    var selectedCountry:Country?=null
    /**
     * Does nothing unless a country ISO can be read from the SIM. The precedence is: an empty
     * countryCode selects GB, a non-empty one selects that country, and null selects the SIM
     * country or falls back to GB. For example, null with SIM "IN" selects IN if it is found. A
     * code that is not in the data source throws at !!.
     */
    fun setCountryCodeAndFlag(countryCode:String?) {
        var countryIsoSim=deviceUtils.readCountryIsoFromSim()

       if (countryIsoSim!=null){
           val selectedCountry = countryDataSource.findByCountryCode(countryIsoSim)
            if (countryCode!=null && countryCode.equals("",true)){
                val selectedCountry = countryDataSource.findByCountryCode("GB")
                selectCountry(selectedCountry!!)
            }else if (countryCode!=null && countryCode.length!=0){
                val selectedCountry = countryDataSource.findByCountryCode(countryCode)
                selectCountry(selectedCountry!!)
            }else if (selectedCountry!=null){
                selectCountry(selectedCountry)
            }else{
                val country = countryDataSource.findByCountryCode("GB")
                selectCountry(country!!)
            }
        }
    }


    /**
     * Reloads recentCallModel from the data source and turns delete mode off. It then invalidates
     * the paged source so that recents reloads. Any exception is logged and swallowed, including a
     * failed ArrayList cast.
     */
    private suspend fun fetchAllRecent() {
        try {
            val hasRecents = recentSource.count() > 0
            recentCallModel.recentList = recentSource.getAllRecents() as ArrayList<RecentCall>
            recentCallModel.mDeleteEnabled = false
            recents.value?.dataSource?.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same load as fetchAllRecent, but it posts the list to recentList instead of invalidating the
     * paged source.
     */
    suspend fun fetchRecentAll() {
        try {
            val hasRecents = recentSource.count() > 0
            recentCallModel.recentList = recentSource.getAllRecents() as ArrayList<RecentCall>
            recentList.postValue(recentCallModel.recentList)
            recentCallModel.mDeleteEnabled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Launches the deletion by id on scope. Failures are logged and swallowed inside
     * deleteRecentById.
     */
    fun deleteRecent(itemId: Long, deletedStatus: Boolean) {
        scope.launch {
            deleteRecentById(itemId, deletedStatus)
        }
    }

    private suspend fun deleteRecentById(itemId: Long, deletedStatus: Boolean) {
        try {
            val hasRecents = recentSource.count() > 0
            recentSource.deleteById(itemId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the IO dispatcher against the source held by the repository's recent factory.
     */
    fun markRecentsAsRead() {
        scope.launch(Dispatchers.IO) {
            recentRepository.getRecentFactory().source.markRecentsAsRead()
        }
    }

    /**
     * Lets CallAdapter toggle the progress indicator during a local-access call.
     */
    interface IshowProgress {
        fun showProgress(show: Boolean)
    }

    /**
     * CallAdapter callbacks may arrive off the main thread. Errors are therefore posted to the
     * main looper before the Toast is shown, and progress uses postValue.
     */
    private fun callViaLocalAccess(context: Context, phoneNumber: String) {
        callAdapter.makeCallViaLocalAccessNumber(context, phoneNumber, object : CallAdapter.CallAdapterCb {
            override fun onError(message: String) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }

        }, object : IshowProgress {
            override fun showProgress(show: Boolean) {
                progressBar.postValue(show)
            }
        })
    }

    /**
     * The vibration happens even for keys with an empty value. Exceptions from publishing the key
     * or playing its tone are logged, not thrown.
     */
    fun onDialerClick(key: DialerKey) {
        onClickVibrate()
        try {
            if (key.getValue()!="") {
                dialerKeyClick.value = key.getValue()
                playKeypadSound(key.getValue())
                dialerKeyClick.value = ""
            }
        } catch (e: Exception) {
            e.printStackTrace() }

    }

    /**
     * Returns true so the long press is consumed. This path has no try/catch, unlike
     * onDialerClick.
     */
    fun onDialerLongClick(key: DialerKey): Boolean {
        onClickVibrate()
        if (key.getValue()!="") {
            dialerKeyClick.value = key.getValue()
            playKeypadSound(key.getValue())
            dialerKeyClick.value = ""
        }
        return true
    }

    /**
     * Pulses for 100 ms. If the vibrator service is missing the cast yields null and nothing
     * happens.
     */
    private fun onClickVibrate() {
        try {
            val vib: Vibrator? = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            vib?.vibrate(100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new generator at volume 30 on the ring stream is created for every press. A background
     * thread stops and releases it after 100 ms, so each generator is freed even when keyValue
     * matches no case and no tone plays.
     */
    private fun playKeypadSound(keyValue: String) {
        try {
            val toneGenerator = ToneGenerator(AudioManager.STREAM_RING, 30)
            when (keyValue) {
                "1" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_1)
                "2" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_2)
                "3" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_3)
                "4" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_4)
                "5" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_5)
                "6" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_6)
                "7" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_7)
                "8" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_8)
                "9" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_9)
                "0" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_0)
                "*" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_S)
                "#" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_P)
                "backPressed" -> toneGenerator.startTone(ToneGenerator.TONE_DTMF_B)
            }
            Thread(Runnable {
                Thread.sleep(100)
                toneGenerator.stopTone()
                toneGenerator.release()
            })
                    .start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the key's long-press value, for example the symbol held on zero.
     */
    fun onDialerLongZeroClick(key: DialerKey): Boolean {

        longPlusClick.value = key.getLongValue()
        return true
    }

    /**
     * Null input clears country synchronously and clears the text. Empty input clears the text,
     * region and country. Non-empty input starts the lookup, and addNumberLl receives the text in
     * every non-null case.
     */
    fun onTextChanged(text: String?, ctx: Context?) {
        if (text == null) {
            country.value = ""
            dialerEditTextChangeText.postValue("")
            return
        }
        if (text.isEmpty()) {
            dialerEditTextChangeText.postValue("")
            countryRegionCode.postValue("")
            country.postValue("")
        }

        if (text.isNotEmpty()) {
            postNameAndCountry(text, ctx)
        }

        addNumberLl.postValue(if (text.isEmpty()) { "" } else { text })
    }

     /**
      * Runs on IO. Input shorter than 4 characters clears country but still triggers the contact
      * lookup. A local number gets "+" and the login code in front, so with countryCode 44 the
      * input "7700" becomes "+447700". A missing contact posts "".
      */
     private fun postNameAndCountry(input: String, ctx: Context?) {
         scope.launch(Dispatchers.IO) {
             if (input.length < 4) {
                 country.postValue("")
             } else {
                 var selectedNumber = input
                 if (!numberManger.isInInternationalFormat(selectedNumber)) {
                     selectedNumber = "+$countryCode$selectedNumber"
                 }
                 try {
                     val countryName = Utils.getCountryFromNumber(selectedNumber)
                     countryRegionCode.postValue(getNumberRegionCode(
                         selectedNumber,
                         phoneNumberManager,
                         ellaraPrefs.msisdn()
                     ))
                     if (countryName != null) {
                         country.postValue(countryName)
                     } else {
                         country.postValue("")
                     }
                 } catch (e: Exception) {
                     e.printStackTrace()
                 }
             }
             val contactName = UiUtils.getContactName(input)
             if (contactName != null) {
                 this@DialerViewModel.contactName.postValue(contactName)
             } else {
                 this@DialerViewModel.contactName.postValue("")
             }
         }
    }

    /**
     * The lookup string gets "00" in front unless it already starts with "00" or "+", so "447700"
     * is looked up as "00447700". A null region becomes "NA", and "NA" returns "". Otherwise the
     * region code is returned.
     */
    private suspend fun getNumberRegionCode(
        selectedNumber: String,
        phoneManager: PhoneNumberManager,
        loginNumber: String
    ): String {
        // International numbers are normalised to a leading '+', so "00447700" becomes "+447700".
        val formattedNumber = if (phoneManager.isInInternationalFormat(selectedNumber)) {
            if (selectedNumber.startsWith("00")) {
                selectedNumber.replaceFirst("00", "+")
            } else if (!selectedNumber.startsWith("+")) {
                "+$selectedNumber"
            } else {
                selectedNumber
            }
        } else {
            selectedNumber
        }
        val country = phoneManager.getCountryRegionCode("${
            if (!selectedNumber.startsWith("00") &&
                !selectedNumber.startsWith("+")
            ) "00" else ""
        }$selectedNumber")
                ?: "NA"
        if (country != "NA") {
            val region =
                phoneManager.getCountryDetailsFromNumber(formattedNumber)
            FlagResources.getResourceId(region.region)
            return country
        }
        return ""
    }

    /**
     * Stops the paging thread together with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        fetchExecutor.shutdown()
    }

    /**
     * Reloads the recents on the Default dispatcher.
     */
    fun fetchRecent() {
        scope.launch(Dispatchers.Default) {
            fetchAllRecent()
        }
    }

    /**
     * Builds the paged recents list. Loads run on fetchExecutor, and the boundary callback ends
     * the loading state in state.
     */
    private fun createRecentsPagedList(): LiveData<PagedList<RecentCall>> {
        val pagedConfig = getPagedConfig()
        return LivePagedListBuilder(recentFactory, pagedConfig)
                .setFetchExecutor(fetchExecutor)
                .setBoundaryCallback(object : PagedList.BoundaryCallback<RecentCall>() {
                    // An empty table ends loading and sets an error message, which makes
                    // shouldShowUi false.
                    override fun onZeroItemsLoaded() {
                        super.onZeroItemsLoaded()
                        state.postValue(RecentStatus(isLoading = false,
                                error = ErrorMessage(mContext.getString(R.string.no_fialed_transactions))))
                    }

                    // Reaching the last item ends loading without an error.
                    override fun onItemAtEndLoaded(itemAtEnd: RecentCall) {
                        super.onItemAtEndLoaded(itemAtEnd)
                        state.postValue(RecentStatus(isLoading = false))
                    }
                })
                .build()
    }

    /**
     * Pages of 50, with loading starting 100 items before the end is reached.
     */
    private fun getPagedConfig(): PagedList.Config {
        return PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(50)
                .setPrefetchDistance(100).build()
    }

    fun onCallButtonClick(contactNumber: String) {
        when {
            // With local-access calling on, the internet check is skipped.
            ellaraPrefs.callViaLocalAccessNumber() -> {
                processPhoneCall(contactNumber)
            }
            connectionUtils.isConnectedToInternet() -> {
                processPhoneCall(contactNumber)
            }
            else -> {
                showNoInternetDialog.value = true
            }

        }
    }

    /**
     * The region comes from the number itself when it is international, and from the login number
     * otherwise. A null number returns false.
     */
    fun isValidNumber(number: String?):Boolean{
        var countryCode = 0
        countryCode = if (phoneNumberManager.isInInternationalFormat(number)) {
            phoneNumberManager.getCountryCode(number)
        } else {
            phoneNumberManager.getCountryCode(ellaraPrefs.msisdn())
        }
        return number != null && phoneNumberManager.isValid(number, countryCode)
    }

    /**
     * Spaces and hyphens are removed first, so "+44 770-0" becomes "+447700". Any other non-digit
     * apart from '+' rejects the number, as does an empty E.164 result. The buddy check then runs
     * on Main.
     */
    private fun processPhoneCall(contactNumber: String) {
        App.app.applicationContext
        if (multipleCallsStopper.isPhoneCallInProgress()) {
            return
        }
        multipleCallsStopper.setPhoneCallInProgress()
        val phoneNumber = contactNumber.replace(" ", "").replace("-", "")

        val countryCode = phoneNumberManager.getCountryCodeFromRegisteredMsisdn()
        val numericRegex = "[^0-9+]".toRegex()
        if(numericRegex.containsMatchIn(phoneNumber)) {
            showInvalidNumberToast.value = true
            return
        }

        val formatToE164 = phoneNumberManager.formatInE164Format(phoneNumber, countryCode)
        if (formatToE164.isEmpty())
            showInvalidNumberToast.value = true
        else
            scope.launch(Dispatchers.Main) {
                // App members are offered a paid or a free call; everyone else gets the paid one.
                if (XmppManager.get().isMyBuddy(formatToE164)) showCallDialog.value = formatToE164
                else makePaidCall(formatToE164)
            }
    }


    /**
     * A leading '+' or "00" is removed and "THA" is put in front, so "+447700" and "00447700" both
     * become "THA447700".
     */
    fun makeFreeCall(destinationNumber: String) {
        var destinationNumber = destinationNumber
        destinationNumber += ""
        destinationNumber = if (destinationNumber.startsWith("+")) {
            destinationNumber.substring(1)
        } else if (destinationNumber.startsWith("00")) {
            destinationNumber.replaceFirst("00", "")
        } else {
            destinationNumber
        }
        destinationNumber = "THA$destinationNumber"
        makeCall(destinationNumber)
    }

    fun makePaidCall(destinationNumber: String) {
        checkCallPermission.value = destinationNumber
    }

    private fun makeCall(number: String) {
        makeCall.postValue(number)
    }

    /**
     * Dials through CallAdapter when local-access calling is on. Otherwise it posts the number
     * unchanged to makeCall.
     */
    fun processPaidCall(context: Context, destinationNumber: String) {
        var number = destinationNumber
        if (ellaraPrefs.callViaLocalAccessNumber()) {
            callViaLocalAccess(context, number)
        } else {
            makeCall(destinationNumber)
        }
    }

    /**
     * Remembers the country for getAllCountries and setCountryCodeAndFlag, then publishes its code
     * and dialing code.
     */
    fun selectCountry(country: Country) {
        selectedCountry=country
        numberError.postValue(false)
        countryCodeString.postValue(country.countryCode)
        countryDialingCodeString.postValue(country.dialingCode)
    }

    /**
     * A null query is sent as "". onQueryTextSubmit returns false, which leaves the submit action
     * to SearchView's default handling.
     */
    fun queryTextChangeListener(): SearchView.OnQueryTextListener {
        val queryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                subject.onNext(newText ?: "")
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        }
        return queryTextListener
    }

    /**
     * Opens a bottom sheet listing arrayList that reports clicks to onItemClickListener.
     */
    fun showMenu(
        onItemClickListener: OnItemClickListener,
        context:Activity,
        arrayList: List<Country>
    ){
        BottomSheetMenu(onItemClickListener,context,arrayList).show()
    }

    /**
     * Copies every country into itemsUpdateList. The entry whose name equals the selected
     * country's lower-cased name is swapped for selectedCountry. The returned LiveData comes
     * separately from countryDataSource.getAll.
     */
    fun getAllCountries():LiveData<List<Country>>{
        var allCountriesList=countryDataSource.getAllCountriesList()
        var searchItemsUpdatedlist= arrayListOf<Country>()
        for (i in allCountriesList.indices){
            if (selectedCountry?.name?.toLowerCase(Locale.ROOT).equals(allCountriesList[i].name)){
                if (selectedCountry!=null)
                    searchItemsUpdatedlist.add(selectedCountry!!)
            }else {
                searchItemsUpdatedlist.add(allCountriesList[i])
            }
        }
        itemsUpdateList.postValue(searchItemsUpdatedlist)
        return countryDataSource.getAll()
    }



}
