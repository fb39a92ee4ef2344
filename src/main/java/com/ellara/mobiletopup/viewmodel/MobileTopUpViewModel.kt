/*
 * Drives the mobile top-up screen's choice of country and its operators. getCountryInfo picks a
 * country from the saved preference or the SIM, falling back to GB. selectCountry stores that
 * country and posts its codes, and getOperatorsByCountry then loads the country's operators.
 * Operator lists are cached per country code in an app-wide map, so a repeat lookup skips the
 * network. Results reach observers through LiveData posts, which deliver on the main thread after
 * background work. formatNumber and getAllCountries read selectedCountry, so they reflect
 * whichever country was selected last.
 */
package com.ellara.mobiletopup.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellara.App
import com.ellara.commons.BaseViewModel
import com.ellara.data.entities.Country
import com.ellara.data.local.CountryDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.di.ActivityScope
import com.ellara.utils.BottomSheetMenu
import com.ellara.utils.DeviceUtils
import com.ellara.utils.OnItemClickListener
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TransferService
import javax.inject.Inject
import kotlinx.coroutines.launch

@ActivityScope
class MobileTopUpViewModel @Inject constructor(val countryDataSource: CountryDataSource,
                                               val deviceUtils: DeviceUtils,
                                               private val transferService: TransferService,
                                               private val numberManager: PhoneNumberManager,
                                               val prefs: EllaraPrefs
                                            ) : BaseViewModel() {



    /**
     * Both strings start empty so observers get a non-null value before any country is selected.
     * selectCountry fills them in.
     */
    val countryCodeString: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val countryDialingCodeString: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }


    /**
     * getOperatorsByCountry fills this from either the cache or the network call.
     */
    val operatorsDataState: MutableLiveData<OperatorsDataState> = MutableLiveData()

    var selectedCountry: Country? = null
    /**
     * getAllCountries posts its list here, with the selected country's own object in place of its
     * matching entry.
     */
    var itemsUpdateList: MutableLiveData<ArrayList<Country>> = MutableLiveData()


    fun saveCountryCode(code: String) {
        prefs.setMobileTopUpCountry(code)
    }


    /**
     * With no code, a saved preference wins over the SIM ISO. For example, an empty preference and
     * a SIM reading of "fr" look up "fr", and a code not found falls back to GB. If the SIM read
     * returns null, nothing is selected or loaded. With a code, only the operators are loaded and
     * the selection stays unchanged.
     */
    fun getCountryInfo(countryCode: String? = null) {
        getScope().launch {
            if (countryCode == null) {
                deviceUtils.readCountryIsoFromSim()?.let {

                    val isoCode = if (prefs.getMobileTopUpCountry().isNotEmpty()){
                        prefs.getMobileTopUpCountry()
                    }else{
                        it
                    }

                    val country = countryDataSource.findByCountryCode(isoCode)
                    if (country != null){
                         selectCountry(country)
                        getOperatorsByCountry(country.countryCode)
                    } else {
                        val countryGB = countryDataSource.findByCountryCode("GB")!!
                        selectCountry(countryGB)
                        getOperatorsByCountry(countryDataSource.findByCountryCode("GB")!!.countryCode)
                    }
                }
            } else {
                getOperatorsByCountry(countryCode)
            }
        }
    }

    /**
     * Formats the number for the last selected country. If no country has been selected, a null
     * code is passed.
     */
    fun formatNumber(number: String) : String? {
        return numberManager.formatNumber(number, selectedCountry?.countryCode)
    }


    fun getOperatorsByCountry(countryCode: String) {


        // On a cache hit, the list is posted at once, without launching a coroutine or calling the
        // service.
        if (App.app.hashMapOfOperators.containsKey(countryCode)){
            operatorsDataState.postValue(
                OperatorsDataState.Success(data = App.app.hashMapOfOperators[countryCode])
            )
        } else {
            getScope().launch {
                ApiWrapper {
                    transferService.getOperatorsByCountry(countryCode) }.call().run {
                    if (isSuccessful) {
                        operatorsDataState.postValue(
                            OperatorsDataState.Success(data = result?.payload)
                        )

                        //Caching
                        result?.payload?.let {
                            // Only a non-null payload from a successful call is cached, so a
                            // failed lookup goes back to the network next time.
                            App.app.hashMapOfOperators[countryCode] = it
                        }

                    } else {
                        exception?.let {
                            operatorsDataState.postValue(
                                OperatorsDataState.Error(error = errorMessage)
                            )
                        }
                    }
                }
            }
        }
    }

    fun getAllCountries(): LiveData<List<Country>> {

        var countries = countryDataSource.getAllCountriesList()
        var updatedCountriesList: ArrayList<Country> = arrayListOf()

        for (i in countries.indices) {
            // Names are matched case-insensitively. The match is replaced by the selectedCountry
            // instance at the same position, so the list order is kept.
            if (selectedCountry?.name?.lowercase().equals(countries[i].name, true)) {
                selectedCountry?.let { updatedCountriesList.add(it) }
                continue
            }
            updatedCountriesList.add(countries[i])
        }

        itemsUpdateList.postValue(updatedCountriesList)

        return countryDataSource.getAll()

    }

    fun showMenu(onItemClickListener: OnItemClickListener, context: Activity, arrayList: List<Country>) {
        val bottomSheetDialog = BottomSheetMenu(
            onItemClickListener,
            context,
            arrayList
        )
        bottomSheetDialog.show()
    }


    /**
     * The field is set synchronously, so formatNumber sees it at once. The code strings reach
     * observers later, through posts.
     */
    fun selectCountry(country: Country) {
        selectedCountry = country
        countryCodeString.postValue(selectedCountry?.countryCode)
        countryDialingCodeString.postValue(selectedCountry?.dialingCode)

    }

}
