/*
 * Pairs each transaction payment route with a fixed Int code, 1 through 4.
 */
package com.ellara.adyen.pojo

enum class TransactionPaymentMethod(val type :Int) {
    EXISTING_CARD(1),
    NEW_CARD(2),
    PAYPAL(3),
    TALK_HOME_CREDIT(4)
}
