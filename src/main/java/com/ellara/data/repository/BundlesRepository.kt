/*
 * Fetches bundle and rate data from the destination web service and returns it as plain result
 * objects. Bundles are requested fresh on every call, sending the country codes derived from the
 * stored contacts, and are never written locally. Rates are kept as raw JSON rows under two fixed
 * keys. loadRates reads those rows unless the store is empty; otherwise loadRateFromRemote
 * replaces them and reads them back through prepareResult, so both paths return the same parsed
 * shape. An unsuccessful service call is reported through the result's error field.
 */
package com.ellara.data.repository

import com.google.gson.reflect.TypeToken
import com.ellara.commons.ErrorMessage
import com.ellara.contactsdb.ContactDatabase
import com.ellara.data.entities.Destination
import com.ellara.data.entities.RawEntity
import com.ellara.data.local.DestinationDataSource
import com.ellara.data.local.RawDataSource
import com.ellara.destinations.DestinationDataFactory
import com.ellara.utils.JsonSerializer
import com.ellara.utils.Logger
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.DestinationService
import com.ellara.webservices.payloads.CountryCodes
import com.ellara.webservices.responses.AccountTopUpPopUp
import com.ellara.webservices.responses.TopBundle
import com.ellara.webservices.responses.bundles.WelcomeBundles
import javax.inject.Inject

class BundlesRepository @Inject constructor(
    private val rawSource: RawDataSource,
    private val dataSource: DestinationDataSource,
    private val service: DestinationService,
    private val serializer: JsonSerializer,
    private val phoneNumberManager: PhoneNumberManager,
) {

    suspend fun notHasBundles() = dataSource.countBundles() == 0

    suspend fun notHasDestinations() = dataSource.count() == 0


    suspend fun loadBundles(): BundleResult {
        return loadFromRemote()
    }

    suspend fun loadRates(): RateResult {
        // Any stored raw row counts as a cache hit, so a store holding only one of the two keys is
        // still returned, with the other list null.
        return if (rawSource.count() <= 0) {
            Logger.d("Loading from remote for caching")
            loadRateFromRemote()
        } else {
            Logger.d("Returning cached data.")
            prepareResult()
        }
    }

    suspend fun getContactListFromDB(): ArrayList<String> {
        val contactList =
            ContactDatabase.getContactsDb().contactDetailDao().getContactList().orEmpty().toTypedArray()
        // Contact numbers are reduced to country codes by PhoneNumberManager; a null contact list
        // becomes an empty array before that step.
        return phoneNumberManager.getCountryCodeList(contactList)
    }

    suspend fun loadRateFromRemote(): RateResult {
        val result = ApiWrapper {service.getRates()}.call()
        // Returning here, before the deletes, leaves the previously cached rows intact when the
        // call fails.
        if (!result.isSuccessful) return RateResult(error = result.errorMessage)

        // Both keys are cleared even if the new payload lacks one of them, so a list missing from
        // the response reads back as null afterwards.
        rawSource.delete(TOP_DESTINATIONS)
        rawSource.delete(DESTINATIONS)

        val entities = ArrayList<RawEntity>()

        val data = result.result?.payload
        data?.destinations?.let { entities.add(RawEntity(DESTINATIONS, serializer.serialize(it))) }
        data?.topRates?.let { entities.add(RawEntity(TOP_DESTINATIONS, serializer.serialize(it))) }

        rawSource.insert(entities)
        return prepareResult()
    }


    private suspend fun loadFromRemote(refresh: Boolean = false): BundleResult {

        val codes = getContactListFromDB()

        val countryCodes = CountryCodes(codes)
        val result = ApiWrapper {service.getDestinationsV2(countryCodes)}.call()
        if (!result.isSuccessful) return BundleResult(error = result.errorMessage)

        // A successful call without a payload yields a BundleResult with every field null and no
        // error.
        val data = result.result?.payload
            ?: return BundleResult()

        return BundleResult(
            countryDestinations = data.destinations,
            topBundles = data.topBundles,
            topWelcomeBundleDestinations = data.topWelcomeBundleDestinations,
            welcomeBundlePopup = data.welcomeBundlePopup,
            paygBundlePopup = data.paygBundlePopup
        )
    }

    fun getDestinationFactory(allDestinations: Boolean = false): DestinationDataFactory {
        return DestinationDataFactory(dataSource,allDestinations)
    }

    /**
     * A missing row falls back to an empty string, which Gson parses to null, so each list is null
     * rather than empty when its key is absent.
     */
    private suspend fun prepareResult(): RateResult {
        //prepare data
        val topDestJson = rawSource.get(TOP_DESTINATIONS)?.value ?: ""
        val topDestinations: List<Destination>? = serializer.gson.fromJson(
            topDestJson,
            object : TypeToken<List<Destination>>() {}.type
        )
        val destinationsJson = rawSource.get(DESTINATIONS)?.value ?: ""
        val destinations: List<Destination>? =
            serializer.gson.fromJson(destinationsJson, object : TypeToken<List<Destination>>() {}.type)
        return RateResult(countryDestinations = destinations, topCountryDestinations = topDestinations)
    }


    /**
     * Goes through the same remote path as loadBundles; neither reads nor writes the raw cache.
     */
    suspend fun refresh(): BundleResult {
        Logger.d("Refreshing. Loading from remote")
        return loadFromRemote(true)
    }


    /**
     * Built either with only the error set or with only the payload fields set, never both.
     */
    data class BundleResult(
        val error: ErrorMessage? = null,
        val topBundles: List<TopBundle>? = null,
        val countryDestinations: List<Destination>? = null,
        val topWelcomeBundleDestinations: List<WelcomeBundles>? = null,
        var welcomeBundlePopup: AccountTopUpPopUp? = null,
        var paygBundlePopup: AccountTopUpPopUp? = null
    )

    data class RateResult(
        val error: ErrorMessage? = null,
        val countryDestinations: List<Destination>? = null,
        val topCountryDestinations: List<Destination>? = null,
    )

    companion object {
        /**
         * Keys of the raw rows that hold the serialized rate lists.
         */
        private const val DESTINATIONS = "destinations"
        private const val TOP_DESTINATIONS = "top_destinations"
    }
}
