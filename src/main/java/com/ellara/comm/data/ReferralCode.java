/*
 * Wraps a referral code string, set through the constructor.
 */
package com.ellara.comm.data;

public class ReferralCode {
    public String referralCode;

    public ReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
