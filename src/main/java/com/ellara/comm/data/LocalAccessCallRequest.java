/*
 * Request naming a destination and the number to call it via, set at construction.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

public class LocalAccessCallRequest {
    @SerializedName("destination")
    String destination;
    @SerializedName("via")
    String via;

    public LocalAccessCallRequest(String destination, String via) {
        this.destination = destination;
        this.via = via;
    }
}
