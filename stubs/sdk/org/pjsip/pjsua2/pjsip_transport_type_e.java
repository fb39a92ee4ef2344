// Stand-in for pjsua2's pjsip_transport_type_e (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public final class pjsip_transport_type_e {
    public final static int PJSIP_TRANSPORT_UDP = 1;
    public final static int PJSIP_TRANSPORT_TCP = 2;
    public final static int PJSIP_TRANSPORT_TLS = 3;
    public final static int PJSIP_TRANSPORT_UDP6 = 129;
    public final static int PJSIP_TRANSPORT_TCP6 = 130;
    public final static int PJSIP_TRANSPORT_TLS6 = 131;
}
