/*
 * Response to a confirmed balance transfer, carrying the resulting balance and currency as
 * strings.
 */
package com.ellara.comm.data;

public class BalanceTransferConfirmation {

    public String status;
    public String message;
    public Balance payload;

    public class Balance {
        public String balance;
        public String currency;
    }
}
