/*
 * Response whose JSON payload key maps directly to the list of destinations.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Destinations {
    public String status;
    public String message;

    @SerializedName("payload")
    public List<Destination> destinationsList;
}
