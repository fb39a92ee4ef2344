// Stand-in for pjsua2's AuthCredInfo (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

/**
 * A null username or data becomes "" here, where pjsua2's Java binding throws
 * NullPointerException.
 */
public class AuthCredInfo {
    private final String scheme;
    private final String realm;
    private final String username;
    private final int dataType;
    private final String data;

    public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
        this.scheme = scheme;
        this.realm = realm;
        this.username = username == null ? "" : username;
        this.dataType = dataType;
        this.data = data == null ? "" : data;
    }

    public String getUsername() {
        return username;
    }

    public String getData() {
        return data;
    }
}
