/*
 * An injectable view model that adds nothing to BaseViewModel.
 */
package com.ellara.chat

import com.ellara.commons.BaseViewModel
import javax.inject.Inject

class MessageHistoryViewModel @Inject constructor() :
    BaseViewModel()
