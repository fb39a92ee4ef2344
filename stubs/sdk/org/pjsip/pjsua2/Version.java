// Stand-in for pjsua2's Version (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class Version {
    private String full;

    Version(String full) {
        this.full = full;
    }

    public String getFull() {
        return full;
    }
}
