/*
 * Pairs source and destination account summaries with an exchange rate string.
 */
package com.ellara.comm.data;

public class BalanceTransferSummary {
    public String id;
    public BalanceSummary source;
    public BalanceSummary destination;
    public String fxRate;
}
