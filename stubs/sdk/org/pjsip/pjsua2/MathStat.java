// Stand-in for pjsua2's MathStat (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class MathStat {
    private int mean;

    MathStat(int mean) {
        this.mean = mean;
    }

    public int getMean() {
        return mean;
    }
}
