/*
 * Wraps the list of transactions carried inside a history response.
 */
package com.ellara.webservices

data class Transactions(
    val transactions: List<Transaction>
)
