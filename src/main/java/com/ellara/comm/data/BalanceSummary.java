/*
 * Describes one account in a balance transfer: owner name, IDs, amount and currency.
 */
package com.ellara.comm.data;

public class BalanceSummary {
    public String name;
    public String accountId;
    public String msisdn;
    public String amount;
    public String currency;
}
