/*
 * Holds the status and message returned after confirming an airtime transfer.
 */
package com.ellara.comm.data;

public class AirtimeTransferConfirmationResponse {

    public String status;
    public String message;
}
