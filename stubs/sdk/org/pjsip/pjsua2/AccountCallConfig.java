// Stand-in for pjsua2's AccountCallConfig (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class AccountCallConfig {
    private long timerMinSESec = 90;
    private long timerSessExpiresSec = 1800;

    public void setTimerMinSESec(long value) {
        timerMinSESec = value;
    }

    public void setTimerSessExpiresSec(long value) {
        timerSessExpiresSec = value;
    }
}
