/*
 * Account balance and its currency, both kept as strings.
 */
package com.ellara.comm.data;

public class UserAccountBalance {
    public String currency;
    public String balance;

}
