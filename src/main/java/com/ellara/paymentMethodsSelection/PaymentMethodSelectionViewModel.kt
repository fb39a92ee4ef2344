/*
 * An injectable view model that adds no members to BaseViewModel.
 */
package com.ellara.paymentMethodsSelection

import com.ellara.commons.BaseViewModel
import javax.inject.Inject

class PaymentMethodSelectionViewModel @Inject constructor() :BaseViewModel(){
}
