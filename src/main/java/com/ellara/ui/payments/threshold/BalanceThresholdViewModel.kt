/*
 * Pass-through to the injected preferences for the alert-enabled flag and the threshold. The
 * activity stores the threshold as decimal text, so getBalanceThreshold returns a string.
 */
package com.ellara.ui.payments.threshold

import com.ellara.commons.BaseViewModel
import com.ellara.data.prefs.EllaraPrefsImpl
import javax.inject.Inject

class BalanceThresholdViewModel @Inject constructor(private val  prefs: EllaraPrefsImpl) : BaseViewModel() {

    fun showBalanceThreshold() = prefs.isBalanceFallBelow()
    fun getBalanceThreshold() : String =  prefs.getSettingsScreenBalance()
    fun updateBalance(balance: String) = prefs.saveSettingsScreenBalance(balance)
    fun setBalanceThreshold(boolean: Boolean) {
        prefs.setBalanceFallBellow(boolean)
    }
}
