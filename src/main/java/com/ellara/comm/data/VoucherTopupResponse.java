/*
 * Voucher top-up reply; the lowercase JSON keys map to camel-case fields for the applied credit
 * and the balances.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

public class VoucherTopupResponse {
    public String result;
    @SerializedName("creditapplied")
    public String creditApplied;
    @SerializedName("balancebefore")
    public String balanceBefore;
    @SerializedName("balanceafter")
    public String balanceAfter;
}
