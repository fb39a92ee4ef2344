/*
 * Request fields for moving an amount from one number to another.
 */
package com.ellara.comm.data;

public class BalanceTransferInfo {

    public String sourceMsisdn;
    public String destinationMsisdn;
    public String transferAmount;
    public String destinationName;
}
