/*
 * Gson-mapped body whose data object carries the caller number under the JSON key sip_calling.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

public class SendFreeCall {

    @SerializedName("data")
    public Data data;


    public static class Data {
        @SerializedName("sip_calling")
        public String callerMsisdn;

    }

}
