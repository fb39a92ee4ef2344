/*
 * Injectable call-history view model adding nothing to BaseViewModel.
 */
package com.ellara.chat

import com.ellara.commons.BaseViewModel
import javax.inject.Inject

class CallHistoryViewModel @Inject constructor() : BaseViewModel() {

}
