/*
 * Carries a rating event string and whether a rating record is required.
 */
package com.ellara.webservices.responses

data class RatingResponse(var ratingEvent: String,var isRatingRecordRequired:Boolean)
