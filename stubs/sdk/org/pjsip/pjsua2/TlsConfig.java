// Stand-in for pjsua2's TlsConfig (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

/**
 * Write-only here; pjsua2's TlsConfig also has getters.
 */
public class TlsConfig {
    private boolean verifyClient = false;
    private boolean verifyServer = false;
    private String certFile = "";
    private String privKeyFile = "";

    public void setVerifyClient(boolean value) {
        verifyClient = value;
    }

    public void setVerifyServer(boolean value) {
        verifyServer = value;
    }

    public void setCertFile(String value) {
        certFile = value;
    }

    public void setPrivKeyFile(String value) {
        privKeyFile = value;
    }
}
