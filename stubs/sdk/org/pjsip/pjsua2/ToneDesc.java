// Stand-in for pjsua2's ToneDesc (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class ToneDesc {
    private short freq1 = 0;
    private short freq2 = 0;
    private short on_msec = 0;
    private short off_msec = 0;

    public void setFreq1(short value) {
        freq1 = value;
    }

    public void setFreq2(short value) {
        freq2 = value;
    }

    public void setOn_msec(short value) {
        on_msec = value;
    }

    public void setOff_msec(short value) {
        off_msec = value;
    }
}
