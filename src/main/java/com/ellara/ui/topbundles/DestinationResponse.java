/*
 * Top-level shape of a destinations reply parsed by Gson: a message and status string plus a
 * payload with three lists, namely top bundles, top country rates and all country destinations.
 */
package com.ellara.ui.topbundles;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DestinationResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;
    @SerializedName("payload")
    private Payload payload;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Payload getPayload() {
        return payload;
    }


    /**
     * Fields are public, so callers read the lists directly; a list that is absent from the JSON
     * stays null.
     */
    public static class Payload {

        @SerializedName("topBundleDestinations")
        public List<TopBundle> topBundles;
        @SerializedName("topCountryDestinations")
        public List<DestinationModel> topRates;
        @SerializedName("countryDestinations")
        public List<DestinationModel> destinations;
    }
}
