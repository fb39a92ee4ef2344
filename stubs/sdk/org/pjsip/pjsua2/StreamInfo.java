// Stand-in for pjsua2's StreamInfo (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class StreamInfo {
    private String codecName;

    StreamInfo(String codecName) {
        this.codecName = codecName;
    }

    public String getCodecName() {
        return codecName;
    }
}
