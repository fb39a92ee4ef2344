/*
 * Represents a products result as Error or Success; a when expression over it can cover both cases
 * without an else branch.
 */
package com.ellara.mobiletopup.viewmodel

import com.ellara.commons.ErrorMessage
import com.ellara.mobiletopup.pojo.ProductsPojo

sealed class ProductsDataState {
    data class Error(var error: ErrorMessage? = null) : ProductsDataState()
    data class Success(var data: ProductsPojo? = null) : ProductsDataState()

}
