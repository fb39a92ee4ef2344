/*
 * Exposes account values read from UserAccountInfoUtil, plus a flag resource derived from the
 * number, for the settings layout's binding; every getter recomputes on each read.
 */
package com.ellara.ui.generalSettings

import com.ellara.commons.BaseViewModel
import com.ellara.commons.FlagResources
import com.ellara.utils.userUtils.UserAccountInfoUtil

import javax.inject.Inject

class GeneralActivityViewModel @Inject constructor() : BaseViewModel() {

    val msisdn: String
        get() = UserAccountInfoUtil.getMsisdnWithPlus()

    /**
     * Derived from msisdn, so each read queries the account utility again.
     */
    val flagResource: Int
        get() = FlagResources.getFlagResourceFromNumber(msisdn)

    val userName: String
        get() = UserAccountInfoUtil.getUserName()

}
