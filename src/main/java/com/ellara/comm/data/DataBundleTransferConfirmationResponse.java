/*
 * Holds the status and message returned after confirming a data bundle transfer.
 */
package com.ellara.comm.data;

public class DataBundleTransferConfirmationResponse {

    public String status;
    public String message;
}
