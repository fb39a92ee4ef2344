// Stand-in for pjsua2's OnIncomingCallParam (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class OnIncomingCallParam {
    private int callId;

    OnIncomingCallParam(int callId) {
        this.callId = callId;
    }

    public int getCallId() {
        return callId;
    }
}
