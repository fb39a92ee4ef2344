// Stand-in for pjsua2's OnRegStateParam (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

/**
 * Lacks the status and rdata fields of pjsua2's class.
 */
public class OnRegStateParam {
    private int code;
    private String reason;
    private long expiration;

    OnRegStateParam(int code, String reason, long expiration) {
        this.code = code;
        this.reason = reason;
        this.expiration = expiration;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public long getExpiration() {
        return expiration;
    }
}
