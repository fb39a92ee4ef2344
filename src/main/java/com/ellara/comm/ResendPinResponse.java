/*
 * Gson fills the status, message and payload of the reply to ApiEndpoints.resendPin into this
 * read-only object; each getter returns null when its field was absent.
 */
package com.ellara.comm;

import com.google.gson.annotations.SerializedName;
import com.ellara.webservices.responses.ResendPin;

public class ResendPinResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("payload")
    private ResendPin payload;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public ResendPin getPayload() {
        return payload;
    }
}
