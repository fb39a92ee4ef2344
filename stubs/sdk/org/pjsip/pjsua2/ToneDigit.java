// Stand-in for pjsua2's ToneDigit (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class ToneDigit {
    private char digit = '0';
    private short on_msec = 0;
    private short off_msec = 0;
    private short volume = 0;

    public char getDigit() {
        return digit;
    }

    public short getOn_msec() {
        return on_msec;
    }

    public short getOff_msec() {
        return off_msec;
    }

    public void setDigit(char value) {
        digit = value;
    }

    public void setOn_msec(short value) {
        on_msec = value;
    }

    public void setOff_msec(short value) {
        off_msec = value;
    }

    /**
     * No getter for volume here, unlike pjsua2's ToneDigit.
     */
    public void setVolume(short value) {
        volume = value;
    }
}
