/*
 * Holds an IP address and its family as two mutable, required strings.
 */
package com.ellara.webservices.responses

class IpResponse(
    var ip_address: String,
    var family: String
) {

}
