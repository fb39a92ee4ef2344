/*
 * Wraps a balance transfer summary with the response's status and message.
 */
package com.ellara.comm.data;

public class BalanceTransferSummaryResponse {
    public String status;
    public String message;
    public BalanceTransferSummary payload;
}
