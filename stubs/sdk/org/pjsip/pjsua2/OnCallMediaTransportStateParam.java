// Stand-in for pjsua2's OnCallMediaTransportStateParam (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class OnCallMediaTransportStateParam {
    private int state = 0;

    public int getState() {
        return state;
    }
}
