/*
 * Pairs the client's number with the recipient's number for an airtime transfer.
 */
package com.ellara.comm.data;

public class AirtimeTransferInfo {

    public String clientNumber;
    public String recipientNumber;
}
