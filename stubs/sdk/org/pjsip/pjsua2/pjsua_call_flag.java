// Stand-in for pjsua2's pjsua_call_flag (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public final class pjsua_call_flag {
    public final static int PJSUA_CALL_UNHOLD = 1;
}
