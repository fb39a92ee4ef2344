// Stand-in for pjsua2's OnRegStartedParam (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class OnRegStartedParam {
    private boolean renew;

    OnRegStartedParam(boolean renew) {
        this.renew = renew;
    }

    public boolean getRenew() {
        return renew;
    }
}
