// Stand-in for Adyen Checkout 5's CardPaymentMethod (a billing service, not served at 5.x): the card details
// the component hands to the app on submit, in Adyen's plain test form ("test_" + value) instead of encrypted.
package com.adyen.checkout.components.core.paymentmethod

data class CardPaymentMethod(
    var type: String? = "scheme",
    var holderName: String? = null,
    var encryptedCardNumber: String? = null,
    var encryptedExpiryMonth: String? = null,
    var encryptedExpiryYear: String? = null,
    var encryptedSecurityCode: String? = null,
    var storedPaymentMethodId: String? = null,
    var brand: String? = null,
    var threeDS2SdkVersion: String? = null,
)
