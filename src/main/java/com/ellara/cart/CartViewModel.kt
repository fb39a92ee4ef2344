/*
 * Runs cart operations against remote services and publishes each outcome to a LiveData field that
 * screens observe. Fetch, add and delete each launch a coroutine in the inherited scope and wrap
 * the service call in ApiWrapper. Each then posts Success with the payload when the result is
 * successful, or Error with its message when an exception was recorded. Phone-number validation
 * runs synchronously and touches no shared state.
 */
package com.ellara.cart

import androidx.lifecycle.MutableLiveData
import com.ellara.call.Utils
import com.ellara.cart.pojo.CartItem
import com.ellara.cart.pojo.CartItemPojo
import com.ellara.commons.BaseViewModel
import com.ellara.di.ActivityScope
import com.ellara.mobiletopup.pojo.AddCartRequest
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.ApiResult
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.CartService
import com.ellara.webservices.TransferService
import javax.inject.Inject
import kotlinx.coroutines.launch

@ActivityScope
class CartViewModel
@Inject
constructor(
    private val cartService: CartService,
    private val transferService: TransferService,
    private val phoneNumberManager: PhoneNumberManager,
) : BaseViewModel() {
    // Written only by getAllItems; because postValue is used, rapid successive posts may reach
    // observers as only the last one.
    val cartDataState: MutableLiveData<CartDataState> = MutableLiveData<CartDataState>()
    val cartDeleteDataState: MutableLiveData<CartDeleteDataState> =
        MutableLiveData<CartDeleteDataState>()
    // Holds the top-up package's CartDataState, not the same-named cart one, and is written only
    // by addItemToCart.
    val cartAddState: MutableLiveData<com.ellara.mobiletopup.viewmodel.CartDataState> =
        MutableLiveData<com.ellara.mobiletopup.viewmodel.CartDataState>()

    fun getAllItems() {
        scope.launch(
            block = {
                val result: ApiResult<CartItem> =
                    ApiWrapper<CartItem> {
                        // Passes a fixed comma-separated string naming both item kinds in one
                        // request.
                        cartService.getShoppingCartItem("mobiletopup,giftcard")
                    }.call()
                if (result.isSuccessful) {
                    // Success is posted even when the payload is null, so observers must handle
                    // null data.
                    cartDataState.postValue(
                        CartDataState.Success(result.result?.payload)
                    )
                } else if (result.exception != null) {
                    // If the call failed without a recorded exception, nothing is posted and
                    // observers keep the previous state.
                    cartDataState.postValue(CartDataState.Error(result.errorMessage))
                }
            }
        )
    }

    fun addItemToCart(body: AddCartRequest) {
        scope.launch(
            block = {
                val result: ApiResult<CartItemPojo> =
                    ApiWrapper<CartItemPojo> {
                        transferService.addItemToCart(body)
                    }.call()
                if (result.isSuccessful) {
                    cartAddState.postValue(
                        com.ellara.mobiletopup.viewmodel.CartDataState.Success(result.result?.payload)
                    )
                } else if (result.exception != null) {
                    cartAddState.postValue(
                        com.ellara.mobiletopup.viewmodel.CartDataState.Error(result.errorMessage)
                    )
                }
            }
        )
    }

    fun isValidPhoneNumber(number: String): Boolean {
        // A result of -1 means no country code could be derived, which makes the number invalid at
        // once.
        val countryCode: Int = Utils.getCountryCodeFromNumber(number)
        if (countryCode == -1) {
            return false
        }
        val formattedNumber: String? = phoneNumberManager.formatNumber(number, countryCode)
        // Null and empty formatted output both count as invalid.
        return !formattedNumber.isNullOrEmpty()
    }

    fun deleteItem(id: String) {
        scope.launch(
            block = {
                val result: ApiResult<Boolean> =
                    ApiWrapper<Boolean> {
                        cartService.deleteItem(id)
                    }.call()
                if (result.isSuccessful) {
                    // Success wraps the returned Boolean, which may itself be false or null, so
                    // Success alone does not mean the item was removed.
                    cartDeleteDataState.postValue(
                        CartDeleteDataState.Success(result.result?.payload)
                    )
                } else if (result.exception != null) {
                    cartDeleteDataState.postValue(CartDeleteDataState.Error(result.errorMessage))
                }
            }
        )
    }
}
