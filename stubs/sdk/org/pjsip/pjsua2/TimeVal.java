// Stand-in for pjsua2's TimeVal (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class TimeVal {
    private int sec;
    private int msec;

    TimeVal(int sec, int msec) {
        this.sec = sec;
        this.msec = msec;
    }

    public int getSec() {
        return sec;
    }

    public int getMsec() {
        return msec;
    }
}
