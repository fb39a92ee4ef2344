// Stand-in for pjsua2's pjsip_role_e (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public final class pjsip_role_e {
    public final static int PJSIP_ROLE_UAC = 0;
    public final static int PJSIP_ROLE_UAS = 1;
}
