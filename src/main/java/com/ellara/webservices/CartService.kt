/*
 * Retrofit calls that list shopping cart items and remove one by id, each wrapping its payload in
 * WebResponse.
 */
package com.ellara.webservices

import com.ellara.cart.pojo.CartItem
import com.ellara.webservices.responses.WebResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

interface CartService {
    /**
     * The includeType argument is sent as the inclusionType query parameter.
     */
    @GET("/api/shoppingcart/GetAllItems")
    fun getShoppingCartItem(@Query("inclusionType") includeType: String): Call<WebResponse<CartItem>>

    /**
     * The item id goes in the id query parameter, and the payload is a Boolean.
     */
    @DELETE("/api/shoppingcart/RemoveItem")
    fun deleteItem(@Query("id") itemToRemove: String): Call<WebResponse<Boolean>>
}
