// Stand-in for pjsua2's RtcpStat (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

/**
 * Only three of pjsua2's RtcpStat fields exist here.
 */
public class RtcpStat {
    private RtcpStreamStat rxStat;
    private RtcpStreamStat txStat;
    private MathStat rttUsec;

    RtcpStat(RtcpStreamStat rxStat, RtcpStreamStat txStat, MathStat rttUsec) {
        this.rxStat = rxStat;
        this.txStat = txStat;
        this.rttUsec = rttUsec;
    }

    public RtcpStreamStat getRxStat() {
        return rxStat;
    }

    public RtcpStreamStat getTxStat() {
        return txStat;
    }

    public MathStat getRttUsec() {
        return rttUsec;
    }
}
