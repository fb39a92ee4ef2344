/*
 * Models the result of loading a country's operators: either Success, with the operator list, or
 * Error, with its message.
 */
package com.ellara.mobiletopup.viewmodel

import com.ellara.commons.ErrorMessage
import com.ellara.mobiletopup.pojo.OperatorsListPojo

sealed class OperatorsDataState {

    data class Success(
        var data      : OperatorsListPojo? = null

    ) : OperatorsDataState()

    data class Error(

        var error     : ErrorMessage? = null

    ) : OperatorsDataState()
}
