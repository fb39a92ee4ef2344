/*
 * Its nested Rate, not the top-level Rate class, holds zone, call rate, number and SMS rate.
 */
package com.ellara.comm.data;

public class DestinationRateResponse {

    public String status;
    public String message;
    public Rate payload;

    public class Rate {
        public String zone;
        public String callRate;
        public String number;
        public String smsRate;
    }
}
