/*
 * Loads promotional offers and the stored country list for an offers screen, and switches
 * promotion alerts on or off for a country. Each outcome is published through LiveData that
 * observers watch. Construction immediately starts the country load and the offers request on the
 * base scope. apiStatus begins in a loading state and is replaced once the request finishes.
 * activateAlert posts a loading status first, then either a message or the wrapped call's error.
 */
package com.ellara.offers

import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.data.entities.Country
import com.ellara.data.local.CountryDataSource
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.OfferService
import com.ellara.webservices.payloads.offers.CountryModel
import com.ellara.webservices.payloads.offers.OfferPayload
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class OffersViewModel @Inject constructor(
    internal val offerService: OfferService,
    private val countryDataSource: CountryDataSource
) : BaseViewModel() {

    /**
     * Set to loading in init, then replaced by a finished state that carries the payload or an
     * error.
     */
    val apiStatus = MutableLiveData<OfferApiStatus>()

    val activationStatus = MutableLiveData<ActivationStatus>()

    val countryList = MutableLiveData<List<Country>>()

    init {
        apiStatus.value = OfferApiStatus()
        scope.launch {
            getCountryList()
            val wrapper = ApiWrapper { offerService.getOffers() }.call()
            // Posted on failure too, so the loading state ends and the error reaches observers
            apiStatus.postValue(
                OfferApiStatus(
                    false, wrapper.errorMessage,
                    wrapper.result?.payload
                )
            )
        }
    }

    /**
     * Parses an English-locale server string and re-formats it with the default locale, e.g. "Mon,
     * 05 Feb 2024 14:30:00" becomes "Mon, 05 Feb 2024 02:30:00".
     */
    fun getFormattedDate(date: String): String {
        try {
            val dateFormater =
                SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH)
            val newDateFormat = SimpleDateFormat("E, dd MMM yyyy hh:mm:ss")
            return newDateFormat.format(dateFormater.parse(date))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when parsing or formatting throws, so callers get an empty string instead
        // of an exception.
        return ""
    }

    fun getCountryList() {
        scope.launch {
            val list = countryDataSource.getAllCountriesList()
            // postValue lets the list be delivered from inside the coroutine.
            countryList.postValue(list)
        }
    }

    suspend fun getCountry(name: String?): Country? {
        return countryDataSource.findByCountryName(name)
    }

    fun activateAlert(countryModel: CountryModel?) {
        scope.launch {
            // A null model posts nothing, not even a loading state.
            if (countryModel == null) return@launch
            activationStatus.postValue(ActivationStatus(true))
            val wrapper = ApiWrapper {
                offerService.activatePromotionAlert(countryModel)
            }.call()
            if (wrapper.isSuccessful) {
                // The wording follows the isActive value that was sent, e.g. false for Spain gives
                // "Alerts deactivated against Spain".
                val lastWord = if (countryModel.isActive) "activated" else "deactivated"
                val msg = String.format(Locale.US, "Alerts %s against %s", lastWord, countryModel.countryName)
                activationStatus.postValue(ActivationStatus(false, msg = msg))
            } else {
                activationStatus.postValue(ActivationStatus(false, errorMessage = wrapper.errorMessage))
            }
        }
    }

    class OfferApiStatus(
        val isLoading: Boolean = true,
        val error: ErrorMessage? = null,
        val data: OfferPayload? = null
    )

    /**
     * A finished status sets either msg or errorMessage, and both are null while loading.
     */
    data class ActivationStatus(val isLoading: Boolean = false, val msg: String? = null, val errorMessage: ErrorMessage? = null)
}
