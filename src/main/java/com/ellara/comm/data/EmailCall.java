/*
 * Holds whether an email can be sent and the address, defaulting to false and an empty string
 * rather than null.
 */
package com.ellara.comm.data;

public class EmailCall {

    public boolean canSend = false;
    public String email = "";

    public boolean getCanSend() {
        return canSend;
    }

    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
