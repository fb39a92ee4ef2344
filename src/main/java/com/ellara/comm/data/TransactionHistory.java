/*
 * Gson model of the transaction history reply: payload maps to data, whose transactions array
 * becomes historyList of Transaction entries. Several Java names differ from their JSON keys, such
 * as recipientNumber to recipientMsisdn and trxtimestamp to timestamp, so renaming a field must
 * keep its SerializedName.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistory {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("payload")
    public Data data;

    public static class Data {
        @SerializedName("transactions")
        public List<Transaction> historyList;

    }
    public static class Transaction {
        @SerializedName("amount")
        public String amount;
        @SerializedName("status")
        public String status;
        @SerializedName("customerServiceid")
        public String customerServiceId;
        @SerializedName("nowtelTransactionReference")
        public String nowtelTransactionReference;
        @SerializedName("recipientNumber")
        public String recipientMsisdn;
        @SerializedName("trxtimestamp")
        public long timestamp;
        @SerializedName("transactioncurrency")
        public String transactionCurrency;
    }
}
