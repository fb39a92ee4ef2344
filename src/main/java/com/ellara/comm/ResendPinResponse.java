package com.ellara.comm;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the resendPin reply. Fields missing from the JSON stay null.
 */
public class ResendPinResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("payload")
    private ResendPayload payload;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public ResendPayload getPayload() {
        return payload;
    }

    public static class ResendPayload {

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
         * The JSON key is lowercase "statuscode". If it is absent, statusCode stays 0.
         */
        @SerializedName("statuscode")
        int statusCode;
    }
}
