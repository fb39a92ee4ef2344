/*
 * View model that passes the onboarding-visited flag from WelcomeActivity on to EllaraPrefs.
 */
package com.ellara.onboarding.welcome

import com.ellara.commons.BaseViewModel
import com.ellara.data.prefs.EllaraPrefs
import javax.inject.Inject

class WelcomeViewModel @Inject constructor(
    val prefs: EllaraPrefs,
) : BaseViewModel() {

    fun visitedOnBoarding(b: Boolean) {
        prefs.visitedOnBoarding(b)
    }
}
