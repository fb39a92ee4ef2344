/*
 * Exposes the onboarding preferences kept in EllaraPrefs, and the country list from
 * CountryDataSource, to onboarding screens. SelectCountryActivity calls only getAllCountries.
 */
package com.ellara.onboarding.welcome

import androidx.lifecycle.LiveData
import com.ellara.commons.BaseViewModel
import com.ellara.data.entities.Country
import com.ellara.data.local.CountryDataSource
import com.ellara.data.prefs.EllaraPrefs
import javax.inject.Inject

class SelectPreferencesViewModel @Inject constructor(
    private val pref: EllaraPrefs,
    private val countryDataSource: CountryDataSource
) : BaseViewModel() {

    fun isGridStyleDefault() = pref.isGridStyle()

    fun isLightMode() = pref.isLightMode()

    /**
     * A missing account or a null flag counts as not returning. The account is read twice.
     */
    fun isReturningUser(): Boolean =
        if (pref.getUserAccount()?.isReturningUser != null) pref.getUserAccount()?.isReturningUser!! else false

    fun setThemePreferences(isGrid: Boolean, isLight: Boolean) {
        // Saving theme choices also marks the first launch as done.
        pref.setAppLaunchedFirstTime(false)
        pref.setGridStyle(isGrid)
        pref.setLightMode(isLight)
    }

    fun getAllCountries(): LiveData<List<Country>> {
        return countryDataSource.getAll()
    }
}
