/*
 * Login response with status, message and a UserAccount payload.
 */
package com.ellara.comm.data;

public class LoginResponse {

    public String status;
    public String message;
    public UserAccount payload;

}
