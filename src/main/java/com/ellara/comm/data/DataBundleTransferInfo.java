/*
 * Carries just the recipient number for a data bundle transfer.
 */
package com.ellara.comm.data;

public class DataBundleTransferInfo {

    public String recipientNumber;

}
