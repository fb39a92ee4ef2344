/*
 * Request parameters giving the client number and the maximum item count.
 */
package com.ellara.comm.data;

public class TransactionHistoryInfo {
    public String clientNumber;
    public int maxItems;
}
