/*
 * Request body listing the numbers a referral code is sent to.
 */
package com.ellara.comm.data;

public class SendReferralCodePayload {

    public SendReferralCodePayload(String[] msisdns) {
        this.msisdns = msisdns;
    }

    public String[] msisdns;
}
