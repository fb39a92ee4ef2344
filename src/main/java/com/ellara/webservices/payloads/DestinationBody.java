/*
 * Request body carrying a single ISO code, which Gson writes under the JSON key isoCode.
 */
package com.ellara.webservices.payloads;

import com.google.gson.annotations.SerializedName;

public class DestinationBody {
    @SerializedName("isoCode")
    private String isoCode;

    public DestinationBody(String isoCode) {
        this.isoCode = isoCode;
    }

}
