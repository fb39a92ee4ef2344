/*
 * Injectable view model with no dependencies, state or logic.
 */
package com.ellara.topup

import com.ellara.commons.BaseViewModel
import javax.inject.Inject

class TransferHistoryTabViewModel @Inject constructor() : BaseViewModel() {

}
