/*
 * Confirms a data bundle transfer; unlike the airtime version, the operator ID here is a string.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

public class DataBundleTransferConfirmationInfo {
    @SerializedName("nowtelTransactionReference")
    public String nowtelTransactionReference;
    public String productValue;
    public String productType;
    public String operatorId;
    public String messageToRecipient;
}
