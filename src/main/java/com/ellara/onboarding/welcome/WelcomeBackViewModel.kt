/*
 * View model whose only behaviour is to call prefs.saveWelcomeBack when it is constructed.
 */
package com.ellara.onboarding.welcome

import com.ellara.commons.BaseViewModel
import com.ellara.data.prefs.EllaraPrefs
import javax.inject.Inject

class WelcomeBackViewModel @Inject constructor(
    val prefs: EllaraPrefs,
) : BaseViewModel() {

    init {
        prefs.saveWelcomeBack()
    }

}
