// Stand-in for pjsua2's TransportConfig (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class TransportConfig {
    private TlsConfig tlsConfig = new TlsConfig();
    private int qosType = 0;

    public TlsConfig getTlsConfig() {
        return tlsConfig;
    }

    public void setTlsConfig(TlsConfig value) {
        tlsConfig = value;
    }

    public void setQosType(int value) {
        qosType = value;
    }
}
