/*
 * Lets a user pick a country, look up addresses for a postcode and submit auto top-up requests.
 * Each network call runs in a coroutine on the base class's scope and is wrapped in ApiWrapper.
 * Results are published with postValue, so observers receive them asynchronously. Postcode results
 * go to apiStatus, while both auto top-up calls share apiGetUrlStatus, so a value there does not
 * say which request produced it.
 */
package com.ellara.topup

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.data.entities.Country
import com.ellara.data.local.CountryDataSource
import com.ellara.topup.topupsummary.TopUpSummaryViewModel
import com.ellara.utils.BottomSheetMenu
import com.ellara.utils.BottomSheetMenuForPostAddresses
import com.ellara.utils.DeviceUtils
import com.ellara.utils.OnItemClickListener
import com.ellara.utils.OnPostCodeItemClickListener
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TopUpService
import com.ellara.webservices.responses.NewAutotopRequest
import com.ellara.webservices.responses.NewBundleAutotopReqeust
import com.ellara.webservices.responses.addresspostcoderesponse.Payload
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddCardViewModel @Inject constructor(
    private val topUpService: TopUpService,
    private val countryDataSource: CountryDataSource,
    private val deviceUtils: DeviceUtils
) : BaseViewModel() {

    /**
     * Has no initializer here; the second init block assigns it a default PostCodeAddresses whose
     * status is false.
     */
    val apiStatus: MutableLiveData<PostCodeAddresses>
    /**
     * Starts as a default TopUpResponseApiStatus and is written by both setAutoTopUp and
     * setBundleAutoTopUp.
     */
    var apiGetUrlStatus: MutableLiveData<TopUpSummaryViewModel.TopUpResponseApiStatus>

    init { apiGetUrlStatus = MutableLiveData(TopUpSummaryViewModel.TopUpResponseApiStatus()) }



    init {
        apiStatus = MutableLiveData(PostCodeAddresses())
    }

    /**
     * Read synchronously through getSelectedCountry, whereas observers of selectedCountriesItem
     * see a new country only once the posted value is delivered.
     */
    private var selectedCountry: Country? = null
    fun getSelectedCountry(): Country? {
        return selectedCountry
    }

    fun setSelectedCountry(selectedCountry: Country?) {
        this.selectedCountry = selectedCountry
    }

    /**
     * This overload lists countries; the overload below lists postcode address strings for a
     * different listener type.
     */
    fun showMenu(
        onItemClickListener: OnItemClickListener,
        context: Activity,
        arrayList: List<Country>
    ) {
        BottomSheetMenu(onItemClickListener, context, arrayList).show()
    }

    fun getAllCountries(): LiveData<List<Country>> {
        return countryDataSource.getAll()
    }

    val selectedCountriesItem = MutableLiveData<Country>()
    fun setCountryCodeAndFlag() {

        // Picks the country from the SIM, falling back to GB when it is unknown
        scope.launch {
            val isoCountryCode = deviceUtils.readCountryIsoFromSim()
            // When the SIM gives no ISO code, nothing is selected. The GB fallback applies only
            // when a code was read but has no match, and the !! requires the data source to hold
            // GB.
            if (isoCountryCode != null) {
                val country = countryDataSource.findByCountryCode(isoCountryCode)
                if (country != null)
                    selectCountry(country)
                else {
                    val defaultCountry = countryDataSource.findByCountryCode("GB")!!
                    selectCountry(defaultCountry)
                }
            }

        }
    }

    /**
     * Updates the field at once but uses postValue, so it can be called off the main thread. If
     * several countries are posted before delivery, observers see only the last one.
     */
    fun selectCountry(country: Country) {
        selectedCountry = country
        selectedCountriesItem.postValue(selectedCountry)
    }

    fun showMenu(
        onPostCodeItemClickListener: OnPostCodeItemClickListener,
        context: Activity,
        addressesArrayList: ArrayList<String>
    ) {
        BottomSheetMenuForPostAddresses(
            onPostCodeItemClickListener,
            context,
            addressesArrayList
        ).show()
    }

    fun getPostCodeAddresses(postCode: String) {
        scope.launch {
            val data = ApiWrapper { topUpService.getAddressByPostCode(postCode) }.call()

            // On success, this posts the status code, message and payload with status true. On a
            // failure with an exception, it posts the result's own success flag, or null when
            // there is no result. On a failure without an exception, nothing is posted and the
            // previous value stays.
            when (data.isSuccessful) {
                true -> apiStatus.postValue(
                    PostCodeAddresses(
                        data.statusCode,
                        data.result?.message,
                        data.result?.payload,
                        data.isSuccessful
                    )
                )
                false -> if (data.exception != null)
                    apiStatus.postValue(
                        data.result?.let {
                            PostCodeAddresses(
                                data.statusCode,
                                data.result?.message,
                                data.result?.payload,
                                it.isResultSuccess()
                            )
                        }
                    )
            }
        }
    }


    fun setAutoTopUp(body:NewAutotopRequest){
        scope.launch {
            val data = ApiWrapper { topUpService.setNewAutoTop(body) }.call()
                // Both outcomes pass false first. Success carries the payload with no error; a
                // failure with an exception carries errorMessage with no payload; a failure
                // without an exception posts nothing.
                when (data.isSuccessful) {
                    true -> {
                        apiGetUrlStatus.postValue(
                            TopUpSummaryViewModel.TopUpResponseApiStatus(
                                false,
                                null,
                                data.result?.payload
                            )
                        )
                    }
                    false -> if (data.exception != null) {
                        apiGetUrlStatus.postValue(
                            TopUpSummaryViewModel.TopUpResponseApiStatus(
                                false,
                                data.errorMessage,
                                null
                            )
                        )
                    }
                }
            }
        }


    /**
     * Same flow as setAutoTopUp but for bundle requests, and it reports into the same
     * apiGetUrlStatus.
     */
    fun setBundleAutoTopUp(body:NewBundleAutotopReqeust){
        scope.launch {
            val data = ApiWrapper { topUpService.setNewBundleAutoTop(body) }.call()
            when (data.isSuccessful) {
                true -> {
                    apiGetUrlStatus.postValue(
                        TopUpSummaryViewModel.TopUpResponseApiStatus(
                            false,
                            null,
                            data.result?.payload
                        )
                    )
                }
                false -> if (data.exception != null) {
                    apiGetUrlStatus.postValue(
                        TopUpSummaryViewModel.TopUpResponseApiStatus(
                            false,
                            data.errorMessage,
                            null
                        )
                    )
                }
            }
        }
    }


    /**
     * The defaults (0, null, null, false) form apiStatus's initial value before any lookup runs.
     */
    data class PostCodeAddresses(
        val errorCode:Int = 0,
        val message:String? = null,
        val payload: Payload? = null,
        val status:Boolean = false
    )
}
