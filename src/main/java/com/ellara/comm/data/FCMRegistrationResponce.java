/*
 * Push registration response; fields start as empty strings and false.
 */
package com.ellara.comm.data;

public class FCMRegistrationResponce {

    public String status = "";
    public String message = "";
    public boolean payload = false;
}
