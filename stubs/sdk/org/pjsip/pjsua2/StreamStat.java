// Stand-in for pjsua2's StreamStat (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class StreamStat {
    private final RtcpStat rtcp;

    StreamStat(long packets, long bytes) {
        rtcp = new RtcpStat(new RtcpStreamStat(packets, bytes), new RtcpStreamStat(packets, bytes), new MathStat(0));
    }

    public RtcpStat getRtcp() {
        return rtcp;
    }
}
