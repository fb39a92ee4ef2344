/*
 * Response whose result holds a success flag, a contact string and an integer code.
 */
package com.ellara.comm.data;

public class PinReminderResponse {

    public String status;
    public String message;
    public Result payload;

    public class Result {
        public boolean success;
        public String contact;
        public int code;
    }
}
