// Stand-in for pjsua2's AccountInfo (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class AccountInfo {
    private boolean regIsActive;
    private int regStatus;

    AccountInfo(boolean regIsActive, int regStatus) {
        this.regIsActive = regIsActive;
        this.regStatus = regStatus;
    }

    public boolean getRegIsActive() {
        return regIsActive;
    }

    public int getRegStatus() {
        return regStatus;
    }
}
