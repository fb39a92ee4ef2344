/*
 * Carries the reference, operator, product and recipient message that confirm an airtime transfer.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

public class AirtimeTransferConfirmationInfo {
    @SerializedName("nowtelTransactionReference")
    public String transactionReference;
    public int operatorId;
    public String messageToRecipient;
    public String product;

}
