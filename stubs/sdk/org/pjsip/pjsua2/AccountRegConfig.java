// Stand-in for pjsua2's AccountRegConfig (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class AccountRegConfig {
    private String registrarUri = "";
    private long timeoutSec = 300;
    private boolean registerOnAdd = true;

    public String getRegistrarUri() {
        return registrarUri;
    }

    public long getTimeoutSec() {
        return timeoutSec;
    }

    public boolean getRegisterOnAdd() {
        return registerOnAdd;
    }

    public void setRegistrarUri(String value) {
        registrarUri = value;
    }

    public void setTimeoutSec(long value) {
        timeoutSec = value;
    }

    public void setRegisterOnAdd(boolean value) {
        registerOnAdd = value;
    }
}
