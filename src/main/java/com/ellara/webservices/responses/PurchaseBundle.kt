/*
 * Pairs a balance string with the order details of a purchase.
 */
package com.ellara.webservices.responses

class PurchaseBundle (val balance:String,val orderDetails:OrderDetails){

}
