/*
 * Pairs an HTML string with its ThreeDSecureData; neither field may be null.
 */
package com.ellara.webservices.responses

data class TopUpGetResponse(val html: String, val threeDSecureData: ThreeDSecureData)
