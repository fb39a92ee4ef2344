// Stand-in for Freshchat's FreshchatUser (com.freshchat.consumer.sdk, a support-chat service, not served).
package com.freshchat.consumer.sdk;

/**
 * Values are only kept, with no getters, unlike the Freshchat SDK's user.
 */
public class FreshchatUser {
    private String firstName;
    private String lastName;
    private String email;
    private String phoneCountryCode;
    private String phone;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }
}
