/*
 * Account data returned as the signup payload: identifiers, SIP login, the number, referral and
 * returning-user flags, and nested registration, detail, balance and call-server objects.
 */
package com.ellara.comm.data;

import com.google.gson.annotations.SerializedName;
import com.ellara.webservices.responses.login.EmailRegistration;

public class UserAccount {
    public String accountId;
    public String pin;
    public String subscriberId;
    public String sipUserName;
    public String sipPassword;
    public String msisdn;
    public boolean canEnterReferralCode;
    public boolean isReturningUser;
    public EmailRegistration emailRegistration;
    public UserAccountDetails userAccountDetails;
    public UserAccountBalance userAccountBalance;
    /**
     * The JSON key a2ACallSettings is read into this field.
     */
    @SerializedName("a2ACallSettings")
    public App2AppCallServerDetails app2appCallServerDetails;

}
