// Stand-in for pjsua2's MediaConfig (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class MediaConfig {
    private long sndPlayLatency = 140;
    private long sndRecLatency = 100;

    public long getSndPlayLatency() {
        return sndPlayLatency;
    }

    public long getSndRecLatency() {
        return sndRecLatency;
    }
}
