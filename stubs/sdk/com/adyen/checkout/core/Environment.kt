// Stand-in for Adyen Checkout 5's Environment (com.adyen.checkout, a billing service, not served at 5.x).
package com.adyen.checkout.core

enum class Environment {
    TEST, EUROPE
}
