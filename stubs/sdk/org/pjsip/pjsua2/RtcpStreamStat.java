// Stand-in for pjsua2's RtcpStreamStat (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class RtcpStreamStat {
    private long pkt;
    private long bytes;
    /**
     * Loss and jitter stay zero here; pjsua2 reports measured values.
     */
    private long loss = 0;
    private MathStat jitterUsec = new MathStat(0);

    RtcpStreamStat(long pkt, long bytes) {
        this.pkt = pkt;
        this.bytes = bytes;
    }

    public long getPkt() {
        return pkt;
    }

    public long getBytes() {
        return bytes;
    }

    public long getLoss() {
        return loss;
    }

    public MathStat getJitterUsec() {
        return jitterUsec;
    }
}
