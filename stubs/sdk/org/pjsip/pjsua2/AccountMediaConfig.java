// Stand-in for pjsua2's AccountMediaConfig (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class AccountMediaConfig {
    private int ipv6Use = 0;

    public void setIpv6Use(int value) {
        ipv6Use = value;
    }
}
