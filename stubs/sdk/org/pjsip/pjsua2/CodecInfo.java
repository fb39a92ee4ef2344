// Stand-in for pjsua2's CodecInfo (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class CodecInfo {
    private String codecId;
    private short priority;

    CodecInfo(String codecId, short priority) {
        this.codecId = codecId;
        this.priority = priority;
    }

    public String getCodecId() {
        return codecId;
    }

    public short getPriority() {
        return priority;
    }

    public void setPriority(short value) {
        priority = value;
    }
}
