/*
 * Groups a customer rating, a total rating and a rating event name.
 */
package com.ellara.webservices.payloads

data class RatingRequest(
    var CustomerRating: Int,
    var TotalRating: Int,
    var RatingEvent: String) {
}
