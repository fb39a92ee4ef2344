/*
 * Gson fills the three fields from the reply's JSON, and the getters only read them back.
 */
package com.ellara.webservices.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the resendPin reply.
 */
public class ResendPin {

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @SerializedName("responseCode")
    String responseCode;

    @SerializedName("message")
    String message;

    /**
     * The JSON key is the lowercase statuscode; when the reply lacks it, the field stays 0.
     */
    @SerializedName("statuscode")
    int statusCode;
}
