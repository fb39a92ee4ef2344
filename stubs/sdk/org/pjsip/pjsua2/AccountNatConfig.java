// Stand-in for pjsua2's AccountNatConfig (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

/**
 * Only stores these values, which nothing reads; pjsua2 applies them to STUN, ICE and TURN.
 */
public class AccountNatConfig {
    private int mediaStunUse = 0;
    private int sipStunUse = 0;
    private boolean iceEnabled = false;
    private int contactRewriteUse = 1;
    private boolean turnEnabled = false;

    public void setMediaStunUse(int value) {
        mediaStunUse = value;
    }

    public void setSipStunUse(int value) {
        sipStunUse = value;
    }

    public void setIceEnabled(boolean value) {
        iceEnabled = value;
    }

    public void setContactRewriteUse(int value) {
        contactRewriteUse = value;
    }

    public void setTurnEnabled(boolean value) {
        turnEnabled = value;
    }
}
