/*
 * Fixed set of five transaction kinds; declaration order sets each constant's ordinal.
 */
package com.ellara.webservices.responses

enum class TransactionType {
    Topup, BundlePurchase, AirTimeTransfer, InAppTransfer, Gift_Card
}
