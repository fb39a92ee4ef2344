/*
 * Customer profile fields as plain strings: title and name, four address lines with postcode and
 * country, two telephones, email, a separate delivery address and the referral code.
 */
package com.ellara.comm.data;

public class UserAccountDetails {

    public String title;
    public String firstName;
    public String lastName;
    public String addressOne;
    public String addressTwo;
    public String addressThree;
    public String addressFour;
    public String postCode;
    public String country;
    public String telephoneOne;
    public String telephoneTwo;
    public String emailAddress;
    public String deliveryAddressOne;
    public String deliveryAddressTwo;
    public String deliveryAddressThree;
    public String deliveryPostCode;
    public String deliveryCountry;
    public String referralCode;
}
