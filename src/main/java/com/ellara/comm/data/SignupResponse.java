/*
 * Signup reply with a status, a message and the user account payload.
 */
package com.ellara.comm.data;

public class SignupResponse {
    public String status;
    public String message;
    public UserAccount payload;
}
