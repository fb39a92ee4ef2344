/*
 * Parses a data object whose sip_ready value is stored as the receiver's number.
 */
package com.ellara.sip;

import com.google.gson.annotations.SerializedName;

public class ReadyToReceiveFreeCall {
    @SerializedName("data")
    public Data data;
    public static class Data {
        @SerializedName("sip_ready")
        public String receiverMsisdn;
    }
}
