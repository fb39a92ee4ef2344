// Stand-in for pjsua2's CallMediaInfo (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class CallMediaInfo {
    private int type;
    private int status;

    CallMediaInfo(int type, int status) {
        this.type = type;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
