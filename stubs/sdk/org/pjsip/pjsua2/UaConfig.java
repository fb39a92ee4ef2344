// Stand-in for pjsua2's UaConfig (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

/**
 * Most fields have no getter here; pjsua2 exposes each one.
 */
public class UaConfig {
    private long maxCalls = 4;
    private StringVector nameserver = new StringVector();
    private String userAgent = "";
    private StringVector stunServer = new StringVector();
    private boolean stunTryIpv6 = false;
    private boolean stunIgnoreFailure = true;
    private boolean mainThreadOnly = false;

    public StringVector getNameserver() {
        return nameserver;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean getMainThreadOnly() {
        return mainThreadOnly;
    }

    public void setMaxCalls(long value) {
        maxCalls = value;
    }

    public void setUserAgent(String value) {
        userAgent = value;
    }

    public void setStunServer(StringVector value) {
        stunServer = value;
    }

    public void setStunTryIpv6(boolean value) {
        stunTryIpv6 = value;
    }

    public void setStunIgnoreFailure(boolean value) {
        stunIgnoreFailure = value;
    }

    public void setMainThreadOnly(boolean value) {
        mainThreadOnly = value;
    }
}
