/*
 * Response carrying an account balance and currency, both as strings.
 */
package com.ellara.comm.data;

public class GetBalanceResponse {

    public String status;
    public String message;
    public Balance payload;

    public class Balance {
        public String balance;
        public String currency;
    }
}
