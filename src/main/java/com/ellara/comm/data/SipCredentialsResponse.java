/*
 * Reply wrapping SipCredentials together with a status and a message.
 */
package com.ellara.comm.data;

public class SipCredentialsResponse {
    public String status;
    public String message;
    public SipCredentials payload;
}
